/*
 * Injects an IntruderCaptureActivity by storing the given AppConfig in its settingsContext field,
 * replacing any earlier value.
 */
package app.security.intruder;

import app.cloudsync2.AppConfig;
import com.rallevex.gallery.ui.pwd.security.IntruderCaptureActivity;

public abstract class IntruderCaptureActivityMembersInjector {

    public static void injectFactory(IntruderCaptureActivity instance, AppConfig factory) {
        instance.settingsContext = factory;
    }
}
