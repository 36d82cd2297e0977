/*
 * A single-method contract that receives a PasswordActivity to inject into.
 */
package app.passcode;

import com.rallevex.gallery.ui.pwd.PasswordActivity;

public interface PasswordActivityInjector {
    void inject(PasswordActivity passwordActivity);
}
