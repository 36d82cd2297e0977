package com.rallevex.gallery.ui.albumfile

import com.rallevex.ad.LoadAdErr
import com.rallevex.gallery.App

/**
 * Forwards ad load results to the application object unchanged.
 */
internal class LoadAdResultReference2(private val app: App) {

    fun onLoadAdResult(tag: String, result: LoadAdErr, success: Boolean) {
        app.loadAdResult(tag, result, success)
    }
}
