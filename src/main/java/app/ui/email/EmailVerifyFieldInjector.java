/*
 * Assigns the given UsageTracker to an EmailVerifyActivity's appContext field.
 */
package app.ui.email;

import app.branding.UsageTracker;

import com.rallevex.gallery.ui.user.EmailVerifyActivity;

public abstract class EmailVerifyFieldInjector {
    public static void injectFactory(EmailVerifyActivity activity, UsageTracker value) {
        activity.appContext = value;
    }
}
