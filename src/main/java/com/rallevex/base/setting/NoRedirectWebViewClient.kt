/*
 * Keeps every link a page follows loading inside the same WebView instead of handing it to another
 * app.
 */
package com.rallevex.base.setting

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NoRedirectWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }
}
