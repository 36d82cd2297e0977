/*
 * Builds the log line written just before a tile decode blocks on its result, stamped with the
 * current time in milliseconds and the calling thread's name.
 */
package com.rallevex.scale.image;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DecodeStartLog extends Lambda implements Function0 {
    public static final DecodeStartLog INSTANCE = new DecodeStartLog();

    @Override
    public final String invoke() {
        return "MyGlideImageDecoder----------decode -1- " + System.currentTimeMillis() + "  " + Thread.currentThread().getName();
    }

    DecodeStartLog() {
        super(0);
    }
}
