/*
 * Gives RecycleBinActivity its Dagger Hilt injections. A context-available listener added in the
 * constructor fires inside ComponentActivity's onCreate, before any subclass code after
 * super.onCreate, and calls inject(). inject() casts the component held by the lazily built
 * ActivityComponentManager to RecycleBinActivityInjector and passes this activity to it. The
 * injected flag stops a second injection on the same instance.
 */
package com.rallevex.gallery.ui.recycle;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.recycle.RecycleBinActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RecycleBinActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Null until getComponentManager first runs. It is volatile so that other threads see the
     * completed manager and not a partly built one.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    RecycleBinActivityBase() {
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Rechecking inside the synchronized block guarantees that only one manager is
                    // created when threads race.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((RecycleBinActivityInjector) generatedComponent()).inject((RecycleBinActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models of this activity take injections, with the default factory passed as
        // the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
