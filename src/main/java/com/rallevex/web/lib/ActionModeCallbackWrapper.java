/*
 * Wraps an action-mode callback so that each call is forwarded unchanged, with one addition: after
 * the wrapped callback prepares the menu, the owning UWebView gets to adjust it. UWebView installs
 * this wrapper when it starts an action mode on API 33 and above.
 */
package com.rallevex.web.lib;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionModeCallbackWrapper extends ActionMode.Callback2 {
    final ActionMode.Callback callback;
    final UWebView webView;

    ActionModeCallbackWrapper(ActionMode.Callback callback, UWebView webView) {
        super();
        this.callback = callback;
        this.webView = webView;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(item, "item");
        return this.callback.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return this.callback.onCreateActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.callback.onDestroyActionMode(mode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        boolean result = this.callback.onPrepareActionMode(mode, menu);
        // The hook runs after the wrapped prepare so its changes are not overwritten by it, yet
        // the wrapped result is still returned, telling the framework whether the menu changed.
        UWebView.onPrepareMenuHook(this.webView, menu);
        return result;
    }

    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        // Placement comes from the wrapped callback when it is a Callback2; a plain Callback gets
        // the framework's default content rect.
        if (this.callback instanceof ActionMode.Callback2) {
            ((ActionMode.Callback2) this.callback).onGetContentRect(mode, view, outRect);
        } else {
            super.onGetContentRect(mode, view, outRect);
        }
    }
}
