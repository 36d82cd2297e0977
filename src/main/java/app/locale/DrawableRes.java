/*
 * Two drawable constants: one a fixed int, the other taken from the generated R class.
 */
package app.locale;

public abstract class DrawableRes
{
	public static final int iconBackground = 2131230950;
	public static final int iconForeground = com.rallevex.gallery.R.drawable.bg_corners_radius_12;
}
