/*
 * Injects FacedownActionService through Dagger Hilt. Unlike the activity bases, this class starts
 * injection from onCreate and not from a context listener. injectService() runs before
 * super.onCreate(), so the fields are filled before LifecycleService does its own creation work
 * and before any subclass code that follows. The ServiceComponentManager is built once, on first
 * use, with a double-checked lock.
 */
package com.rallevex.gallery.ui.pwd.security;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.security.intruder.FacedownActionServiceInjector;

public abstract class FacedownActionServiceBase extends LifecycleService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    FacedownActionServiceBase() {}

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectService() {
        if (!injected) {
            // The flag is set before the inject call, so any later call to injectService returns
            // without injecting again.
            injected = true;
            ((FacedownActionServiceInjector) generatedComponent()).inject((FacedownActionService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        injectService();
        super.onCreate();
    }
}
