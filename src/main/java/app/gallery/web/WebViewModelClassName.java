/*
 * Returns a fixed, fully qualified class name string for the web view model.
 */
package app.gallery.web;

public abstract class WebViewModelClassName {
  public static String getWebViewModelName() {
    return "com.rallevex.web.ui.WebViewModel";
  }
}
