/*
 * Base fragment that adds Hilt injection to a BaseBindingFragment. Attaching wraps the host
 * context once and then injects this instance through ActivityComponentEntry, treating it as a
 * WebBookmarksFragment. A FragmentComponentManager, built lazily under a lock, supplies the
 * component. Inflaters are cloned around a Hilt context wrapper, and view models get a Hilt-aware
 * default factory.
 */
package app.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends BaseBindingFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Despite its name, this field holds the wrapped host context that getContext returns, not a
     * component.
     */
    private ContextWrapper generatedComponent;
    /**
     * Volatile so a manager created inside the lock is seen fully built by threads that skip the
     * lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from the Hilt get-context fix flag. When the fix is disabled, getContext keeps returning
     * the wrapper even after the host context is null.
     */
    private boolean requiresContextCheck;
    private final Object componentLock = new Object();
    /**
     * Guards inject, which runs from both onAttach overloads, so members are injected only once.
     */
    private boolean injected = false;

    private void ensureContext() {
        // The wrapper is made on the first call only; later calls keep it, so a re-attach to
        // another activity must be caught in onAttach(Activity).
        if (this.generatedComponent == null) {
            this.generatedComponent = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.requiresContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the call, so re-entry skips injection. A runtime type other
            // than WebBookmarksFragment makes the cast throw ClassCastException.
            this.injected = true;
            ((ActivityComponentEntry) generatedComponent()).inject((WebBookmarksFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager() {
        // In this double-checked lock, the outer check avoids locking after creation, and the
        // inner check under componentLock keeps two racing threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * A subclass hook that componentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.generatedComponent;
        // A null wrapper means this is the first attach and passes. After that, the wrapper's
        // activity must match the new activity, or the state check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt wrapper, so inflated views can resolve this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null when the fix is enabled. Otherwise the wrapper is
        // created on demand and returned.
        if (super.getContext() == null && !this.requiresContextCheck) {
            return null;
        }
        ensureContext();
        return this.generatedComponent;
    }
}
