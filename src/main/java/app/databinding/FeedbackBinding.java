/*
 * Holds direct references to the nine views of a form layout: a toolbar with a back image and
 * title, two text inputs with a label, a submit button and a progress bar. It declares no binding
 * variables, so callers work with the views directly; a subclass passes them in through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FeedbackBinding extends ViewDataBinding {

  public final ConstraintLayout clFeedback;

  public final AppCompatEditText etEmail;

  public final AppCompatEditText etFeqContent;

  public final AppCompatImageView ivBack;

  public final ConstraintLayout llToolbar;

  public final ProgressBar progress;

  public final AppCompatTextView tvEmailContent;

  public final MaterialButton tvSubmit;

  public final AppCompatTextView tvTitle;

  /**
   * Each view argument is stored in the field of the same name, and the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeedback, AppCompatEditText etEmail, AppCompatEditText etFeqContent,
      AppCompatImageView ivBack, ConstraintLayout llToolbar, ProgressBar progress,
      AppCompatTextView tvEmailContent, MaterialButton tvSubmit, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeedback = clFeedback;
    this.etEmail = etEmail;
    this.etFeqContent = etFeqContent;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.progress = progress;
    this.tvEmailContent = tvEmailContent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }
}
