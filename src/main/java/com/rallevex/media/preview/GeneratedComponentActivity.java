/*
 * Base activity that lazily creates an ActivityComponentManager and uses its component to inject
 * the activity at most once, when a context becomes available. It also routes default ViewModel
 * factory lookups through Hilt's activity factory. The constructor registers the inject listener
 * itself, so subclasses need no call to trigger injection.
 */
package com.rallevex.media.preview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.player.ui.MediaPreviewCallback;
import app.startup.BaseAppActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GeneratedComponentActivity extends BaseAppActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    GeneratedComponentActivity() {
        addInjectListener();
    }

    private void addInjectListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully created
        // manager, and the lock keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the activity.
     */
    protected void inject() {
        // The flag keeps a second context-available event or a direct call from injecting twice.
        // The component is cast to MediaPreviewCallback and the activity to MediaPreviewHost, so
        // both types must match at runtime or a ClassCastException follows.
        if (!injected) {
            injected = true;
            ((MediaPreviewCallback) generatedComponent())
                    .onPreviewUpdate((MediaPreviewHost) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt-provided ViewModels resolve while others still
        // use the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
