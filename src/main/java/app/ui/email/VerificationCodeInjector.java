/*
 * Declares one method that injects dependencies into a VerificationCodeActivity.
 */
package app.ui.email;

import com.rallevex.gallery.ui.user.VerificationCodeActivity;

public interface VerificationCodeInjector {
    void injectVerificationCode(VerificationCodeActivity activity);
}
