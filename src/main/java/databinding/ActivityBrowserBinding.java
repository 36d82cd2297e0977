/*
 * Gives typed access to the browser screen's views as public final fields, set once by the
 * protected constructor. ActivityBrowserBindingImpl finds the views in the inflated layout and
 * passes them in. Callers read the fields directly instead of looking views up by id. Apart from
 * these references, the class holds only what ViewDataBinding itself keeps.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_browser, the private browser: address bar, web view, image list, empty tip
 * and the bottom navigation buttons. No bound variables.
 */
public abstract class ActivityBrowserBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageButton btnCollect;

  public final androidx.appcompat.widget.AppCompatImageButton btnGoBack;

  public final androidx.appcompat.widget.AppCompatImageButton btnGoForward;

  public final androidx.appcompat.widget.AppCompatImageButton btnHome;

  public final androidx.appcompat.widget.AppCompatImageButton btnImage;

  public final androidx.appcompat.widget.AppCompatImageButton btnInputClear;

  public final androidx.appcompat.widget.AppCompatImageButton btnInputRefresh;

  public final androidx.appcompat.widget.AppCompatImageButton btnRefresh;

  public final android.widget.LinearLayout emptyTipLayout;

  public final androidx.appcompat.widget.AppCompatEditText etInput;

  public final android.widget.ProgressBar pb;

  public final androidx.recyclerview.widget.RecyclerView recycler;

  public final android.widget.LinearLayout topBar;

  public final androidx.appcompat.widget.AppCompatTextView tvEmptyTip;

  public final androidx.appcompat.widget.AppCompatTextView tvImageCount;

  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  public final android.view.View vEtInputBg;

  public final android.view.View vEtInputMask;

  /**
   * webView is typed as UWebView, so the layout's web_view element must be that class or a
   * subclass, or the cast in ActivityBrowserBindingImpl fails.
   */
  public final com.rallevex.web.lib.UWebView webView;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; ActivityBrowserBindingImpl
   * passes 0.
   */
  protected ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton btnCollect,
      androidx.appcompat.widget.AppCompatImageButton btnGoBack,
      androidx.appcompat.widget.AppCompatImageButton btnGoForward,
      androidx.appcompat.widget.AppCompatImageButton btnHome,
      androidx.appcompat.widget.AppCompatImageButton btnImage,
      androidx.appcompat.widget.AppCompatImageButton btnInputClear,
      androidx.appcompat.widget.AppCompatImageButton btnInputRefresh,
      androidx.appcompat.widget.AppCompatImageButton btnRefresh,
      android.widget.LinearLayout emptyTipLayout,
      androidx.appcompat.widget.AppCompatEditText etInput, android.widget.ProgressBar pb,
      androidx.recyclerview.widget.RecyclerView recycler, android.widget.LinearLayout topBar,
      androidx.appcompat.widget.AppCompatTextView tvEmptyTip,
      androidx.appcompat.widget.AppCompatTextView tvImageCount,
      androidx.appcompat.widget.AppCompatTextView tvTitle, android.view.View vEtInputBg,
      android.view.View vEtInputMask, com.rallevex.web.lib.UWebView webView) {
    // The base is built before any field is set. Many parameters share a type, and the views
    // arrive already cast in parameter order. Swapping two same-typed arguments in the subclass
    // would silently put one button in the other's field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollect = btnCollect;
    this.btnGoBack = btnGoBack;
    this.btnGoForward = btnGoForward;
    this.btnHome = btnHome;
    this.btnImage = btnImage;
    this.btnInputClear = btnInputClear;
    this.btnInputRefresh = btnInputRefresh;
    this.btnRefresh = btnRefresh;
    this.emptyTipLayout = emptyTipLayout;
    this.etInput = etInput;
    this.pb = pb;
    this.recycler = recycler;
    this.topBar = topBar;
    this.tvEmptyTip = tvEmptyTip;
    this.tvImageCount = tvImageCount;
    this.tvTitle = tvTitle;
    this.vEtInputBg = vEtInputBg;
    this.vEtInputMask = vEtInputMask;
    this.webView = webView;
  }
}
