/*
 * Handles the result of a bookmark save started by PrivateWebBrowserActivity.saveBookmark, passing
 * the boolean on to the caller's callback and then showing a three-second banner on the browser's
 * root layout with either the collected or the collect-cancelled message.
 */
package com.rallevex.gallery.ui.web;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.rallevex.gallery.R;

import app.settings.ThemeManager;

import app.ui.widget.MessageBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CollectFeedbackCallback extends Lambda implements Function1 {
    final Function1 callback;
    final PrivateWebBrowserActivity activity;

    CollectFeedbackCallback(Function1 callback, PrivateWebBrowserActivity activity) {
        super(1);
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a Boolean; null or any other type throws.
        this.showCollectResult(((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }

    public final void showCollectResult(boolean isCollected) {
        // The caller's callback runs first, before the banner is built.
        this.callback.invoke(isCollected);
        MessageBanner.Companion banner = MessageBanner.Companion;
        String message = this.activity.getString(isCollected ? R.string.lib_browser_collected : R.string.lib_browser_collect_cancel);

        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        // The binding root must be a ConstraintLayout for this cast to succeed.
        banner.show(message, (ConstraintLayout) PrivateWebBrowserActivity.access$getBinding(activity).getRoot(), 3000L, ThemeManager.Companion.getThemeColor(this.activity, 43, null));
    }
}
