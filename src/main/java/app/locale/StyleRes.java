package app.locale;

/**
 * These are compile-time constants, so callers inline them and must be recompiled when a value
 * changes.
 */
public abstract class StyleRes
{
	public static final int styleDialog = 2132017162;
	public static final int styleButton = 2132017463;
	public static final int styleTitle = 2132018342;
}
