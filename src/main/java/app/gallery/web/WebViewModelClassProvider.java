package app.gallery.web;

import dagger.internal.Preconditions;

public abstract class WebViewModelClassProvider implements dagger.internal.Factory {
  public static String getWebViewModelClass() {
    // This returns whatever Preconditions.checkNotNullFromProvides gives for the WebViewModel class name.
    return Preconditions.<String>checkNotNullFromProvides(WebViewModelClassName.getWebViewModelName());
  }
}
