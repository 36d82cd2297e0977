/*
 * Adds Hilt field injection to the verification code screen. A context-available listener set in
 * the constructor calls inject, which injects the VerificationCodeActivity subclass through a
 * once-created ActivityComponentManager. Injection happens inside the superclass onCreate, so
 * injected fields are still unset in the constructor.
 */
package com.rallevex.gallery.ui.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.startup.ThemeCheckActivity;

import app.ui.email.VerificationCodeInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

// Injects the activity's dependencies once its context becomes available.
public abstract class VerificationCodeInjectActivity extends ThemeCheckActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  /**
   * Volatile pairs with the lock in getComponentManager, so a manager built on one thread is seen
   * whole on others.
   */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  VerificationCodeInjectActivity() {
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // The unlocked first check avoids taking the lock once the manager exists; the second check
    // inside the lock makes creation happen once.
    if (componentManager == null) {
      synchronized (componentLock) {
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
      injected = true;
      ((VerificationCodeInjector) generatedComponent()).injectVerificationCode((VerificationCodeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Lets Hilt wrap the superclass factory, so view models requested by this activity come from the
   * returned factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
