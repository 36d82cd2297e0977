/*
 * A Kotlin one-argument function that creates a TileDecoder bound to the captured ScaleImageView,
 * unboxing the incoming Number as the decoder's rotation.
 */
package com.rallevex.scale.image;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TileDecoderFactory extends Lambda implements Function1 {
    /**
     * Shared by every decoder this factory creates, so all of them read the same view's state.
     */
    final ScaleImageView scaleImageView;

    public final TileDecoder create(int rotation) {
        return new TileDecoder(scaleImageView, rotation);
    }

    @Override
    public Object invoke(Object value) {
        return create(((Number)value).intValue());
    }

    TileDecoderFactory(ScaleImageView scaleImageView) {
        super(1);
        this.scaleImageView = scaleImageView;
    }
}
