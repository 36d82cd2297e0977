package tools

import android.webkit.JavascriptInterface

/**
 * Object the browser page script calls as window.AndroidNativeApp. receiveImages gets the image
 * addresses joined by "# #".
 */
class AndroidNativeApp(init: AndroidNativeApp.() -> Unit) {

    private var imageCallback: ((List<String>) -> Unit)? = null

    init {
        init()
    }

    fun onImageReceived(callback: (List<String>) -> Unit) {
        imageCallback = callback
    }

    @JavascriptInterface
    fun receiveImages(result: String) {
        val urls = result.split("# #").filter { it.isNotEmpty() }
        if (urls.isNotEmpty()) imageCallback?.invoke(urls)
    }
}
