/*
 * Supplies ViewModelLazy with the activity's default view-model factory. It is called lazily at
 * the first getViewModel call, and the non-null check fails at once if the activity returns null.
 */
package com.rallevex.gallery.ui.cloud;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
  final ComponentActivity activity;

  public ViewModelFactoryGetter(ComponentActivity activity) { super(0);
    this.activity = activity; }

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
    return factory;
  }
}
