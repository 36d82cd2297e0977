/*
 * Injector contract that fills the members of a PrivateWebBrowserActivity.
 */
package app.web;

import com.rallevex.gallery.ui.web.PrivateWebBrowserActivity;

public interface PrivateWebBrowserInjector {
    void injectActivity(PrivateWebBrowserActivity privateWebBrowserActivity);
}
