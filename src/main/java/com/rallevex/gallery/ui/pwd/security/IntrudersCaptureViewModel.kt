/*
 * Exposes stored intruder captures as LiveData and runs every repository change on
 * Dispatchers.Default inside viewModelScope, so work is cancelled when the ViewModel is cleared.
 * Save, clear and delete hand their callbacks back on the main thread once the repository call
 * returns. The badge count lives in the application's appContext.intruderCount and is written from
 * the background with postValue.
 */
package com.rallevex.gallery.ui.pwd.security

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.crypto.BillingManager
import app.intruder.Intruder
import app.intruder.IntruderRepository
import com.rallevex.gallery.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class provides business-layer functions for the [IntruderRepository] class.
 */
class IntrudersCaptureViewModel(
    private val repository: IntruderRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * distinctUntilChanged drops emissions equal to the previous list, so observers skip redundant
     * refreshes.
     */
    val intruders: LiveData<List<Intruder>> = repository.allIntruders.distinctUntilChanged()

    fun saveCapture(path: String, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            // One timestamp feeds both createTime and modifyTime, so a new capture starts with
            // equal values.
            val now = System.currentTimeMillis()
            repository.insert(
                Intruder(
                    path = path,
                    createTime = now,
                    modifyTime = now
                )
            )
            // The callback runs only if the repository call did not throw and the scope was not
            // cancelled.
            withContext(Dispatchers.Main.immediate) {
                callback()
            }
        }
    }

    fun clearCaptures(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            repository.deleteAll()
            withContext(Dispatchers.Main.immediate) {
                callback()
            }
        }
    }

    fun deleteCapture(id: Long, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            repository.deleteById(id)
            withContext(Dispatchers.Main.immediate) {
                callback()
            }
        }
    }

    fun updateBadgeCount() {
        // Free users return early, so the badge count is never refreshed for them.
        if (BillingManager.isFree()) return

        viewModelScope.launch(Dispatchers.Default) {
            val count = repository.countNew()
            (getApplication<App>())
                .appContext
                .intruderCount
                .postValue(count)
        }
    }

    /**
     * Unlike updateBadgeCount, this has no free-tier check and posts 0 directly rather than
     * recounting.
     */
    fun clearAllCaptures() {
        viewModelScope.launch(Dispatchers.Default) {
            repository.markAllRead()
            (getApplication<App>())
                .appContext
                .intruderCount
                .postValue(0)
        }
    }
}
