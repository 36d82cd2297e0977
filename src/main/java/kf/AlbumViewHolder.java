/*
 * Holds one album row and fills it by handing the entry's SysAlbumModel to a
 * ShapeableImageTextBinding. The binding is built lazily from the item view on first bind through
 * BindingLazyProvider, which throws if the row's layout has no data binding.
 */
package kf;

import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import databinding.ShapeableImageTextBinding;

import app.media2.SysAlbumModel;

import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;

public final class AlbumViewHolder extends ItemViewHolder {
   private final Lazy binding;

   public AlbumViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      this.binding = LazyKt.lazy(new BindingLazyProvider(this));
   }

   private final ShapeableImageTextBinding getBinding() {
      return (ShapeableImageTextBinding)this.binding.getValue();
   }

   public void bindItem(IntruderItem data, int position, int count) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.getBinding().setItem((SysAlbumModel)data.getData());
      // Applies the new item at once, so the row shows it within this bind pass instead of on a
      // later frame.
      this.getBinding().executePendingBindings();
   }

   @Override
   public void bind(Object data, int position, int count) {
      // Casts the untyped payload from the base holder; position and count are not used.
      this.bindItem((IntruderItem)data, position, count);
   }
}
