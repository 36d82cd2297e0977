/*
 * Gives FakeSpaceActivity its Dagger Hilt injections. The constructor adds a context-available
 * listener, which ComponentActivity fires inside its onCreate, ahead of any subclass code that
 * follows super.onCreate. That listener calls inject(), which gets the component from the lazily
 * created ActivityComponentManager and hands this activity to FakeSpaceActivityInjector. Because
 * of the injected flag, repeated calls inject only once.
 */
package com.rallevex.gallery.ui.pwd.security;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.security.intruder.FakeSpaceActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FakeSpaceActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Stays null until the first call to getComponentManager. Marking it volatile makes the fully
     * built manager visible to other threads that read it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    FakeSpaceActivityBase() {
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
                    // The inner null check means that two threads racing past the outer check
                    // still create only one manager.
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
            ((FakeSpaceActivityInjector) generatedComponent()).inject((FakeSpaceActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as a fallback for view models that Hilt's activity
        // factory does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
