/*
 * Supplies a data binding by inflating the given layout as the activity's content view, for use as
 * a lazy initializer.
 */
package kf;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingLayoutProvider extends Lambda implements Function0 {
   final BaseActivity activity;
   final int layoutId;

   public BindingLayoutProvider(BaseActivity activity, int layoutId) {
      super(0);
      this.activity = activity;
      this.layoutId = layoutId;
   }

   @Override
   public final ViewDataBinding invoke() {
      // Each call sets the content view again, so callers wrap this in a lazy value to run it
      // once.
      return DataBindingUtil.setContentView(this.activity, this.layoutId);
   }
}
