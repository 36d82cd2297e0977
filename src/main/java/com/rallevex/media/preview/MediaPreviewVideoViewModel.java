/*
 * Holds playback state for a video preview. The observable fields are the ready item, position,
 * duration and a playing-state flag. The playing and muted booleans are plain fields, read and
 * written directly without notifying observers.
 */
package com.rallevex.media.preview;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media2.MediaItem2;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPreviewVideoViewModel extends AndroidViewModel {
    private final MutableLiveData<Long> duration;
    private final MutableLiveData<Boolean> playingState;
    /**
     * Created without a value, so observers receive nothing until an item is set. position and
     * duration start at 0, and playingState starts at false.
     */
    private final MutableLiveData<MediaItem2> ready;
    private final MutableLiveData<Long> position;
    /**
     * Kept separate from playingState; setting one does not update the other.
     */
    private boolean playing;
    private boolean muted;

    public final MutableLiveData<MediaItem2> getReady() {
        return this.ready;
    }

    public final MutableLiveData<Long> getDuration() {
        return this.duration;
    }

    public final MutableLiveData<Long> getPosition() {
        return this.position;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final MutableLiveData<Boolean> getPlayingState() {
        return this.playingState;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public MediaPreviewVideoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.ready = new MutableLiveData<>();
        Long zero = 0L;
        this.position = new MutableLiveData(zero);
        this.duration = new MutableLiveData(zero);
        this.playingState = new MutableLiveData(Boolean.FALSE);
    }
}
