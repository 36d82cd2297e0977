/*
 * Holds direct references to the views of the media preview screen so callers reach them without
 * lookups. A concrete subclass, built from the inflated layout, passes every view to the
 * constructor, which stores each one in a final field. Nothing here finds, inflates or changes a
 * view, and the fields never change after construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_media_preview: the top bar with back button and page indicator, the pager, the
 * included video player and the bottom action bar. No bound variables.
 */
public abstract class MediaPreviewBinding extends ViewDataBinding {

  public final MaterialButton btnBack;

  public final MaterialButton btnCloudSync;

  public final MaterialButton btnDelete;

  public final MaterialButton btnDetail;

  public final MaterialButton btnExport;

  public final MaterialButton btnMove;

  public final MaterialButton btnShare;

  public final FrameLayout content;

  /**
   * The included player layout has its own binding whose simple name matches this class, so its
   * type is written with its package to keep the two apart.
   */
  public final app.databinding.MediaPreviewBinding layoutPlayer;

  public final ProgressBar progressBar;

  public final ProgressBar progressCloudSync;

  public final LinearLayout toolbar;

  public final AppCompatTextView tvIndicator;

  public final LinearLayout vBottom;

  public final ViewPager2 viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed fields
   * from it; this layout binds no variables.
   */
  protected MediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBack, MaterialButton btnCloudSync, MaterialButton btnDelete,
      MaterialButton btnDetail, MaterialButton btnExport, MaterialButton btnMove,
      MaterialButton btnShare, FrameLayout content, app.databinding.MediaPreviewBinding layoutPlayer,
      ProgressBar progressBar, ProgressBar progressCloudSync, LinearLayout toolbar,
      AppCompatTextView tvIndicator, LinearLayout vBottom, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCloudSync = btnCloudSync;
    this.btnDelete = btnDelete;
    this.btnDetail = btnDetail;
    this.btnExport = btnExport;
    this.btnMove = btnMove;
    this.btnShare = btnShare;
    this.content = content;
    this.layoutPlayer = layoutPlayer;
    this.progressBar = progressBar;
    this.progressCloudSync = progressCloudSync;
    this.toolbar = toolbar;
    this.tvIndicator = tvIndicator;
    this.vBottom = vBottom;
    this.viewPager = viewPager;
  }
}
