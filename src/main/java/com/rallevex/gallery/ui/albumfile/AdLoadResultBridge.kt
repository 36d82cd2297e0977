/*
 * Adapts App.loadAdResult into a three-argument function value, so ad-load outcomes can be handed
 * to code that expects a plain lambda.
 */
package com.rallevex.gallery.ui.albumfile

import com.rallevex.ad.LoadAdErr
import com.rallevex.gallery.App

internal class AdLoadResultBridge(private val app: App) : (String, LoadAdErr, Boolean) -> Unit {
    override fun invoke(adUnitId: String, error: LoadAdErr, isPreload: Boolean) {
        app.loadAdResult(adUnitId, error, isPreload)
    }
}
