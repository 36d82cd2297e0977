/*
 * Completes a rename once AlbumSettingsViewModel.checkAlbumExists answers. RenameValidator has
 * already written the new name into the album, so this class either undoes that change or shows it
 * in the UI. The error function belongs to the input dialog and receives either a message to show
 * or null for success.
 */
package com.rallevex.gallery.ui.album;

import com.rallevex.gallery.R;

import album.model.AlbumModel;
import app.locale.Analytics;

import app.databinding.AlbumSettingsBaseBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RenameSaveCallback extends Lambda implements Function1 {
    final Function1 $error;
    final AlbumSettingsActivity this$0;
    final String $name;
    final AlbumModel $album;
    final String $oldName;

    RenameSaveCallback(Function1 $error, AlbumSettingsActivity $this$rename, String $name, AlbumModel $album, String $oldName) {
        super(1);
        this.$error = $error;
        this.this$0 = $this$rename;
        this.$name = $name;
        this.$album = $album;
        this.$oldName = $oldName;
    }

    /** Reports whether an album with the new name already exists. */
    public final void onResult(boolean needShow) {
        // On a name clash, the album gets its previous name back and the dialog shows the
        // already-exists message; tvName is left as it was.
        if (needShow) {
            this.$album.setName(this.$oldName);
            this.$error.invoke(this.this$0.getString(R.string.album_already_exist_tip));
            return;
        }
        Function1 error = this.$error;
        AlbumSettingsBaseBinding albumSettingsBaseBinding = null;
        // Null clears the dialog's error, meaning the name was accepted. Updating tvName needs the
        // activity's binding, so this path throws if it runs before onCreate.
        error.invoke(null);
        AlbumSettingsBaseBinding currentBinding = AlbumSettingsActivity.getBinding(this.this$0);
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            albumSettingsBaseBinding = currentBinding;
        }
        albumSettingsBaseBinding.tvName.setText(this.$name);
        Analytics.INSTANCE.logEvent(this.this$0, "albumSettingPage", "重命名相册成功");
    }

    @Override
    public Object invoke(Object o) {
        onResult((Boolean) o);
        return Unit.INSTANCE;
    }
}
