/*
 * Member injector that stores the given UsageTracker in the activity's appContext field and sets
 * nothing else.
 */
package app.web;

import app.branding.UsageTracker;
import com.rallevex.gallery.ui.web.PrivateWebBrowserActivity;

public abstract class PrivateWebBrowserInjections {
    public static void injectPresenter(PrivateWebBrowserActivity instance, UsageTracker appContext) {
        instance.appContext = appContext;
    }
}
