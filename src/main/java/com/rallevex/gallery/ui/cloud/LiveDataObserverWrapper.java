/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each value straight to the function.
 */
package com.rallevex.gallery.ui.cloud;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
  private final Function1 function;

  LiveDataObserverWrapper(Function1 function) {
    // Rejects a null function at construction, so onChanged and hashCode can call it without
    // checks.
    Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @Override
  public final Function getFunctionDelegate() {
    return (Function)this.function;
  }

  @Override
  public final void onChanged(Object p0) {
    function.invoke(p0);
  }

  /**
   * Two adapters are equal when their wrapped functions are equal, and hashCode uses the same
   * function, so equals and hashCode agree.
   */
  @Override
  public final boolean equals(Object other) {
    boolean nonequals = (other instanceof Observer && other instanceof FunctionAdapter) ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    return nonequals;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}
