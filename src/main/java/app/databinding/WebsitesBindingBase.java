/*
 * Stores the views of a websites layout for subclasses, along with a WebsitesViewModel slot. The
 * views are a back button, a search input, an action button, tabs, a ViewPager2 pager, and several
 * icons, text views, layouts and dividers. Subclasses supply the views through the constructor and
 * implement setViewModel. Nothing in this class assigns the protected viewModel field, so it stays
 * null until a subclass sets it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rallevex.gallery.ui.web.WebsitesViewModel;

public abstract class WebsitesBindingBase extends ViewDataBinding {
  protected WebsitesViewModel viewModel;

  public final MaterialButton actionButton;

  public final AppCompatImageButton backButton;

  public final ConstraintLayout toolbarLayout;

  public final View divider;

  public final AppCompatEditText searchInput;

  public final AppCompatImageView iconView;

  public final ConstraintLayout contentLayout;

  public final TabLayout tabs;

  public final View bottomDivider;

  public final AppCompatTextView titleText;

  public final View footerDivider;

  public final AppCompatImageView closeIcon;

  public final ViewPager2 pager;

  /**
   * It takes thirteen views in a fixed order. Several of them share the View, ConstraintLayout or
   * AppCompatImageView type, so a swapped argument would compile and leave the fields bound to the
   * wrong views.
   */
  protected WebsitesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, AppCompatImageButton backButton,
      ConstraintLayout toolbarLayout, View divider, AppCompatEditText searchInput,
      AppCompatImageView iconView, ConstraintLayout contentLayout, TabLayout tabs,
      View bottomDivider, AppCompatTextView titleText, View footerDivider,
      AppCompatImageView closeIcon, ViewPager2 pager) {
    // _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.toolbarLayout = toolbarLayout;
    this.divider = divider;
    this.searchInput = searchInput;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.tabs = tabs;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.footerDivider = footerDivider;
    this.closeIcon = closeIcon;
    this.pager = pager;
  }

  /**
   * This method is abstract, so each subclass decides how the model is stored and when views
   * rebind to it. Callers go through this method rather than writing the protected field.
   */
  public abstract void setViewModel(WebsitesViewModel viewModel);
}
