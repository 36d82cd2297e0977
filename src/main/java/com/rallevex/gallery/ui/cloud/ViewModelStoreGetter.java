/*
 * Supplies ViewModelLazy with the activity's ViewModelStore, so the view model is scoped to this
 * activity and held by that store.
 */
package com.rallevex.gallery.ui.cloud;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
  final ComponentActivity activity;

  public ViewModelStoreGetter(ComponentActivity activity) { super(0);
    this.activity = activity; }

  @Override
  public final ViewModelStore invoke() {
    // Read when ViewModelLazy resolves the view model, not at construction.
    ViewModelStore viewModelStore = activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    return viewModelStore;
  }
}
