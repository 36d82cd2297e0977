/*
 * Supplies ViewModel creation extras on demand. It returns the producer's result when a producer
 * is given and returns non-null, and otherwise the activity's default extras.
 */
package com.rallevex.media.preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    @Override
    public final CreationExtras invoke() {
        kotlin.jvm.functions.Function0 producer = this.extrasProducer;
        CreationExtras extras;
        // MediaPreviewActivity passes a null producer, so for it this always falls back to the
        // activity defaults.
        if (producer != null) {
            CreationExtras produced = (CreationExtras)producer
                .invoke();
            if (produced != null) {
                extras = produced;
                return extras;
            }
        }

        extras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }

    public CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, ComponentActivity activity) {
        // The Lambda arity is 0, matching the no-argument invoke.
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    final ComponentActivity activity;
    final kotlin.jvm.functions.Function0 extrasProducer;
}
