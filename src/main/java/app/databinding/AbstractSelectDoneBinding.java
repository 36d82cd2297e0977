/*
 * Holds typed references to a view with a title, a list, and cancel and done buttons, set once by
 * the constructor and final afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractSelectDoneBinding extends ViewDataBinding {

  public final MaterialButton btnCancel;

  public final MaterialButton btnDone;

  public final RecyclerView recycler;

  public final AppCompatTextView tvTitle;

  protected AbstractSelectDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnDone, RecyclerView recycler,
      AppCompatTextView tvTitle) {
    // btnCancel and btnDone are both MaterialButton and are matched by position, so swapping them
    // at the call site compiles but wires the wrong button.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }
}
