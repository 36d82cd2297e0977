package com.rallevex.scale.image;

import hh.l_2;

import kotlin.jvm.internal.Lambda;

/**
 * Creates a TileDecoder for a given rotation, bound to one ScaleImageView.
 */
final class TileDecoderFactory extends Lambda implements l_2 {
    final ScaleImageView scaleImageView;

    public final TileDecoder create(int rotation) {
        return new TileDecoder(scaleImageView, rotation);
    }

    @Override
    public Object invoke(Object value) {
        // The rotation arrives boxed; a non-Number argument throws ClassCastException.
        return create(((Number)value).intValue());
    }

    TileDecoderFactory(ScaleImageView scaleImageView) {
        super(1);
        this.scaleImageView = scaleImageView;
    }
}
