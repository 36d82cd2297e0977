/*
 * Shows paged album models in a RecyclerView, where each row is inflated from item_album_select
 * and filled by an AlbumSelectViewHolder. A click on a row, routed through ClickDebounce, calls
 * the callback with the album, the holder's current adapter position and ItemAction.CLICK. The
 * nested DiffUtil callback lets the paging adapter tell changed entries from new ones.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import album.model.AlbumModel;

import action.ItemAction;
import app.locale.ClickDebounce;

import com.rallevex.gallery.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.paging.PagingDataAdapter;

import kotlin.Unit;

public final class AlbumSelectAdapter extends PagingDataAdapter {
  /**
   * Same item means the same object reference, while same contents means equals. An equal but
   * newly built model therefore counts as a different item and is replaced rather than updated.
   */
  public static final class AlbumDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object o, Object o1) {
      return areContentsEqual((AlbumModel) o, (AlbumModel) o1);
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o1) {
      return areItemsSame((AlbumModel) o, (AlbumModel) o1);
    }

    public boolean areContentsEqual(AlbumModel AlbumModel1, AlbumModel AlbumModel2) {
      Intrinsics.checkNotNullParameter(AlbumModel1, "oldItem");
      Intrinsics.checkNotNullParameter(AlbumModel2, "newItem");
      return Intrinsics.areEqual(AlbumModel1, AlbumModel2);
    }

    public boolean areItemsSame(AlbumModel AlbumModel1, AlbumModel AlbumModel2) {
      Intrinsics.checkNotNullParameter(AlbumModel1, "oldItem");
      Intrinsics.checkNotNullParameter(AlbumModel2, "newItem");
      return AlbumModel1 == AlbumModel2;
    }
  }

  private final Function3 callback;
  private int clickedPosition;
  private final boolean multiSelect;

  public AlbumSelectAdapter(boolean multiSelect, Function3 callback) {
    super(new AlbumDiffCallback());
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.multiSelect = multiSelect;
    this.callback = callback;
  }

  public void bindItem(final AlbumSelectViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // getItem returns null for a placeholder the paging source has not loaded yet. Such a row is
    // neither bound nor given a new listener.
    final AlbumModel AlbumModel = (AlbumModel) getItem(position);
    if (AlbumModel != null) {
      holder.bind(AlbumModel, position, getItemCount());
      // Remembers the clicked position before reporting the click
      final class ItemClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
        ItemClickListener() {
          super(1);
        }

        public final void onClick(View it) {
          Intrinsics.checkNotNullParameter(it, "it");
          // The position is read at click time, not captured at bind time, so it stays right after
          // rows above are inserted or removed. It is RecyclerView.NO_POSITION if the holder has
          // left the adapter.
          clickedPosition = holder.getAbsoluteAdapterPosition();
          callback.invoke(AlbumModel, clickedPosition, ItemAction.CLICK);
        }

        @Override
        public Object invoke(Object p1) {
          onClick((View) p1);
          return Unit.INSTANCE;
        }
      }
      // A new listener is built on each bind so that it captures this row's model and holder.
      ClickDebounce.click(holder.itemView, new ItemClickListener());
    }
  }

  @Override
  public AlbumSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
     // attachToRoot is false so RecyclerView adds the view itself, while the parent still supplies
     // the layout params.
     View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_select, parent, false);
    Intrinsics.checkNotNull(view);
    return new AlbumSelectViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((AlbumSelectViewHolder) holder, position);
  }
}
