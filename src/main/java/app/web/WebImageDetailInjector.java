/*
 * Injector contract that fills the members of a WebImageDetailActivity.
 */
package app.web;

import com.rallevex.gallery.ui.web.WebImageDetailActivity;

public interface WebImageDetailInjector {
    void injectActivity(WebImageDetailActivity webImageDetailActivity);
}
