/*
 * Adapts a Material slider change listener to the video preview fragment, forwarding each new
 * value and whether the user made the change.
 */
package app.player.ui;

import com.google.android.material.slider.Slider;

import com.rallevex.media.preview.MediaPreviewVideoFragment;

public final class PreviewSliderBridge implements com.google.android.material.slider.BaseOnChangeListener {
    
    public final MediaPreviewVideoFragment callback;
    
    public PreviewSliderBridge(MediaPreviewVideoFragment callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // The generic listener receives the slider as Object, so it is cast back to Slider here.
        onSliderChanged((Slider) slider, value, fromUser);
    }
    
    public final void onSliderChanged(Slider slider, float value, boolean fromUser) {
        callback.onSliderValueChanged(value, fromUser);
    }
}
