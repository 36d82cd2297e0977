/*
 * Configures the rename dialog's callbacks for one album: the entered name goes to a
 * RenameValidator bound to that album and activity, and cancelling runs the no-op EmptyAction.
 * AlbumSettingsActivity passes it to InputDialog when the rename button is pressed.
 */
package com.rallevex.gallery.ui.album;

import app.questionnaire.InputDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import album.model.AlbumModel;

final class RenameInputConfig extends Lambda implements Function1 {
    final AlbumModel $album;
    final AlbumSettingsActivity this$0;

    RenameInputConfig(AlbumModel $album2, AlbumSettingsActivity $this$rename) {
        super(1);
        this.$album = $album2;
        this.this$0 = $this$rename;
    }

    public final void configure(InputDialog.InputCallbacks $this$newInstance) {
        Intrinsics.checkNotNullParameter($this$newInstance, "$this$newInstance");
        $this$newInstance.setValidator(new RenameValidator(this.$album, this.this$0));
        $this$newInstance.setOnCancel(EmptyAction.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        configure((InputDialog.InputCallbacks) o);
        return Unit.INSTANCE;
    }
}
