/*
 * Returns the fully qualified PasswordViewModel class name as a constant.
 */
package app.passcode;

public abstract class PasswordViewModelNames {
    public static String viewModelClassName() {
        return "com.rallevex.gallery.ui.pwd.PasswordViewModel";
    }
}
