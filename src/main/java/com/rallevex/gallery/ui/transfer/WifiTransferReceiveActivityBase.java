/*
 * Gives WifiTransferReceiveActivity its Dagger Hilt injections. A context-available listener,
 * added in the constructor, runs inside ComponentActivity's onCreate and calls injectActivity(),
 * ahead of any subclass code after super.onCreate. That method takes the component from a single,
 * lazily built ActivityComponentManager and passes this activity to
 * WifiTransferReceiveActivityInjector, which requires the runtime class to be
 * WifiTransferReceiveActivity. The injected flag keeps this to one injection.
 */
package com.rallevex.gallery.ui.transfer;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import transfer.WifiTransferReceiveActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WifiTransferReceiveActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Filled in by the first getComponentManager call. It is volatile so that threads reading it
     * afterwards see the complete manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    WifiTransferReceiveActivityBase() {
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Repeating the check inside the lock means a thread that blocked there reuses
                    // the manager that was just built.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((WifiTransferReceiveActivityInjector) generatedComponent()).inject((WifiTransferReceiveActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory falls back to the activity's default factory for view models that are not
        // injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
