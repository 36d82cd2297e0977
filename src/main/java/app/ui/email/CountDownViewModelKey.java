/*
 * Returns a fixed class-name string that CountDownViewModelProvider hands out.
 */
package app.ui.email;

public abstract class CountDownViewModelKey {
    public static String injectCountDownViewModel() {
        return "com.rallevex.gallery.ui.user.CountDownViewModel";
    }
}
