/*
 * Supplies the CreationExtras that ViewModelLazy hands to the factory, preferring an optional
 * producer and otherwise the activity's defaults, which is what PrivateWebBrowserActivity gets
 * since it passes no producer.
 */
package com.rallevex.gallery.ui.web;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(Function0 $extrasProducer, ComponentActivity $receiver) {
        // Arity 0: invoked with no arguments.
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_viewModels = $receiver;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.$extrasProducer;
        CreationExtras extras;
        // A missing producer and a producer returning null both fall through to the defaults.
        if (extrasProducer != null) {
            extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
