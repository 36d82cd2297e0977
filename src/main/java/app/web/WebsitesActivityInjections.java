/*
 * Member injector that writes the given AppConfig into the activity's settings field.
 */
package app.web;

import app.cloudsync2.AppConfig;
import com.rallevex.gallery.ui.web.WebsitesActivity;

public abstract class WebsitesActivityInjections {
    public static void injectPresenter(WebsitesActivity instance, AppConfig settings) {
        instance.settings = settings;
    }
}
