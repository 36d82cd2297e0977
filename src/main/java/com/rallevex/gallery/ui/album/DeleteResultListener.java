/*
 * Handles the button chosen in the delete-album confirmation dialog. Only ItemAction.DONE1 acts:
 * it shows the settings screen's progress bar and asks the view model to clear the album files,
 * passing DeleteDoneAction to finish the activity afterwards. Any other action is ignored and
 * leaves the screen unchanged.
 */
package com.rallevex.gallery.ui.album;

import android.view.View;

import action.ItemAction;

import app.databinding.AlbumSettingsBaseBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeleteResultListener extends Lambda implements Function1 {
    final AlbumSettingsActivity this$0;

    public final void onAction(ItemAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it == ItemAction.DONE1) {
            AlbumSettingsBaseBinding currentBinding = AlbumSettingsActivity.getBinding(this.this$0);
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            View progressBar = currentBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // The bar is not hidden again here; the screen stays busy until DeleteDoneAction
            // finishes the activity.
            progressBar.setVisibility(View.VISIBLE);
            AlbumSettingsActivity.getViewModelFrom(this.this$0).clearAlbumFiles(new DeleteDoneAction(this.this$0));
        }
    }

    @Override
    public Object invoke(Object o) {
        onAction((ItemAction) o);
        return Unit.INSTANCE;
    }

    DeleteResultListener(AlbumSettingsActivity $this$delete) {
        super(1);
        this.this$0 = $this$delete;
    }
}
