package com.rallevex.web.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.rallevex.web.ui.adapter.ImageItem
import java.net.URLConnection

/**
 * Holds the images found on the page shown in the browser. The page script reports the same
 * addresses many times, from the web view's script thread, so each address is kept once.
 */
class WebViewModel(application: Application) : AndroidViewModel(application) {

    val images = MutableLiveData<List<ImageItem>>(emptyList())

    private val collected = LinkedHashMap<String, ImageItem>()

    @Synchronized
    fun loadImages(imageUrls: List<String>, userAgent: String) {
        var added = false
        for (url in imageUrls) {
            if (url.isEmpty() || collected.containsKey(url)) continue
            collected[url] = ImageItem(url, mimeTypeOf(url), userAgent)
            added = true
        }
        if (added) images.postValue(collected.values.toList())
    }

    @Synchronized
    fun clearImages() {
        collected.clear()
        images.postValue(emptyList())
    }

    private fun mimeTypeOf(url: String): String {
        val name = url.substringBefore('?').substringBefore('#')
        return URLConnection.guessContentTypeFromName(name) ?: "image/jpeg"
    }
}
