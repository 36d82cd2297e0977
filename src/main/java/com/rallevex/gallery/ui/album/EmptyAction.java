/*
 * Shared no-op Function0 used as the rename dialog's cancel callback; because it holds no state,
 * the single INSTANCE is reused.
 */
package com.rallevex.gallery.ui.album;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void onCancel() {
    }

    @Override
    public Object invoke() {
        onCancel();
        return Unit.INSTANCE;
    }
}
