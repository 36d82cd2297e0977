/*
 * Injects WifiTransferActivity through Dagger Hilt. The constructor registers a context-available
 * listener, which ComponentActivity fires inside its onCreate, so the fields are filled before
 * WifiTransferActivity's own onCreate code after super.onCreate. injectActivity() gets the
 * component from the lazily created ActivityComponentManager, casts it to
 * WifiTransferActivityInjector and passes this activity. The injected flag limits injection to
 * once.
 */
package com.rallevex.gallery.ui.transfer;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import transfer.WifiTransferActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WifiTransferActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Created on first demand. The field is volatile so the finished manager is what every thread
     * sees.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    WifiTransferActivityBase() {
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
                    // The second null check, made while holding the lock, prevents a thread that
                    // waited from creating a duplicate manager.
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
            ((WifiTransferActivityInjector) generatedComponent()).inject((WifiTransferActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory stays in place as the fallback behind Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
