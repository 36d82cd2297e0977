/*
 * Injects a FakeSpaceActivity by storing the given AppConfig in its settingsContext field,
 * replacing any earlier value.
 */
package app.security.intruder;

import app.cloudsync2.AppConfig;
import com.rallevex.gallery.ui.pwd.security.FakeSpaceActivity;

public abstract class FakeSpaceActivityMembersInjector {

    public static void injectFactory(FakeSpaceActivity instance, AppConfig factory) {
        instance.settingsContext = factory;
    }
}
