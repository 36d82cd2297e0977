/*
 * Renders one recycle-bin model as a list row through a lazily created data binding. bindData sets
 * the model on the binding and loads the thumbnail with Glide from the model's URI when
 * MediaStoreUtil reports that the path exists; otherwise it loads a themed resource instead. It
 * then sets up the status button and hides the subtitle. The selectable flag, fixed at
 * construction, decides whether the status button shows a selected or unselected icon.
 */
package gallery.album;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;
import app.album2.RecycleBinModel;
import app.databinding.CardListBaseBinding;
import app.gallery.MediaStoreUtil;
import app.settings.ThemeManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rallevex.gallery.R;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LinearItemViewHolder extends ItemViewHolder {
    private final boolean selectable;

    private final Lazy binding;

    public LinearItemViewHolder(View view, boolean selectable) {
        super(view);
        this.selectable = selectable;
        // The binding is built on the first getBinding call. DataBindingUtil.bind returns null
        // when the itemView's layout has no generated binding, and that surfaces as an
        // IllegalArgumentException at the first bind.
        this.binding = LazyKt.lazy(() -> {
            ViewDataBinding result = DataBindingUtil.bind(itemView);
            if (result == null) {
                throw new IllegalArgumentException("cannot find the matched layout.".toString());
            }
            return result;
        });
    }

    private final CardListBaseBinding getBinding() {
        return (CardListBaseBinding) this.binding.getValue();
    }

    @Override
    public void bind(Object data, int position, int itemCount) {
        bindData((IntruderItem) data, position, itemCount);
    }

    public void bindData(IntruderItem data, int position, int itemCount) {
        getBinding().setCardViewModel((RecycleBinModel) data.getData());
        // Applies the new model immediately, so a reused holder does not show the previous item's
        // data until a later binding pass.
        getBinding().executePendingBindings();
        ThemeManager.Companion companion = ThemeManager.Companion;
        Context context = getBinding().imageView.getContext();
        int themeResourceId = companion.getThemeResourceId(context, 35, null);
        MediaStoreUtil.Helper helper = MediaStoreUtil.Helper;
        String uri = ((RecycleBinModel) data.getData()).getUri();
        Context checkContext = getBinding().imageView.getContext();
        // The same themed resource serves as the error image when the load fails and as the image
        // when the path is missing.
        if (helper.pathExists(uri, checkContext)) {
            ((RequestBuilder) Glide.with(getBinding().imageView).load(uri).error(themeResourceId)).into(getBinding().imageView);
        } else {
            Glide.with(getBinding().imageView).load(themeResourceId).into(getBinding().imageView);
        }
        View statusButton = getBinding().btnStatus;
        // The status button appears only in selectable
        // mode.
        statusButton.setVisibility(!this.selectable ? View.GONE : View.VISIBLE);
        if (this.selectable) {
            // The icon reflects isSelected at bind time; after a toggle, AlbumItemAdapter's
            // notifyItemChanged triggers a rebind that swaps the icon.
            getBinding().btnStatus.setIcon(AppCompatResources.getDrawable(this.itemView.getContext(), ((RecycleBinModel) data.getData()).isSelected() ? R.drawable.ic_select_icon : R.drawable.ic_unselect2_icon));
        } else {
            getBinding().btnStatus.setIcon(null);
        }
        getBinding().subtitleText.setVisibility(View.GONE);
    }

}
