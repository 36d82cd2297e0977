/*
 * Injects SettingActivity through Dagger Hilt. A context-available listener, registered in the
 * constructor, fires inside ComponentActivity's onCreate before subclass code after
 * super.onCreate, and calls injectActivity(). That method passes this activity to
 * SettingActivityInjector.injectActivity, which is named differently from the inject method the
 * other bases call. It uses the component from a single, lazily built ActivityComponentManager.
 * The injected flag ensures that only the first call injects.
 */
package com.rallevex.gallery.ui.setting;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.startup.BaseAppActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import settings.SettingActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SettingActivityBase extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Assigned once by getComponentManager. It is volatile so a reader on another thread never
     * sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    SettingActivityBase() {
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
                    // A thread that passed the first check while another thread held the lock
                    // finds the manager already set here and keeps it.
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
            ((SettingActivityInjector) generatedComponent()).injectActivity((SettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to Hilt's factory to serve view models that Hilt does not
        // supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
