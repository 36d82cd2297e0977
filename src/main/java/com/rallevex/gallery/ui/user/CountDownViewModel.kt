/*
 * Runs a seconds countdown exposed through LiveData. Each start cancels the previous job, posts
 * the remaining seconds once per second on a background dispatcher, and finally posts -1, the same
 * value it starts with. Because the job runs in viewModelScope, it stops when the view model is
 * cleared.
 */
package com.rallevex.gallery.ui.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountDownViewModel(application: Application) : AndroidViewModel(application) {
    val remainingSeconds = MutableLiveData(-1)
    private var countDownJob: Job? = null

    /**
     * With the default of 59, it posts 59 down to 1 and then -1 about 59 seconds later. If seconds
     * is 0 or less, -1 is posted at once.
     */
    fun startCountDown(seconds: Int=59) {
        cancelCountDown()

        val countDown = seconds
        countDownJob = viewModelScope.launch(Dispatchers.Default) {
                for (remaining in countDown downTo 1) {
                    // postValue is needed off the main thread, and observers may see closely
                    // spaced values coalesced.
                    remainingSeconds.postValue(remaining)
                    delay(1000L)
                }
                remainingSeconds.postValue(-1)
            }

    }

    /**
     * Cancelling does not post -1, so remainingSeconds keeps the last number that was posted.
     */
    fun cancelCountDown() {
        countDownJob?.let {
            runCatching {
                it.cancel()
            }
        }
    }
}
