/*
 * Adapts a list of IntruderItem<SysAlbumModel> entries into RecyclerView rows that are inflated
 * from item_sys_album and held by AlbumViewHolder. Binding first runs the base adapter's bind and
 * then attaches a debounced click handler to the row. On a click, the handler looks up the row's
 * current position, fetches that entry's album model and passes it to the callback given at
 * construction.
 */
package kf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.gallery.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.locale.ClickDebounce;

import app.adapter.BaseItemAdapter;
import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;
import app.media2.SysAlbumModel;

public final class AlbumAdapter extends BaseItemAdapter<IntruderItem<SysAlbumModel>> {
   /**
    * Receives the clicked album's model. The constructor rejects null, so this field is always
    * set.
    */
   private final Function1 callback;

   public AlbumAdapter(Function1<SysAlbumModel, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.callback = callback;
   }

   /**
    * Static forwarders that the local click handler class uses to reach the callback and the list
    * entries.
    */
   public static final Function1 getCallback(AlbumAdapter adapter) {
      return adapter.callback;
   }

   public static final IntruderItem getAlbumItem(AlbumAdapter adapter, int position) {
      return (IntruderItem)adapter.getItem(position);
   }

   @Override
   public int getLayoutId(int viewType) {
      return R.layout.item_sys_album;
   }

   public void bindAlbumItem(ItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The base adapter binds the row before the click handler is attached.
      super.onBindViewHolder(holder, position);
      final class ItemClickHandler extends Lambda implements Function1 {
         ItemClickHandler() {
            super(1);
         }

         public final void apply(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The position is read when the click happens, not when the row was bound, so a row
            // moved by later list changes still reports the album it now shows.
            AlbumAdapter.getCallback(AlbumAdapter.this).invoke(AlbumAdapter.getAlbumItem(AlbumAdapter.this, holder.getAbsoluteAdapterPosition()).getData());
         }

         @Override
         public Object invoke(Object o) {
            this.apply((View)o);
            return Unit.INSTANCE;
         }
      }
      ClickDebounce.click(holder.itemView, new ItemClickHandler());
   }

   @Override
   public AlbumViewHolder createHolder(int viewType, View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      return new AlbumViewHolder(view);
   }

   @Override
   public void onBindViewHolder(ItemViewHolder holder, int position) {
      // Routes RecyclerView's bind call to bindAlbumItem, so every bind also attaches the click
      // handler.
      this.bindAlbumItem((ItemViewHolder)holder, position);
   }
}
