/*
 * Handles a change in grid span count: it logs whether the list or grid layout was chosen, then
 * rebuilds the adapter content from the current file items.
 */
package com.rallevex.gallery.ui.albumfile

import app.locale.Analytics
import app.gallery.album.AlbumFileAdapter

internal class LayoutSwitchHandler(private val activity: AlbumFileActivity) : (Int) -> Unit {
    override fun invoke(spanCount: Int) {
        // A span count of 1 counts as list layout, and any other value as grid.
        Analytics.logParam(
            activity,
            "albumPage",
            if (spanCount == 1) "切换至列表布局" else "切换至宫格布局"
        )
        activity.binding.run {
            // 列表的适配器必须是 AlbumFileAdapter，否则抛出异常
            recycler.adapter as AlbumFileAdapter
        }
        // Re-sorts the current file items so the new layout shows them in the same order.
        activity.updateAdapter(
            activity.viewModel.sortFiles(activity.viewModel.fileItems.value)
        )
    }
}
