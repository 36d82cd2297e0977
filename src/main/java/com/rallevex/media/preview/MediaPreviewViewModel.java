/*
 * Exposes a results LiveData for the preview screen. The constructor requires a non-null
 * Application and SavedStateHandle.
 */
package com.rallevex.media.preview;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

public class MediaPreviewViewModel extends AndroidViewModel {
    private final SavedStateHandle savedStateHandle;
    private final MutableLiveData results;

    public final MutableLiveData getResults() {
        return this.results;
    }

    public MediaPreviewViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        this.savedStateHandle = savedStateHandle;
        // Starts with no value, so MediaPreviewActivity's observer runs only after something sets
        // results.
        this.results = new MutableLiveData();
    }
}
