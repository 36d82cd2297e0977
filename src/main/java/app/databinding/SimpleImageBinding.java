/*
 * Binds a two-view layout, a root constraint layout and an image view, with no id table. The dirty
 * flag starts fully set, so the first execution applies the theme logo to the image view. After
 * that the logo is reapplied only when w sets bit 0x1 again.
 */
package app.databinding;

import android.view.View;

public class SimpleImageBinding extends BaseDataBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.o_2.i_2 includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
      @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;
    private long mDirtyFlags = -1L;

    public SimpleImageBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.o_2.z(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private SimpleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        K(root);
        w();
    }

    @Override
    public boolean u() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void w() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        E();
    }

    @Override
    protected boolean A(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void l() {
        // The flags are copied and cleared together under the lock, so an invalidation that
        // arrives while views are being updated is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Bit 0x1 is set both by the initial -1 and by w. For example, -1 & 0x1 is 1, so the
            // logo is applied on the first pass and after each invalidation; when the flags are 0,
            // this step is skipped.
            if((dirtyFlags & (0x1L)) != 0) {
                app.settings.ThemeManager.applyThemeLogo(this.imageView, 0);
            }
    }
}
