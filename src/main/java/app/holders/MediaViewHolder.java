/*
 * Picker cell bound from an IntruderItem wrapping a MediaModel, with its binding created lazily
 * from itemView on first use. The two functions given at construction are queried on every bind. A
 * camera entry clears the cell and returns early. Other media get a thumbnail, a duration for
 * videos and a status button with either a number or an icon.
 */
package app.holders;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.rallevex.gallery.R;
import com.rallevex.media.model.MediaModel;

import java.util.Locale;

import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;
import app.media2.MediaType;
import databinding.MediaItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Cell of the media picker. selectionNumber gives a media's 1-based place in the selection (0 when
 * not selected) and selectedCount the size of the selection; a selected media shows its number on
 * the status button. Media already imported into the vault carry the new-import tag and are
 * dimmed. The camera entry shows no thumbnail.
 */
public final class MediaViewHolder extends ItemViewHolder {

    private final Function1 selectionNumber;
    private final Function0 selectedCount;

    private final Lazy binding = LazyKt.lazy(() -> {
        ViewDataBinding result = DataBindingUtil.bind(itemView);
        if (result == null) {
            throw new IllegalArgumentException("cannot find the matched layout.");
        }
        return result;
    });

    public MediaViewHolder(Function1 selectionNumber, Function0 selectedCount, View view) {
        super(view);
        this.selectionNumber = selectionNumber;
        this.selectedCount = selectedCount;
    }

    private MediaItemBinding getBinding() {
        return (MediaItemBinding) binding.getValue();
    }

    @Override
    public void bind(Object data, int position, int count) {
        MediaModel media = (MediaModel) ((IntruderItem) data).getData();
        MediaItemBinding itemBinding = getBinding();
        // The camera entry hides every overlay and clears any Glide image, so a recycled cell
        // shows no earlier thumbnail.
        if (media.getMediaType() == MediaType.CAMERA) {
            Glide.with(itemBinding.ivMedia).clear(itemBinding.ivMedia);
            itemBinding.tvDuration.setVisibility(View.GONE);
            itemBinding.tvNewTag.setVisibility(View.GONE);
            itemBinding.viewForeground.setVisibility(View.GONE);
            itemBinding.btnStatus.setVisibility(View.GONE);
            return;
        }
        Glide.with(itemBinding.ivMedia).load(media.getUri()).into(itemBinding.ivMedia);

        if (media.getMediaType() == MediaType.VIDEO) {
            // Duration is in milliseconds, cut to whole seconds: 125500 ms gives 125 s and the
            // text 02:05. Minutes do not roll into hours, so 3725 s shows 62:05.
            long seconds = media.getDuration() / 1000;
            itemBinding.tvDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            itemBinding.tvDuration.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvDuration.setVisibility(View.GONE);
        }

        itemBinding.tvNewTag.setVisibility(media.isImported() ? View.VISIBLE : View.GONE);
        // Selected media are dimmed as well, not only imported ones.
        itemBinding.viewForeground.setVisibility(media.isImported() || media.isSelected() ? View.VISIBLE : View.GONE);

        // Imported media cannot be picked again, so they get no status button.
        itemBinding.btnStatus.setVisibility(media.isImported() ? View.GONE : View.VISIBLE);
        // A null function counts as 0; the casts assume Integer results, and a null result fails
        // on unboxing.
        int number = selectionNumber == null ? 0 : (Integer) selectionNumber.invoke(media);
        int selected = selectedCount == null ? 0 : (Integer) selectedCount.invoke();
        // The number is shown only when all three conditions hold; for example, a selected media
        // for which selectionNumber returns 0 falls back to the select icon.
        if (media.isSelected() && number > 0 && selected > 0) {
            // The icon is cleared so it does not draw beside the number.
            itemBinding.btnStatus.setIcon(null);
            itemBinding.btnStatus.setText(itemView.getContext().getString(R.string.locale_num_change, number));
        } else {
            // The text is emptied so a recycled cell that showed a number now shows only the icon.
            itemBinding.btnStatus.setText("");
            itemBinding.btnStatus.setIcon(AppCompatResources.getDrawable(itemView.getContext(),
                    media.isSelected() ? R.drawable.ic_select_icon : R.drawable.ic_unselect2_icon));
        }
    }
}
