/*
 * Fills one recycle-bin grid cell from a RecycleBinModel wrapped in an IntruderItem. The data
 * binding is created on the first bind and reused for later binds of the same view. Each bind sets
 * every part of the cell in both branches, so a recycled cell keeps nothing from the file it
 * showed before.
 */
package gallery.album;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.rallevex.gallery.R;

import java.util.concurrent.TimeUnit;

import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;
import app.album2.RecycleBinModel;
import app.databinding.BaseShapeBinding;
import app.gallery.MediaStoreUtil;
import app.media2.MediaType;
import app.settings.ThemeManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Grid cell of the recycle bin: the file's thumbnail, its duration for a video, the days left
 * before the bin purges it (31 days after deletion), and the selection icon in selectable mode.
 */
public final class GridItemViewHolder extends ItemViewHolder {
    private static final int KEEP_DAYS = 31;

    private final boolean selectable;

    /**
     * Binds on first use and throws when itemView is not a data-binding layout.
     */
    private final Lazy binding = LazyKt.lazy(() -> {
        ViewDataBinding result = DataBindingUtil.bind(itemView);
        if (result == null) {
            throw new IllegalArgumentException("cannot find the matched layout.");
        }
        return result;
    });

    public GridItemViewHolder(View view, boolean selectable) {
        super(view);
        this.selectable = selectable;
    }

    private BaseShapeBinding getBinding() {
        return (BaseShapeBinding) this.binding.getValue();
    }

    @Override
    public void bind(Object data, int position, int itemCount) {
        RecycleBinModel file = (RecycleBinModel) ((IntruderItem) data).getData();
        BaseShapeBinding itemBinding = getBinding();

        // The theme's placeholder drawable. It is shown when the file's path is gone, and Glide
        // uses it as the error image when loading an existing path fails.
        int themeResourceId = ThemeManager.Companion.getThemeResourceId(itemBinding.shapeImage.getContext(), 35, null);
        if (MediaStoreUtil.Helper.pathExists(file.getUri(), itemBinding.shapeImage.getContext())) {
            Glide.with(itemBinding.shapeImage).load(file.getUri()).error(themeResourceId).into(itemBinding.shapeImage);
        } else {
            Glide.with(itemBinding.shapeImage).load(themeResourceId).into(itemBinding.shapeImage);
        }

        if (file.getMediaType() == MediaType.VIDEO) {
            itemBinding.tvTitle.setVisibility(View.VISIBLE);
            itemBinding.tvTitle.setText(file.formatDuration(file.getDuration()));
        } else {
            itemBinding.tvTitle.setVisibility(View.GONE);
        }

        // Counts whole days since deletion, rounded down. A file deleted 40 hours ago gives 1, so
        // 30 days remain; from 31 days on, the shown count stays at 0 instead of going negative.
        long passedDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - file.getDeleteTime());
        itemBinding.tvTip.setText(itemView.getContext().getString(R.string.locale_num_change, (int) Math.max(0, KEEP_DAYS - passedDays)));

        // Outside selection mode the icon is cleared as well as hidden.
        itemBinding.btnStart.setVisibility(selectable ? View.VISIBLE : View.GONE);
        itemBinding.btnStart.setIcon(selectable ? AppCompatResources.getDrawable(itemView.getContext(),
                file.isSelected() ? R.drawable.ic_select_icon : R.drawable.ic_unselect2_icon) : null);
    }
}
