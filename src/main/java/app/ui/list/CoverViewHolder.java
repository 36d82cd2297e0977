/*
 * Shows one cover row: the item's data is cast to an album, set on the row's binding and flushed.
 * Glide then loads its cover, falling back to the value from getThemeResourceId when the path is
 * missing or the load fails. The binding is fetched lazily through CoverHolderBindingInit and is
 * also offered to callers through getBinding.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;

import album.model.AlbumModel;

import app.databinding.ItemBaseBinding;
import app.gallery.MediaStoreUtil;
import app.settings.ThemeManager;
import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CoverViewHolder extends ItemViewHolder {
  private final Lazy binding = LazyKt.lazy(new CoverHolderBindingInit(this));

  public CoverViewHolder( View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
  }

  private final ItemBaseBinding resolveBinding() {
    return (ItemBaseBinding) this.binding.getValue();
  }

  @Override
  public void bind(Object item, int position, int itemCount) {
    // Any item that is not an IntruderItem throws ClassCastException here.
    bind((IntruderItem) item, position, itemCount);
  }

  public void bind( IntruderItem data, int position, int itemCount) {
    Intrinsics.checkNotNullParameter(data, "data");
    // The item's data must be an AlbumModel; any other type throws ClassCastException here and at
    // each later cast.
    resolveBinding().setItemViewModel((AlbumModel) data.getData());
    resolveBinding().executePendingBindings();
    ThemeManager.Companion companion = ThemeManager.Companion;
     Context context = resolveBinding().imageView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
     // Size is used on both branches: as the error() argument of the cover request, and as the only
     // input of the fallback request.
     int size = companion.getThemeResourceId(context, 35,
        null);
    MediaStoreUtil.Helper helper = MediaStoreUtil.Helper;
     String cover = ((AlbumModel) data.getData()).getCover();
     Context context1 = resolveBinding().imageView.getContext();
    Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
    // For example, a cover path that no longer exists takes the else branch, so Glide never
    // requests that path.
    if (helper.pathExists(cover, context1)) {
      ((RequestBuilder) Glide.with(resolveBinding().imageView)
          .load(((AlbumModel) data.getData()).getCover())
          .error(size))
          .into(resolveBinding().imageView);
    } else {
      Glide.with(resolveBinding().imageView)
          .load(size)
          .into(resolveBinding().imageView);
    }
  }

  public final ItemBaseBinding getBinding() {
    // Returns the same lazy instance, so calling this before bind creates the binding early.
    return resolveBinding();
  }
}
