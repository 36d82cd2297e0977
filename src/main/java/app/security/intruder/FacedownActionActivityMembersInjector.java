/*
 * Injects a FacedownActionActivity by storing the given AppConfig in its settingsContext field,
 * replacing any earlier value.
 */
package app.security.intruder;

import app.cloudsync2.AppConfig;
import com.rallevex.gallery.ui.pwd.security.FacedownActionActivity;

public abstract class FacedownActionActivityMembersInjector {

    public static void injectFactory(FacedownActionActivity instance, AppConfig factory) {
        instance.settingsContext = factory;
    }
}
