/*
 * Static setters that store a UsageTracker and an AppConfig directly in a PasswordActivity's
 * fields.
 */
package app.passcode;

import com.rallevex.gallery.ui.pwd.PasswordActivity;

import app.branding.UsageTracker;
import app.cloudsync2.AppConfig;

public abstract class PasswordActivityBinder {
    public static void injectViewModel(PasswordActivity instance, UsageTracker provider) {
        instance.appContext = provider;
    }

    /**
     * The assignments only need an existing instance.
     */
    public static void injectRepository(PasswordActivity instance, AppConfig provider) {
        instance.settingsContext = provider;
    }
}
