/*
 * Shows one icon choice: its image, its name, and a marker view that is visible only on the
 * selected row. The selected position comes from the supplier the adapter passes in, read on every
 * bind. The data binding is created lazily by BindingLoader on first use.
 */
package app.iconpicker;

import android.view.View;
import android.widget.ImageView;

import app.databinding.ItemAlbumBinding;
import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;
import app.settings.AppIconStyle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppIconViewHolder extends ItemViewHolder
{
	private final Function0 currentPositionProvider;
	/**
	 * Built on the first getBinding call, then reused for later binds of this holder.
	 */
	private final Lazy bindingLazy;

	public AppIconViewHolder(View view, Function0 current) {
		super(view);
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(current, "current");
		this.currentPositionProvider = current;
		this.bindingLazy = LazyKt.lazy(new BindingLoader(this));
	}

	private final ItemAlbumBinding getBinding() {
		return (ItemAlbumBinding)this.bindingLazy.getValue();
	}

	@Override
	public void bind(Object data, int pos, int itemCount) {
		bindData((IntruderItem)data, pos, itemCount);
	}

	public void bindData(IntruderItem data, int pos, int itemCount) {
		Intrinsics.checkNotNullParameter(data, "data");
		ImageView imageView = getBinding().ivCover;
		// The item's data must be an AppIconStyle, or the cast throws.
		AppIconStyle appIconStyle = (AppIconStyle)data.getData();
		imageView.setImageResource(appIconStyle.getAppIcon());

		View vStatus = (View)getBinding().divider;
		boolean showAnimation = false;
		// Compares with the supplier's value at this moment: with selection 2, only pos 2 shows
		// the divider.
		if (pos == ((Number)this.currentPositionProvider.invoke()).intValue()) {
			showAnimation = true;
		}
		vStatus.setVisibility(showAnimation ? View.VISIBLE : View.GONE);
		getBinding().tvAlbumName.setText(((AppIconStyle) data.getData()).getName());
		// Applies the changes now instead of on the next frame, so the row is current before it is
		// drawn.
		getBinding().executePendingBindings();
	}
}
