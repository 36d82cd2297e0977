/*
 * Wraps the activity's bind-email dialog so that calling run shows it.
 */
package com.rallevex.gallery.ui.albumfile

internal class BindEmailRemindAction(private val activity: AlbumFileActivity) {
    fun run() {
        activity.showBindEmailDialog()
    }
}
