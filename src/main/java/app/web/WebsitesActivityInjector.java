/*
 * Injector contract that fills the members of a WebsitesActivity.
 */
package app.web;

import com.rallevex.gallery.ui.web.WebsitesActivity;

public interface WebsitesActivityInjector {
    void injectActivity(WebsitesActivity websitesActivity);
}
