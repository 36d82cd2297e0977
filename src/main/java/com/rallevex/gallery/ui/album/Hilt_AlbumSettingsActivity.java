/*
 * Hooks AlbumSettingsActivity into Hilt dependency injection. The constructor's context-available
 * listener injects the activity when ComponentActivity dispatches that callback in onCreate, ahead
 * of subclass code that needs injected fields. generatedComponent and injectActivity share one
 * lazily created ActivityComponentManager guarded by a lock. The default view model factory is
 * Hilt-wrapped, which DefaultViewModelFactoryProvider later picks up.
 */
package com.rallevex.gallery.ui.album;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import di.AlbumSettingsActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AlbumSettingsActivity extends BaseAppActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Prevents a second inject call on the same instance.
     */
    private boolean injected = false;

    Hilt_AlbumSettingsActivity() {
        injectOnContextAvailable();
    }

    private void injectOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field publishes the built manager safely, and the
        // locked re-check means only one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager for the activity.
     *
     * Subclasses can override this method to provide a custom component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((AlbumSettingsActivityInjector) generatedComponent())
                .inject((AlbumSettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Non-Hilt view model classes are created by the base default factory given here.
        return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
    }
}
