/*
 * Runs when AlbumSettingsViewModel.clearAlbumFiles reports completion: it logs the delete-success
 * event and closes the settings activity; DeleteResultListener is what creates it.
 */
package com.rallevex.gallery.ui.album;

import app.locale.Analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DeleteDoneAction extends Lambda implements Function0 {
    final AlbumSettingsActivity this$0;

    public final void onDeleted() {
        Analytics.INSTANCE.logEvent(this.this$0, "albumSettingPage", "删除相册成功");
        this.this$0.finish();
    }

    @Override
    public Object invoke() {
        onDeleted();
        return Unit.INSTANCE;
    }

    DeleteDoneAction(AlbumSettingsActivity $this$delete) {
        super(0);
        this.this$0 = $this$delete;
    }
}
