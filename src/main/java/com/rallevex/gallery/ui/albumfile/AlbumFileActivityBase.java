/*
 * Sets up one-time Hilt injection for AlbumFileActivity. A listener added in the constructor calls
 * injectActivity when the activity's context becomes available. That call asks generatedComponent
 * for the component, which comes from a lazily created ActivityComponentManager, and passes the
 * subclass to AlbumFileActivityInjector. The default view model factory is wrapped so that Hilt
 * can supply view models.
 */
package com.rallevex.gallery.ui.albumfile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import files.AlbumFileActivityInjector;

import app.startup.BaseAppActivity;

public abstract class AlbumFileActivityBase extends BaseAppActivity implements GeneratedComponentManager {

    /**
     * Created at most once per instance by getComponentManager, then reused by every
     * generatedComponent call.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Dedicated lock object that guards only the first creation of componentManager.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. injectActivity treats this
     * as an AlbumFileActivity.
     */
    AlbumFileActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    // Fires when the activity's context becomes available during creation, which
                    // is when injection happens.
                    injectActivity();
                }
            });
    }

    public final ActivityComponentManager getComponentManager() {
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
     * Protected hook. Whatever it returns becomes the manager for the rest of this activity's
     * life.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // A second call, from this listener or elsewhere, finds the flag set and injects nothing.
        if (!injected) {
            injected = true;
            ((AlbumFileActivityInjector) generatedComponent()).inject(((AlbumFileActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
