/*
 * Declares one method that injects dependencies into an EmailVerifyActivity.
 */
package app.ui.email;

import com.rallevex.gallery.ui.user.EmailVerifyActivity;

public interface EmailVerifyInjector {
    void injectEmailVerify(EmailVerifyActivity activity);
}
