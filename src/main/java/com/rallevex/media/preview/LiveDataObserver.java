/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each emitted value to
 * it and ignoring the function's result.
 */
package com.rallevex.media.preview;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class LiveDataObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    private final Function1 function;

    /**
     * A null function is rejected here, so getFunctionDelegate and hashCode never see null.
     */
    LiveDataObserver(Function1 function) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only another Observer that is also a FunctionAdapter can be equal, decided by comparing the
        // getFunctionDelegate() values.
        return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Hashes by the wrapped function so the result agrees with equals; two adapters around the
        // same function count as the same observer.
        return this.getFunctionDelegate().hashCode();
    }
}
