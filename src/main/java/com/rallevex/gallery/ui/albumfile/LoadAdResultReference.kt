/*
 * Binds an App instance and forwards ad-load results to its loadAdResult.
 */
package com.rallevex.gallery.ui.albumfile

import com.rallevex.ad.LoadAdErr
import com.rallevex.gallery.App

/** 对 App.loadAdResult 的引用（绑定 app 实例） */
internal class LoadAdResultReference(private val app: App) : (String, LoadAdErr, Boolean) -> Unit {
    override fun invoke(unitId: String, error: LoadAdErr, isPreload: Boolean) {
        app.loadAdResult(unitId, error, isPreload)
    }

    /**
     * Makes the same forwarding call as invoke, as a named method for callers that hold the
     * concrete type.
     */
    fun onLoadAdResult(tag: String, result: LoadAdErr, success: Boolean) {
        app.loadAdResult(tag, result, success)
    }
}
