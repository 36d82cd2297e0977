/*
 * Wraps an inflated full-screen layout with a lock toggle button. The button appears on each touch
 * down or up and hides itself three seconds after the last such touch. A click on the button flips
 * the toggled state and its icon. While toggled, onTouch returns true and consumes touches on the
 * container. A single Timer field is replaced on each counted touch and is cancelled when the view
 * detaches.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.rallevex.gallery.R;

import java.util.Timer;
import java.util.TimerTask;

public class AutoHideButtonLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    private Activity activity;
    private final ImageButton toggleButton;
    private boolean toggled = false;
    private Timer hideTimer;

    public AutoHideButtonLayout(Context context){
        this(context, null);
        // Only this constructor sets activity. The hide timer posts through the view instead.
        activity = (Activity) context;
    }
    public AutoHideButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.lib_web_fullscreen, this);

        findViewById(R.id.fullscreen_container).setOnTouchListener(this);

        toggleButton = findViewById(R.id.btn_screen_lock);
        toggleButton.setOnClickListener(this);
        // The button stays hidden until the first touch on the container shows it.
        toggleButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == toggleButton.getId()){
            toggled = !toggled;

            int imageId;
            if(toggled)
                imageId = R.drawable.ic_web_screen_locked;
            else
                imageId = R.drawable.ic_web_screen_unlocked;

            toggleButton.setImageResource(imageId);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        // Moves and other actions neither restart the countdown nor get consumed.
        if(action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP)
            return false;

        // Cancelling the previous timer restarts the three-second countdown, so taps at 0 s and 2
        // s hide the button at 5 s.
        if(hideTimer != null){
            hideTimer.cancel();
            hideTimer = null;
        }

        toggleButton.setVisibility(View.VISIBLE);

        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {

            private void hideButton(){
                toggleButton.setVisibility(View.GONE);
            }

            @Override
            public void run() {
                // The TimerTask runs on the timer's own background thread, so the visibility
                // change is posted to the view's UI thread.
                AutoHideButtonLayout.this.post(this::hideButton);
            }
        }, 3000);

        return toggled;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(hideTimer != null){
            hideTimer.cancel();
            hideTimer = null;
        }
        // Cancelling the timer drops any pending hide, so the button is hidden here directly.
        toggleButton.setVisibility(View.GONE);
    }
}
