package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the player control views and has no bound variables. Many fields share a type: two scrims,
 * two buffering indicators and seven TextViews. Only the constructor argument order ties each of
 * these fields to its view.
 */
public abstract class PlayerControlsBinding extends androidx.databinding.o_2 {
    public final View controlsScrim;
    public final View controlsScrim2;
    public final MaterialButton fullscreenButton;
    public final MaterialButton settingsButton;
    public final ConstraintLayout progressLayout;
    public final LinearLayout titleBar;
    public final LinearProgressIndicator bufferingProgress;
    public final LinearProgressIndicator bufferingProgress2;
    public final SeekBar playerProgress;
    public final TextView progressText;
    public final TextView durationText;
    public final TextView speedText;
    public final TextView playerMessage;
    public final TextView playerMessage2;
    public final TextView playerMessage3;
    public final TextView playerMessage4;

    /**
     * Keep this parameter order in step with the subclass call. A swap between same-typed views
     * compiles and only shows up on screen.
     */
    protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, View controlsScrim, View controlsScrim2, MaterialButton fullscreenButton, MaterialButton settingsButton, ConstraintLayout progressLayout, LinearLayout titleBar, LinearProgressIndicator bufferingProgress, LinearProgressIndicator bufferingProgress2, SeekBar playerProgress, TextView progressText, TextView durationText, TextView speedText, TextView playerMessage, TextView playerMessage2, TextView playerMessage3, TextView playerMessage4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsScrim = controlsScrim;
        this.controlsScrim2 = controlsScrim2;
        this.fullscreenButton = fullscreenButton;
        this.settingsButton = settingsButton;
        this.progressLayout = progressLayout;
        this.titleBar = titleBar;
        this.bufferingProgress = bufferingProgress;
        this.bufferingProgress2 = bufferingProgress2;
        this.playerProgress = playerProgress;
        this.progressText = progressText;
        this.durationText = durationText;
        this.speedText = speedText;
        this.playerMessage = playerMessage;
        this.playerMessage2 = playerMessage2;
        this.playerMessage3 = playerMessage3;
        this.playerMessage4 = playerMessage4;
    }
}
