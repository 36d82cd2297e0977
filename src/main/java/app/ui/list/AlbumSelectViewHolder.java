/*
 * Shows one album row: the album is set on the row's data binding and flushed at once, then Glide
 * loads the cover into ivCover. An existing cover path is loaded with the value from
 * getThemeResourceId as its error image; otherwise only that value is loaded. The binding is
 * fetched lazily through AlbumHolderBindingInit on first use.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;

import album.model.AlbumModel;

import app.databinding.AlbumItemBinding;
import app.gallery.MediaStoreUtil;
import app.settings.ThemeManager;
import app.adapter.ItemViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AlbumSelectViewHolder extends ItemViewHolder {
  /**
   * Created on first access. LazyKt.lazy with no mode is synchronized, so concurrent first calls
   * get the same binding.
   */
  private final Lazy binding = LazyKt.lazy(new AlbumHolderBindingInit(this));

  public AlbumSelectViewHolder( View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
  }

  private final AlbumItemBinding getBinding() {
    return (AlbumItemBinding) this.binding.getValue();
  }

  @Override
  public void bind(Object data, int position, int itemCount) {
    bind((AlbumModel) data, position, itemCount);
  }

  public void bind( AlbumModel data, int position, int itemCount) {
    Intrinsics.checkNotNullParameter(data, "data");
    getBinding().setAlbum(data);
    // Flushing now makes the views show this album before the row is measured, instead of on a
    // later frame.
    getBinding().executePendingBindings();
    ThemeManager.Companion companion = ThemeManager.Companion;
     Context context = getBinding().ivCover.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
     // Size is used on both branches: as the error() argument of the cover request, and as the only
     // input of the fallback request.
     int size = companion.getThemeResourceId(context, 35,
        null);
    MediaStoreUtil.Helper helper = MediaStoreUtil.Helper;
     String cover = data.getCover();
     Context context1 = getBinding().ivCover.getContext();
    Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
    // For example, a cover path that no longer exists takes the else branch, so Glide never
    // requests that path.
    if (helper.pathExists(cover, context1)) {
      ((RequestBuilder) Glide.with(getBinding().ivCover)
          .load(data.getCover())
          .error(size))
          .into(getBinding().ivCover);
    } else {
      Glide.with(getBinding().ivCover)
          .load(size)
          .into(getBinding().ivCover);
    }
  }
}
