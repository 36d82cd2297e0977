/*
 * Binds a recycled row from an IntruderItem wrapping an AlbumFileModel: Glide loads the file's
 * uri, the name text is set, and the selected state follows the cover flag.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallevex.gallery.R;

import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;
import app.album2.AlbumFileModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * One file of the cover picker: its picture and name; the album's current cover is shown selected.
 */
public final class CoverItemViewHolder extends ItemViewHolder {

  public CoverItemViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
  }

  @Override
  public void bind(Object item, int position, int itemCount) {
    AlbumFileModel file = (AlbumFileModel) ((IntruderItem) item).getData();
    ImageView image = itemView.findViewById(R.id.iv_cover);
    Glide.with(image).load(file.getUri()).into(image);
    ((TextView) itemView.findViewById(R.id.tv_name)).setText(file.getFileName());
    // Selection is set on every bind, so a reused row loses an earlier cover highlight.
    itemView.setSelected(file.isCover());
  }
}
