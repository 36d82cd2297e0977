/*
 * Returns the activity's default ViewModel factory each time it is invoked, for use as the factory
 * producer of a lazily created ViewModel.
 */
package com.rallevex.media.preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The call is dispatched virtually, so an override in a subclass decides which factory is
        // returned.
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;
}
