package com.rallevex.scale.image;

import hh.a_2;

import ih.m_2;

final class DecodeEndLog extends m_2 implements a_2 {
    public static final DecodeEndLog INSTANCE = new DecodeEndLog();

    @Override
    public final String invoke() {
        // Same format as the start line, marked -2-, so the pair brackets one blocking get.
        return "MyGlideImageDecoder----------decode -2- " + System.currentTimeMillis() + "  " + Thread.currentThread().getName();
    }

    DecodeEndLog() {
        super(0);
    }
}
