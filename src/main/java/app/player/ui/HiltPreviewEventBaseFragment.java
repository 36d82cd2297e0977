/*
 * Supplies a fragment base class with Hilt wiring: a component manager built on first use, a
 * context wrapper made once per instance, inflaters cloned onto Hilt's context, and a Hilt-backed
 * view-model factory. On attach, inject() casts the generated component to PreviewStateCallback
 * and calls onPreviewStateChanged with this fragment as an HdImagePreviewFragment, guarded so it
 * runs once.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;

import com.rallevex.media.preview.HdImagePreviewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPreviewEventBaseFragment extends BaseBindingFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile is what makes the double-checked creation publish a completely initialised manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped to true before the component call, so the repeated inject() from the second onAttach
     * overload does nothing.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is first built, which makes getContext return null for a host
     * context that is still null.
     */
    private boolean disableGetContext;

	// 双重检查加锁，懒创建组件管理器
	public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Created only from a non-null host context and then cached for the life of the
            // instance.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and the flag is true, the previously cached wrapper is
        // returned instead of null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            PreviewStateCallback injectedFragment
                    = ((PreviewStateCallback) generatedComponent());
            // Throws ClassCastException if the concrete subclass is not an HdImagePreviewFragment.
            injectedFragment.onPreviewStateChanged(
                    ((HdImagePreviewFragment) UnsafeCasts.unsafeCast(this))
            );
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must resolve to the activity now being attached; a different one
        // makes checkState fail.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater instead of reusing the cached one, so
        // inflated views see Hilt's fragment context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
