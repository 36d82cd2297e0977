/*
 * Supplies the creation extras that ViewModelLazy uses when it builds the view model. It returns
 * the producer's extras when a producer is given and returns non-null, and otherwise the
 * activity's defaults.
 */
package com.rallevex.gallery.ui.cloud;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
  final Function0 extrasProducer;
  final ComponentActivity activity;

  public CreationExtrasGetter(Function0 extrasProducer, ComponentActivity activity) { super(0);
    this.extrasProducer = extrasProducer;
    this.activity = activity; }

  @Override
  public final CreationExtras invoke() {
    Function0 producer = extrasProducer;
    CreationExtras extras;
    // A null producer, as CloudSyncActivity passes, goes straight to the defaults.
    if (producer != null) {
      extras = (CreationExtras)producer.invoke();
      if (extras != null)
        return extras; 
    } 
    extras = activity.getDefaultViewModelCreationExtras();
    Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
    return extras;
  }
}
