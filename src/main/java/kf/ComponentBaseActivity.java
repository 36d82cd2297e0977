/*
 * Base activity that plugs Hilt's generated activity component into BaseAppActivity. The component
 * manager is created on first request and is then shared by every generatedComponent call.
 * Subclasses do their injection in injectActivity, which a listener triggers once the activity's
 * context is available. View models are built through Hilt's activity factory wrapped around the
 * superclass factory.
 */
package kf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.startup.BaseAppActivity;

public abstract class ComponentBaseActivity extends BaseAppActivity implements GeneratedComponentManager {
   /**
    * Volatile, with double-checked locking on componentLock, so concurrent first calls create a
    * single manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   ComponentBaseActivity() {
      // The listener is added in the constructor because androidx dispatches context availability
      // during onCreate.
      this.setupContextListener();
   }

   private void setupContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ComponentBaseActivity.this.injectActivity();
         }
      });
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   protected abstract void injectActivity();

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory with Hilt's activity factory; DefaultFactoryProvider in
      // MediaPickerActivity picks up this wrapped factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
