package com.rallevex.media.preview;

import androidx.lifecycle.Observer;

import hh.l_2;

/**
 * Adapts a function object to a LiveData Observer. Each onChanged passes the value straight to
 * that function.
 */
final class LiveDataObserver implements Observer, ih.g_2 {
    private final l_2 function;

    LiveDataObserver(l_2 function) {
        ih.l_2.g(function, "function");
        this.function = function;
    }

    @Override
    public final ug.c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only another Observer that is also an ih.g_2 can be equal, decided by comparing the a()
        // values.
        return other instanceof Observer && other instanceof ih.g_2 ? ih.l_2.b(this.a(), ((ih.g_2)other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
