/*
 * Assigns the given UsageTracker to a VerificationCodeActivity's appContext field.
 */
package app.ui.email;

import app.branding.UsageTracker;

import com.rallevex.gallery.ui.user.VerificationCodeActivity;

public abstract class VerificationCodeFieldInjector {
    public static void injectFactory(VerificationCodeActivity activity, UsageTracker value) {
        activity.appContext = value;
    }
}
