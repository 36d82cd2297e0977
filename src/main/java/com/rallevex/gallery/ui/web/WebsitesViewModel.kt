/*
 * Holds the website lists for the gallery's web screen and the actions that change them, all
 * stored through WebsiteRepository rows whose type field picks the list (0, 1 or 2). Reads come
 * from per-type LiveData, and combinedWebsites merges the type 2 and type 0 lists into one list
 * with a header row between them. Writes run on the IO dispatcher in viewModelScope and, where a
 * callback is taken, report back on the main thread. Favicons are written as PNG files under the
 * app's external files directory, and new rows take their timestamps from one shared counter.
 */
package com.rallevex.gallery.ui.web

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.website.WebsiteItem
import app.website.WebsiteRepository
import java.io.File
import java.util.UUID

class WebsitesViewModel(
    private val repository: WebsiteRepository,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        /**
         * Preset entries as name, URL and drawable; addDefaultWebsites stores only the name and
         * URL of each as type 2 rows.
         */
        val websites = listOf(
            Triple("YouTube", "https://www.youtube.com/", R.drawable.ic_website_icon_youtube),
            Triple(
                "Shutterstock",
                "https://www.shutterstock.com/",
                R.drawable.ic_website_icon_shutterstock
            ),
            Triple(
                "Instagram",
                "https://www.instagram.com/",
                R.drawable.ic_website_icon_instagram
            ),
            Triple(
                "Pinterest",
                "https://www.pinterest.com/",
                R.drawable.ic_website_icon_pinterest
            )
        )
    }

    val loading = MutableLiveData(false)

    private val recentWebsites = repository.observeByType(0).distinctUntilChanged()
    private val privateWebsites = repository.observeByType(2).distinctUntilChanged()
    /**
     * Marker row with type 10 that exists only inside combinedWebsites and is never passed to the
     * repository.
     */
    private val historyHead = WebsiteItem(url = "history_head", type = 10)
    val combinedWebsites: MediatorLiveData<List<WebsiteItem>> = MediatorLiveData()
    val historyWebsites: LiveData<List<WebsiteItem>> =
        repository.observeByType(1).distinctUntilChanged()

    /**
     * Only ever incremented, so the offset keeps growing for the life of this view model.
     */
    private var privateWebsitesCounter = 0

    // Unique per call within a session
    private val __nextTimestamp: Long get() = synchronized(this) { System.currentTimeMillis() + privateWebsitesCounter++ }

    init {
        // Private websites followed by a header item, then the recent websites
        combinedWebsites.addSource(recentWebsites) {
            // With no type 2 rows the header is dropped and the result is just the type 0 list;
            // with 2 type 2 rows and 3 type 0 rows it has 6 items, the header at index 2.
            combinedWebsites.value = privateWebsites.value.orEmpty()
                .let { if (it.isNotEmpty()) it + listOf(historyHead) else emptyList() }
                .plus(recentWebsites.value.orEmpty())
        }

        // Both sources run the same merge so the list refreshes whichever one emits; a source that
        // has not emitted yet counts as empty.
        combinedWebsites.addSource(privateWebsites) {
            combinedWebsites.value = privateWebsites.value.orEmpty()
                .let { if (it.isNotEmpty()) it + listOf(historyHead) else emptyList() }
                .plus(recentWebsites.value.orEmpty())
        }
    }

    private fun __saveBitmap(bitmap: Bitmap?): String {
        // An empty path means no favicon, which saveWebsite checks before trying to delete a file.
        if (bitmap == null) return ""
        val file = __getFaviconDirectory()
        file.outputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return file.absolutePath
    }

    /**
     * Returns a new file inside the websiteFavicon folder, not the folder itself; the fixed path
     * is used only when getExternalFilesDir gives null.
     */
    private fun __getFaviconDirectory(): File {
        val directory =
            getApplication<Application>().getExternalFilesDir(null) ?: File("/storage/emulated/0/Android/data/${getApplication<Application>().packageName}/files")
        val faviconDir = File(directory, "websiteFavicon")
        // mkdir creates only the last level, so the parent directory must already exist.
        if (!faviconDir.exists()) faviconDir.mkdir()
        // Named uniquely, so no other row's favicon file is reused.
        return File(faviconDir, "${UUID.randomUUID()}.png")
    }

    fun setLoading(isLoading: Boolean) {
        // Skipping equal values avoids waking observers when nothing changed.
        if (isLoading != loading.value) {
            loading.value = isLoading
        }
    }

    fun updateWebsite(website: WebsiteItem, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The copy gets updatedAt raised by exactly one, so 5000 becomes 5001, while every
            // other field is kept.
            val updated = website.copy().apply {
                updatedAt = updatedAt + 1
            }
            repository.update(updated)
            withContext(Dispatchers.Main.immediate) {
                callback.invoke()
            }
        }
    }

    fun saveWebsite(url: String, name: String, favicon: Bitmap?, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val timestamp = __nextTimestamp
            // Toggles a type 1 row by URL: a missing row is inserted and the callback gets true,
            // an existing one is deleted with its favicon file and the callback gets false.
            val exist = repository.findByUrlAndType(url, 1)
            val saved = if (exist == null) {
                (getApplication<Application>() as App).appContext.scrollBookmarksToTop = true
                repository.insert(
                    WebsiteItem(
                        url = url,
                        name = name,
                        type = 1,
                        faviconPath = __saveBitmap(favicon),
                        createdAt = timestamp,
                        updatedAt = timestamp
                    )
                )
                true
            } else {
                // The row is deleted before its favicon file, and the file is removed only if its
                // path is non-empty and exists.
                repository.delete(exist.id)
                exist.faviconPath.takeIf { it.isNotEmpty() }?.let { path ->
                    File(path).apply {
                        if (exists()) {
                            delete()
                        }
                    }
                }
                false
            }
            withContext(Dispatchers.Main.immediate) {
                callback.invoke(saved)
            }
        }
    }

    fun upsertWebsite(url: String, name: String, favicon: Bitmap?) {
        viewModelScope.launch(Dispatchers.IO) {
            val timestamp = __nextTimestamp
            // Type 0 rows are keyed by URL: a match keeps its id and createdAt and only has its
            // name, favicon and updatedAt refreshed.
            val existing = repository.findByUrlAndType(url, 0)
            if (existing == null) {
                (getApplication<Application>() as App).appContext.setScrollToTopPending(true)
                repository.insert(
                    WebsiteItem(
                        url = url,
                        name = name,
                        type = 0,
                        faviconPath = __saveBitmap(favicon),
                        createdAt = timestamp,
                        updatedAt = timestamp
                    )
                )
            } else {
                repository.update(
                    existing.copy().apply {
                        this.name = name
                        // A new favicon is written only when one is given; otherwise the stored
                        // path is kept.
                        if (favicon != null) {
                            faviconPath = __saveBitmap(favicon)
                        }
                        updatedAt = timestamp
                    }
                )
            }
        }
    }

    fun removeWebsite(id: Long, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(id)
            withContext(Dispatchers.Main.immediate) {
                callback.invoke()
            }
        }
    }

    fun addDefaultWebsites() {
        viewModelScope.launch(Dispatchers.IO) {
            val preferences =
                (getApplication<Application>() as App).getSharedPreferences("config", Context.MODE_PRIVATE)
            // The stored flag makes seeding run once; it is written only after every insert has
            // been made.
            val done =
                preferences.getBoolean("private_web_common_website", false)
            if (!done) {
                for (website in websites) {
                    repository.insert(
                        WebsiteItem(
                            name = website.first,
                            url = website.second,
                            type = 2,
                            createdAt = __nextTimestamp,
                            updatedAt = __nextTimestamp
                        )
                    )
                }
                preferences.edit {
                    putBoolean("private_web_common_website", true)
                }
            }
        }
    }

    fun checkWebsiteExists(url: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Looks only at type 1 rows, the same ones saveWebsite adds and removes.
            val exists = repository.findByUrlAndType(url, 1) != null
            withContext(Dispatchers.Main.immediate) { callback.invoke(exists) }
        }
    }
}
