/*
 * Two fixed int constants, copied at compile time into each class that uses them.
 */
package app.locale;

public abstract class ColorRes
{
	public static final int colorPrimary = 2131099720;
	public static final int colorOnPrimary = 2131099758;
}
