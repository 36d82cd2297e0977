/*
 * Gives FacedownActionActivity its Dagger Hilt injections before its own code runs. The
 * constructor registers a context-available listener. ComponentActivity calls that listener inside
 * its onCreate, so it runs before any code a subclass places after super.onCreate, and the
 * listener calls inject(). inject() takes the component from a lazily built
 * ActivityComponentManager, casts it to FacedownActionActivityInjector and passes this activity to
 * it. The injected flag limits this to one injection per instance.
 */
package com.rallevex.gallery.ui.pwd.security;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.security.intruder.FacedownActionActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FacedownActionActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Created on first use by getComponentManager. It is volatile so that a thread reading it as
     * non-null also sees the fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    FacedownActionActivityBase() {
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
                    // The second check under the lock stops a thread that was waiting from
                    // replacing a manager that another thread has just built.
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
            ((FacedownActionActivityInjector) generatedComponent()).inject((FacedownActionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models of this activity can receive
        // injections while the default factory remains the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
