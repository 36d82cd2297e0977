package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Stands for androidx.databinding.ViewDataBinding under its minified name. Bindings written
 * against the minified members extend this class; each member hands on to the real one:
 * l = executeBindings, u = hasPendingBindings, w = invalidateAll, A = onFieldChange,
 * K = setRootTag, E = requestRebind, M = updateLiveDataRegistration, I = setContainedBinding,
 * J = setLifecycleOwner, e = notifyPropertyChanged, and the statics H = safeUnbox,
 * n = executeBindingsOn, v = inflateInternal, z = mapBindings; i_2 = IncludedLayouts.
 */
public abstract class o_2 extends ViewDataBinding {

    /** ViewDataBinding.IncludedLayouts; a = setIncludes. */
    public static class i_2 extends ViewDataBinding.IncludedLayouts {
        public i_2(int bindingCount) {
            super(bindingCount);
        }

        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }

    protected o_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // Each pair below hands on in both directions, so a subclass may override either the minified
    // or the real member (the project has both kinds); every concrete binding overrides one of each.

    /** executeBindings */
    protected void l() {
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        l();
    }

    /** hasPendingBindings */
    public boolean u() {
        return hasPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return u();
    }

    /** invalidateAll */
    public void w() {
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        w();
    }

    /** onFieldChange */
    protected boolean A(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return A(localFieldId, object, fieldId);
    }

    /** None of the minified bindings declares a variable, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** setLifecycleOwner; the real setter goes through J so that overrides of J see it. */
    public void J(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        J(lifecycleOwner);
    }

    /** setRootTag */
    protected void K(View view) {
        setRootTag(view);
    }

    /** requestRebind */
    protected void E() {
        requestRebind();
    }

    /** updateLiveDataRegistration */
    protected boolean M(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    /** setContainedBinding */
    protected void I(ViewDataBinding binding) {
        setContainedBinding(binding);
    }

    /** notifyPropertyChanged */
    public void e(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** safeUnbox */
    protected static boolean H(Boolean boxed) {
        return safeUnbox(boxed);
    }

    /** executeBindingsOn */
    protected static void n(ViewDataBinding other) {
        executeBindingsOn(other);
    }

    /** inflateInternal */
    protected static <T extends ViewDataBinding> T v(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** mapBindings */
    protected static Object[] z(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }
}
