/*
 * Forwards both strings to AppLogHolder.join and returns its result.
 */
package app.init;

public abstract class StringMerger {
    public static String merge(String a, String b) {
        return AppLogHolder.join(a, b);
    }
}
