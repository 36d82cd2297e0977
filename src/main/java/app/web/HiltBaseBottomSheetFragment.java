/*
 * Base fragment that wires Hilt injection into a BaseBindingFragment. On attach it wraps the host
 * context once, then injects this instance through FragmentComponentEntry, treating it as a
 * CommonWebsitesFragment. The component comes from a FragmentComponentManager created lazily under
 * a lock. View models get a Hilt-aware default factory, and layout inflaters are cloned around a
 * Hilt context wrapper. getContext returns the cached wrapper rather than the raw host context.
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

public abstract class HiltBaseBottomSheetFragment extends BaseBindingFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Cached wrapper of the host context, created by the first ensureContext and returned by
     * getContext afterwards.
     */
    private ContextWrapper baseContext;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * True when the Hilt get-context fix flag is disabled; getContext then keeps returning the
     * wrapper after the host context is gone.
     */
    private boolean requiresContextCheck;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag makes injection happen once per instance.
     */
    private boolean injected = false;

    private void ensureContext() {
        // Only the first call wraps the context; later attaches reuse the wrapper, which is why
        // onAttach(Activity) checks that the activity matches.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
            // The flag is set before injecting, so a re-entrant call does nothing. The explicit
            // cast throws ClassCastException if this object is not a CommonWebsitesFragment.
            this.injected = true;
            ((FragmentComponentEntry) generatedComponent()).inject((CommonWebsitesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager() {
        // In this double-checked lock, the unlocked read skips locking once the manager exists,
        // and the second read under componentLock stops two threads from creating two managers.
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
     * An overridable hook that componentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // The first attach passes because the wrapper is still null. A later attach to a different
        // activity fails this state check instead of reusing a wrapper around the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see a Hilt wrapper and can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // When detached with the fix enabled, this returns null like a plain fragment. Otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.requiresContextCheck) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }
}
