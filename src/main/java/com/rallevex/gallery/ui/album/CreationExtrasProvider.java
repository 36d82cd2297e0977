/*
 * Supplies CreationExtras to a ViewModelLazy, preferring the extras from a given producer. When
 * that producer is null or returns null, the activity's default creation extras are used.
 * AlbumSettingsActivity passes a null producer, so it always gets the defaults.
 */
package com.rallevex.gallery.ui.album;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(Function0 $extrasProducer, ComponentActivity $this_viewModels) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.$extrasProducer;
        CreationExtras extras;
        if (extrasProducer != null) {
            extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Read when the view model is first requested, not when this object is built, so the
        // defaults reflect the activity at that moment.
        extras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
