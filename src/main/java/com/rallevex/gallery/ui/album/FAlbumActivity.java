/*
 * Variant of AlbumActivity with its own page label, an empty observeIntruderEntry, default albums
 * created by the view model in onCreate, and the more button hidden on every resume.
 */
package com.rallevex.gallery.ui.album;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FAlbumActivity extends AlbumActivity {
    @Override
    public String getPageName() {
        return "假空间-首页";
    }

    @Override
    public boolean shouldFinishOnStart() {
        return false;
    }

    @Override
    public void observeIntruderEntry() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().initDefaultAlbums(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        View view = getBinding().ibMore;
        Intrinsics.checkNotNullExpressionValue(view, "btnSettings");
        // Set after super.onResume on each resume, so the button is hidden again every time the
        // screen comes back.
        view.setVisibility(View.GONE);
    }
}
