/*
 * Forwards a chosen sort type to the view model, with an analytics callback that logs the
 * albumPage value.
 */
package com.rallevex.gallery.ui.albumfile

import app.album2.SortType

internal class ItemSelectionHandler(private val activity: AlbumFileActivity) : (SortType) -> Unit {
    override fun invoke(sortType: SortType) {
        activity.viewModel.selectSortType(sortType, AlbumPageValueTracker(activity))
    }
}
