/*
 * Lazily supplies the activity's ViewModelStore to a ViewModelLazy, so the view model lives in the
 * activity's store and survives configuration changes. The store is read only when the view model
 * is first requested.
 */
package com.rallevex.gallery.ui.album;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity $owner) {
        super(0);
        this.owner = $owner;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
