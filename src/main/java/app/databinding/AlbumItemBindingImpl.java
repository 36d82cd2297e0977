/*
 * Binds an album model to one album list item. setAlbum stores the model, marks it dirty and
 * requests a rebind, and executeBindings later copies the album's name into the title view. A long
 * bit mask records what changed: 0x1 for the album and 0x2 for a full invalidation. The mask is
 * read and cleared under the object's lock, so a change made during a pass is kept for the next
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import album.model.AlbumModel;

public class AlbumItemBindingImpl extends AlbumItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the cover's view id to slot 2, so mapBindings finds it by id; slots 0 and 1 are the
   * tagged root and title.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_cover, 2);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setAlbum(AlbumModel album) {
    this.album = album;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AlbumModel album = this.album;
    // Mask 3 covers both the album bit and the invalidate bit, so the title is rewritten after
    // either setAlbum or invalidateAll; for example flags 0x2 alone still rewrite it, and a null
    // album gives null text.
    long albumFlags = dirtyFlags & 3L;
    String albumName = albumFlags != 0L && album != null ? album.getName() : null;
    if (albumFlags != 0L) {
      TextViewBindingAdapter.setText(this.tvTitle, albumName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ShapeableImageView) bindings[2]
        , (AppCompatTextView) bindings[1]);
    // Clears the tags that mapBindings used to find the root and title; the cover was found by id
    // and keeps its tag.
    this.root.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4 is the binding id of album
    if (4 == variableId) {
      setAlbum((AlbumModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
