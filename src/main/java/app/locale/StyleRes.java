/*
 * Style constants for dialogs, buttons and titles; all three name the same AppBottomSheet style.
 */
package app.locale;

import com.rallevex.gallery.R;

public abstract class StyleRes
{
	public static final int styleDialog = R.style.AppBottomSheet;
	public static final int styleButton = R.style.AppBottomSheet;
	public static final int styleTitle = R.style.AppBottomSheet;
}
