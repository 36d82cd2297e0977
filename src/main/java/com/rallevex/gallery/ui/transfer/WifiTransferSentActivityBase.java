/*
 * Injects WifiTransferSentActivity through Dagger Hilt. The constructor registers a listener that
 * ComponentActivity calls once a context is available, during its onCreate. The listener calls
 * injectActivity(), which casts the component from the lazily built ActivityComponentManager to
 * WifiTransferSentActivityInjector and passes this activity. Injection therefore happens before
 * subclass code after super.onCreate, and the injected flag stops it from repeating.
 */
package com.rallevex.gallery.ui.transfer;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import transfer.WifiTransferSentActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WifiTransferSentActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Left null until the first getComponentManager call. It is volatile so the completed manager
     * is published to all threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    WifiTransferSentActivityBase() {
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
                    // The double check lets the lock be taken only on the first calls, and it
                    // still guarantees that at most one manager exists.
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
            ((WifiTransferSentActivityInjector) generatedComponent()).inject((WifiTransferSentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply view models, with the default factory
        // as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
