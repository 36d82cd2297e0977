package app.gallery.web;

import jg.b_2;

public abstract class WebViewModelClassProvider implements tg.a_2 {
  public static String getWebViewModelClass() {
    // This returns whatever b_2.c gives for the WebViewModel class name.
    return b_2.<String>c(WebViewModelClassName.getWebViewModelName());
  }
}
