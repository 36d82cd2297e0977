/*
 * Injects TransferSelectActivity through Dagger Hilt. The listener registered in the constructor
 * fires once the activity has a context, inside ComponentActivity's onCreate, so injection
 * finishes before subclass code after super.onCreate. injectActivity() casts the component from
 * the lazily created ActivityComponentManager to TransferSelectActivityInjector and passes this
 * activity, which must be a TransferSelectActivity at runtime. The injected flag allows only one
 * injection.
 */
package com.rallevex.gallery.ui.transfer;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import transfer.TransferSelectActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TransferSelectActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Built by the first getComponentManager call. The volatile modifier makes that write visible
     * to every thread that later reads the field.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    TransferSelectActivityBase() {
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
                    // Only the thread that finds the field still null while holding the lock
                    // creates the manager.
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
            ((TransferSelectActivityInjector) generatedComponent()).inject((TransferSelectActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models, with the activity's own default factory kept as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
