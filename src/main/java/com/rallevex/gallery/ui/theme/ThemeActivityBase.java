/*
 * Gives ThemeActivity its Dagger Hilt injections. The constructor adds a context-available
 * listener. ComponentActivity calls it during its onCreate, before subclass code after
 * super.onCreate, and it calls injectActivity(). The component comes from an
 * ActivityComponentManager that is created on first request and then reused, and it is cast to
 * ThemeActivityInjector. The injected flag prevents this activity from being injected twice.
 */
package com.rallevex.gallery.ui.theme;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.theme.ThemeActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ThemeActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Created lazily, once. Because it is volatile, a non-null read also shows the manager's
     * completed state.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    ThemeActivityBase() {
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
                    // The inner check stops a second manager from being built by a thread that was
                    // blocked on the lock.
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
            ((ThemeActivityInjector) generatedComponent()).inject((ThemeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's default factory, which remains the fallback for view models that
        // are not injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
