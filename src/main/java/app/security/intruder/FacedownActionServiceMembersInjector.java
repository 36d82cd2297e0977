/*
 * Injects a FacedownActionService by storing the given AppConfig in its settingsContext field,
 * replacing any earlier value.
 */
package app.security.intruder;

import app.cloudsync2.AppConfig;
import com.rallevex.gallery.ui.pwd.security.FacedownActionService;

public abstract class FacedownActionServiceMembersInjector {

    public static void injectFactory(FacedownActionService instance, AppConfig factory) {
        instance.settingsContext = factory;
    }
}
