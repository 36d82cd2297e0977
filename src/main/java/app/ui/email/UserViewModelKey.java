/*
 * Returns a fixed class-name string that UserViewModelProvider hands out.
 */
package app.ui.email;

public abstract class UserViewModelKey {
    public static String injectUserViewModel() {
        return "com.rallevex.gallery.ui.user.UserViewModel";
    }
}
