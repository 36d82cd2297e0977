/*
 * Injects dependencies into OnboardingActivity through Dagger Hilt. A listener registered in the
 * constructor calls inject() once the activity's context is available. inject() lazily builds an
 * ActivityComponentManager, takes its component as an OnboardingInjector, and injects this
 * instance as an OnboardingActivity. View models get Hilt's activity factory, which wraps the
 * superclass default.
 */
package com.rallevex.gallery.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.startup.OnboardingInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentInjectedActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully constructed
     * manager to any thread that sees it non-null.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject() so a repeated context-available callback does not inject a second time.
     */
    private boolean injected = false;

    ComponentInjectedActivity() {
        // Registering in the constructor means the listener exists before the context becomes
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock because another thread may have created the manager
                // while this one waited, which would otherwise leave two managers.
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

    protected void inject() {
        if (!injected) {
            // Set before the inject call, so a re-entrant inject() during injection returns at
            // once.
            injected = true;
            ((OnboardingInjector) generatedComponent()).inject(UnsafeCasts.<OnboardingActivity>unsafeCast(this));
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
