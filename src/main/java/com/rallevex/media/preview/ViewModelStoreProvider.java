/*
 * Returns the activity's ViewModelStore on each call, serving as the store producer for
 * ViewModelLazy.
 */
package com.rallevex.media.preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    @Override
    public final ViewModelStore invoke() {
        // Using the activity's store scopes the ViewModel to the activity, so it is kept across
        // configuration changes and cleared when the activity finishes.
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;
}
