/*
 * Holds video preview state that must outlive configuration changes: whether playback is on, the
 * current position and the media item. Position and media also live in the SavedStateHandle, so
 * they come back after the process is recreated.
 */
package app.player.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

public class VideoPreviewViewModel extends AndroidViewModel {
    
    private final SavedStateHandle savedState;
    
    private final MutableLiveData<Boolean> playingState;
    
    private int position;
    
    private final MutableLiveData mediaData;
    
    public VideoPreviewViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        savedState = savedStateHandle;
        // Starts as playing; it is not saved, so it resets to true after recreation.
        playingState = new MutableLiveData<>(Boolean.TRUE);
        Integer num = (Integer) savedStateHandle.get("position");
        // Restores the saved position, or 0 when nothing was saved.
        position = (num != null ? num.intValue() : 0);
        // LiveData bound to the "media" key; values set on it are written into the saved state.
        mediaData = savedStateHandle.getLiveData("media");
    }
    
    public final MutableLiveData getMediaData() {
        return mediaData;
    }
    
    public final int getPosition() {
        return position;
    }
    
    public final MutableLiveData<Boolean> getPlayingState() {
        return playingState;
    }
    
    public final void setPosition(int i) {
        // The value is written to both the field and the saved state so the getter and any later
        // restore agree.
        position = i;
        savedState.set("position", Integer.valueOf(i));
    }
}
