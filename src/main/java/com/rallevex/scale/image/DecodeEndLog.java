/*
 * Builds the log line written after a tile decode returns, stamped with the current time in
 * milliseconds and the calling thread's name.
 */
package com.rallevex.scale.image;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DecodeEndLog extends Lambda implements Function0 {
    public static final DecodeEndLog INSTANCE = new DecodeEndLog();

    @Override
    public final String invoke() {
        return "MyGlideImageDecoder----------decode -2- " + System.currentTimeMillis() + "  " + Thread.currentThread().getName();
    }

    DecodeEndLog() {
        super(0);
    }
}
