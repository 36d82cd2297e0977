/*
 * Grid cell for an album file. bind unwraps the item and loads either the thumbnail or a themed
 * placeholder with Glide. It shows the duration only for videos and shows or hides the selection
 * icon from the showStatus flag fixed at construction. The data binding is created lazily on the
 * first bind and reused after that.
 */
package app.gallery.album;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.rallevex.gallery.R;

import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;
import app.album2.AlbumFileModel;
import app.databinding.CompactMediaBinding;
import app.gallery.MediaStoreUtil;
import app.media2.MediaType;
import app.settings.ThemeManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holder used when linearCheck selects the grid layout: the file's thumbnail, its duration for a
 * video, and the selection icon while the adapter is selectable.
 */
public final class GridItemViewHolder extends ItemViewHolder {

    private final boolean showStatus;

    /**
     * The first getValue binds itemView; a layout without data binding makes the lazy throw, so
     * the failure surfaces on the first bind.
     */
    private final Lazy binding = LazyKt.lazy(() -> {
        ViewDataBinding dataBinding = DataBindingUtil.bind(itemView);
        if (dataBinding != null) {
            return dataBinding;
        }
        throw new IllegalArgumentException("cannot find the matched layout.");
    });

    public GridItemViewHolder(View view, boolean showStatus) {
        super(view);
        this.showStatus = showStatus;
    }

    private CompactMediaBinding getBinding() {
        return (CompactMediaBinding) binding.getValue();
    }

    @Override
    public void bind(Object data, int position, int itemCount) {
        // data must be an IntruderItem wrapping an AlbumFileModel; anything else fails here with
        // ClassCastException.
        AlbumFileModel file = (AlbumFileModel) ((IntruderItem) data).getData();
        CompactMediaBinding itemBinding = getBinding();

        // Position 35 of the theme attribute table gives the missing-cover drawable, used both as
        // the load's error image and as the image itself when the path is gone.
        int placeholderRes = ThemeManager.Companion.getThemeResourceId(itemBinding.mediaImage.getContext(), 35, null);
        // A file whose URI no longer resolves shows the themed drawable.
        if (MediaStoreUtil.Helper.pathExists(file.getUri(), itemBinding.mediaImage.getContext())) {
            Glide.with(itemBinding.mediaImage).load(file.getUri()).error(placeholderRes).into(itemBinding.mediaImage);
        } else {
            Glide.with(itemBinding.mediaImage).load(placeholderRes).into(itemBinding.mediaImage);
        }

        // The duration view is hidden, not just emptied, for other types, so a recycled video cell
        // keeps no text.
        if (file.getMediaType() == MediaType.VIDEO) {
            itemBinding.durationText.setVisibility(View.VISIBLE);
            itemBinding.durationText.setText(file.getFormattedDuration());
        } else {
            itemBinding.durationText.setVisibility(View.GONE);
        }

        itemBinding.statusButton.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        // The icon is cleared when hidden, so a recycled holder keeps no stale icon.
        itemBinding.statusButton.setIcon(showStatus ? AppCompatResources.getDrawable(itemView.getContext(),
                file.isSelected() ? R.drawable.ic_select_icon : R.drawable.ic_unselect2_icon) : null);
    }
}
