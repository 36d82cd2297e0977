/*
 * Shows a web page whose address and heading come from the "url" and "title" intent extras, with a
 * close button that finishes the activity.
 */
package com.rallevex.base.setting

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseActivity
import com.rallevex.base.R
import java.util.Locale

class WebActivity : BaseActivity() {
    override fun getPageName(): String =
        "协议政策页"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        initStatusBar(R.color.colorPrimary)
        val title = intent?.getStringExtra("title")
        // Without a URL there is nothing to show, so the activity finishes and setup stops here.
        val url = intent?.getStringExtra("url") ?: return finish()
        val btn = findViewById<View>(R.id.btn_close)
        if (null != btn) {
            btn.setOnClickListener(this::onCloseClicked)
        }
        val tv = findViewById<AppCompatTextView>(R.id.text_title)
        tv?.text = title
        val webView = findViewById<WebView>(R.id.web)
        if (null != webView) {
            webView.webViewClient = NoRedirectWebViewClient()
            webView.settings.javaScriptEnabled = true
            // The whole user agent becomes the default locale's language code, such as "en", in
            // place of the WebView's usual agent string.
            webView.settings.userAgentString = Locale.getDefault().language
            // Web contents debugging is on only in debuggable builds, and the setting covers every
            // WebView in the app.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            webView.settings.domStorageEnabled = true
            // Passing true also deletes disk-cached files, so each visit loads the page anew.
            webView.clearCache(true)

            webView.loadUrl(url)
        }

    }

    companion object {

    }

    private fun onCloseClicked(v: View) {
        finish()
    }
}
