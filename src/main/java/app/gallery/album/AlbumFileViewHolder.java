package app.gallery.album;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.rallevex.gallery.R;

import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;

import app.album2.AlbumFileModel;
import app.databinding.MediaItemBaseBinding;
import app.gallery.MediaStoreUtil;
import app.settings.ThemeManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Holder used when linearCheck selects the linear layout. showStatus comes from the adapter's
 * selectable flag.
 */
public final class AlbumFileViewHolder extends ItemViewHolder {

    private final boolean showStatus;

    /**
     * Resolved from itemView on first use; throws if the inflated view has no data binding.
     */
    private final Lazy binding = LazyKt.lazy(() -> {
        ViewDataBinding dataBinding = DataBindingUtil.bind(itemView);
        if (dataBinding != null) {
            return dataBinding;
        }
        throw new IllegalArgumentException("cannot find the matched layout.".toString());
    });

    public AlbumFileViewHolder(View view, boolean showStatus) {
        super(view);
        this.showStatus = showStatus;
    }

    private MediaItemBaseBinding getBinding() {
        return (MediaItemBaseBinding) binding.getValue();
    }

    @Override
    public void bind(Object data, int position, int itemCount) {
        bindItem((IntruderItem) data, position, itemCount);
    }

    public void bindItem(IntruderItem data, int position, int itemCount) {
        getBinding().setItem((AlbumFileModel) data.getData());
        getBinding().executePendingBindings();

        int placeholderRes = ThemeManager.Companion.getThemeResourceId(getBinding().mediaImage.getContext(), 35, null);

        // A file whose URI no longer resolves loads the themed drawable itself, not the URI.
        if (MediaStoreUtil.Companion.pathExists(((AlbumFileModel) data.getData()).getUri(), getBinding().mediaImage.getContext())) {
            Glide.with(getBinding().mediaImage)
                    .load(((AlbumFileModel) data.getData()).getUri())
                    .g(placeholderRes)
                    .into(getBinding().mediaImage);
        } else {
            Glide.with(getBinding().mediaImage)
                    .load(placeholderRes)
                    .into(getBinding().mediaImage);
        }
        MediaItemBaseBinding itemBinding = getBinding();
        // The icon is also cleared when the status button is hidden, so a recycled holder keeps no
        // stale icon.
        itemBinding.statusButton.setVisibility(!showStatus ? View.GONE : View.VISIBLE);
        if (showStatus) {
            getBinding().statusButton.setIcon(AppCompatResources.getDrawable(itemView.getContext(),
                    ((AlbumFileModel) data.getData()).isSelected() ? R.drawable.ic_select_icon : R.drawable.ic_unselect2_icon));
        } else {
            getBinding().statusButton.setIcon(null);
        }

        // This holder always hides the duration text.
        getBinding().durationText.setVisibility(View.GONE);
    }
}
