package com.rallevex.media.preview;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import ih.l_2;

/**
 * Holds the item list that MediaPreviewActivity observes. results starts without a value, so
 * nothing is shown until one is set.
 */
public class MediaPreviewViewModel extends AndroidViewModel {
    private final SavedStateHandle savedStateHandle;
    private final MutableLiveData results;

    public final MutableLiveData getResults() {
        return this.results;
    }

    public MediaPreviewViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        l_2.g(application, "application");
        l_2.g(savedStateHandle, "savedStateHandle");

        this.savedStateHandle = savedStateHandle;
        this.results = new MutableLiveData();
    }
}
