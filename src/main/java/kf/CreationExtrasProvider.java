/*
 * Lazy source of view model creation extras. It prefers the extras from an optional override
 * provider and otherwise uses the activity's default extras.
 */
package kf;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   final Function0 extrasProvider;
   final ComponentActivity activity;

   public CreationExtrasProvider(Function0 extrasProvider, ComponentActivity activity) {
      super(0);
      this.extrasProvider = extrasProvider;
      this.activity = activity;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 provider = this.extrasProvider;
      CreationExtras extras;
      // A null provider, or one that returns null, falls through to the activity default.
      // MediaPickerActivity passes null, so it gets the default.
      if (provider != null) {
         extras = (CreationExtras)provider.invoke();
         if (extras != null) {
            return extras;
         }
      }

      extras = this.activity.getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
      return extras;
   }
}
