/*
 * A Kotlin one-argument function that turns a boxed integer into a new GlideImageDecoder, passing
 * that integer to its constructor; invoke unboxes any Number and delegates to create.
 */
package com.rallevex.scale.image;

import app.imaging.GlideImageDecoder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IndexedSourceFactory extends Lambda implements Function1 {
    public static final IndexedSourceFactory INSTANCE = new IndexedSourceFactory();

    public final GlideImageDecoder create(int rotation) {
        return new GlideImageDecoder(rotation);
    }

    /**
     * The argument may be any Number, so a Long is narrowed with intValue before create runs.
     */
    @Override
    public Object invoke(Object value) {
        return create(((Number)value).intValue());
    }

    IndexedSourceFactory() {
        super(1);
    }
}
