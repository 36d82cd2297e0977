/*
 * Injects IntruderCaptureActivity through Dagger Hilt. The constructor registers a
 * context-available listener, and ComponentActivity runs it during its onCreate, before subclass
 * code after super.onCreate. The listener calls injectActivity(). That method obtains the
 * component from a single, lazily built ActivityComponentManager, casts it to
 * IntruderCaptureActivityInjector and passes this activity, which must at runtime be an
 * IntruderCaptureActivity for the cast to succeed. The injected flag keeps injection to once per
 * instance.
 */
package com.rallevex.gallery.ui.pwd.security;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.security.intruder.IntruderCaptureActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class IntruderCaptureActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Built lazily by getComponentManager. The volatile modifier pairs with the lock to publish
     * the finished object.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    IntruderCaptureActivityBase() {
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
                    // The check is repeated under the lock, so a thread that blocked while another
                    // was creating the manager reuses that manager.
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
            ((IntruderCaptureActivityInjector) generatedComponent()).inject((IntruderCaptureActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory, which remains the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
