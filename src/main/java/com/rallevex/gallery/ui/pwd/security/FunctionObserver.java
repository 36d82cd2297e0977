/*
 * Wraps a Kotlin Function1 as a LiveData Observer whose onChanged calls the function with each
 * value. Equality and hashing go through the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.rallevex.gallery.ui.pwd.security;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/** Adapts a Kotlin function to a LiveData observer. */
public final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   public FunctionObserver(Function1 function) {
      super();
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isObserver = other instanceof Observer;
      boolean result = false;
      // Equal only to another Observer that is also a FunctionAdapter with an equal delegate. Any
      // other object, including null, gives false.
      if (isObserver && other instanceof FunctionAdapter) {
         if (Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())) {
            result = true;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Consistent with equals, because it hashes the same delegate that equals compares.
      return this.getFunctionDelegate().hashCode();
   }
}
