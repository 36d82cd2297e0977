/*
 * Turns one analytics call into a String callback, logging each received value under the albumPage
 * parameter for the given activity.
 */
package com.rallevex.gallery.ui.albumfile

import app.locale.Analytics

/** 回调：将 albumPage 事件的值上报 */
internal class AlbumPageValueTracker(private val activity: AlbumFileActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        Analytics.logParam(activity, "albumPage", value)
    }
}
