/*
 * Checks a name typed in the rename dialog. An unchanged name is accepted at once with error(null)
 * and no view model call. Otherwise the album object is changed in place and sent to
 * checkAlbumExists, with RenameSaveCallback holding the old name so a clash can be rolled back.
 */
package com.rallevex.gallery.ui.album;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import album.model.AlbumModel;

final class RenameValidator extends Lambda implements Function2 {
    final AlbumModel $album;
    final AlbumSettingsActivity this$0;

    RenameValidator(AlbumModel $album2, AlbumSettingsActivity $this$rename) {
        super(2);
        this.$album = $album2;
        this.this$0 = $this$rename;
    }

    public final void validate(String name, Function1 error) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(error, "error");
        // Uses an exact, case-sensitive comparison, so renaming "Trips" to "trips" counts as a
        // change and goes through the existence check.
        if (Intrinsics.areEqual(name, this.$album.getName())) {
            error.invoke(null);
            return;
        }
        AlbumSettingsViewModel viewModel = AlbumSettingsActivity.getViewModelFrom(this.this$0);
        AlbumModel album = this.$album;
        // Captured before the setters below overwrite it; renaming "Trips" to "Holiday" keeps
        // "Trips" here for the rollback.
        String oldName = album.getName();
        // The name and modify time are set on the album before renameAlbum is called; a refused
        // name is taken back by RenameSaveCallback.
        album.setName(name);
        album.setModifyTime(System.currentTimeMillis());
        viewModel.checkAlbumExists(album, new RenameSaveCallback(error, this.this$0, name, album, oldName));
    }

    @Override
    public Object invoke(Object o, Object o1) {
        validate((String) o, (Function1) o1);
        return Unit.INSTANCE;
    }
}
