/*
 * Adapts a Kotlin Function1 to an androidx Observer: onChanged passes each value unchanged to the
 * wrapped function. The adapter also exposes that function as its FunctionAdapter delegate. Both
 * equals and hashCode depend only on that delegate, so two adapters that wrap equal functions are
 * treated as the same observer.
 */
package com.rallevex.gallery.ui.transfer;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class WifiTransferActivityObserver
        implements
        Observer,
        FunctionAdapter {
    private final Function1 function;

    WifiTransferActivityObserver(Function1 bytesCallback) {
        this.function = bytesCallback;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    @Override
    public final boolean equals(Object object) {
        // Any object that is both an Observer and a FunctionAdapter matches when its function is
        // equal, whatever its class.
        return object instanceof Observer && object instanceof FunctionAdapter
                ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate, so adapters that equals treats as equal also produce the same hash.
        return this.getFunctionDelegate().hashCode();
    }
}
