/*
 * Lazily returns the activity's default ViewModelProvider.Factory for a ViewModelLazy. Because
 * invoke runs only when the view model is first requested, an activity built on a Hilt_ base class
 * gets that class's Hilt-wrapped factory.
 */
package com.rallevex.gallery.ui.album;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity owner;

    public DefaultViewModelFactoryProvider(ComponentActivity $owner) {
        super(0);
        this.owner = $owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
