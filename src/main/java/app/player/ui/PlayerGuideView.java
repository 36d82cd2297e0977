/*
 * Shows a full-screen overlay that walks the user through player gesture hints one at a time, then
 * fades itself out and removes itself from its parent. startBrightnessTour runs brightness, volume
 * and playback speed; startForwardRewindTour runs forward/rewind, then scale. Each guide fades in,
 * and after a delay or a tap showNextGuide fades it out, hides every guide layout and picks the
 * next guide from the new step, or calls fadeOut when no guide matches. The step counter, the busy
 * flag and the main-thread handler are shared by all these calls, and taps are ignored while a
 * fade is running.
 */
package app.player.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.rallevex.gallery.R;

import app.locale.ClickDebounce;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PlayerGuideView extends FrameLayout {
    
    /**
     * Root returned by an inflate with attachToRoot true, so it is this view itself; every guide
     * and Lottie view is looked up from it by id.
     */
    private final View guideLayout;
    
    /**
     * Cleared once fadeOut invokes it and again on detach, so a listener set once fires at most
     * one time.
     */
    private Function0 dismissListener;
    
    /**
     * Numbers the guide on screen: 0 to 2 in the brightness tour, 10 and 11 in the forward/rewind
     * tour. showNextGuide increments it before choosing, so reaching 3 or 12 ends the tour.
     */
    private int step;
    
    private final boolean isRtl;
    
    /**
     * True from the start of a tour or transition until the fade-in finishes, so a tap cannot
     * start a second transition over a running one. It stays true after the last guide, so taps
     * during the closing fade do nothing.
     */
    private boolean busy;
    
    private final Handler main;
    
    private final long autoHideDelay;
    
    private final long fadeDuration;
    
    public PlayerGuideView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        guideLayout = inflater.inflate(R.layout.layout_player_guide, this, true);
        Configuration config = getResources().getConfiguration();
        int layoutDirection = config.getLayoutDirection();
        // Read once at construction; in right-to-left layouts some Lottie hints are mirrored with
        // scaleX -1.
        isRtl = (layoutDirection == View.LAYOUT_DIRECTION_RTL);
        // Runs the delayed auto-advance runnables; removeCallbacksAndMessages(null) on it cancels
        // every pending advance at once.
        main = new Handler(Looper.getMainLooper());
        // Milliseconds: after its 300 ms fade-in, a guide stays fully visible for 1600 ms before
        // it advances on its own.
        autoHideDelay = 1600;
        fadeDuration = 300;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        View contentView = guideLayout.findViewById(R.id.content);
        // A tap skips the rest of the wait, but only between transitions. The pending auto-advance
        // is dropped first so it cannot advance a second time after the tap.
        ClickDebounce.click(contentView, (view) -> {
            if (!busy) {
                main.removeCallbacksAndMessages(null);
                showNextGuide();
            }
            return Unit.INSTANCE;
        });
    }
    
    private final void fadeOut() {
        // The listener is called when the exit fade starts, not when the view is finally removed.
        Function0 listener = dismissListener;
        if (listener != null) {
            listener.invoke();
        }
        dismissListener = null;
        // Drops any pending auto-advance so no guide step runs during or after the exit fade.
        main.removeCallbacksAndMessages(null);
        ObjectAnimator out = ObjectAnimator.ofFloat((Object) this, "alpha", new float[]{1f, 0f});
        out.setDuration(fadeDuration);
        out.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                // The view removes itself only when its parent is a ViewGroup; otherwise it stays
                // attached at alpha 0.
                ViewParent parent = getParent();
                ViewGroup viewGroup = (parent instanceof ViewGroup ? (ViewGroup) parent : null);
                if (viewGroup != null) {
                    viewGroup.removeView(PlayerGuideView.this);
                }
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        out.start();
    }
    
    /**
     * 显示某个引导项：执行 fadeIn 动画，动画结束后等待 autoHideDelay 自动隐藏
     */
    private final void fadeIn(View target, int expectStep) {
        // Animates only alpha; callers first set the guide to alpha 0 and VISIBLE so the fade
        // starts from invisible.
        ObjectAnimator in = ObjectAnimator.ofFloat((Object) target, "alpha", new float[]{0f, 1f});
        in.setDuration(fadeDuration);
        in.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                // Taps are accepted again only once the guide is fully shown.
                busy = false;
                // Example: with the brightness guide shown and expectStep 0, a tap that moves step
                // to 1 within 1600 ms makes this runnable see 1 and do nothing.
                main.postDelayed(() -> {
                    // only advance if the user has not moved on in the meantime
                    if (step == expectStep) {
                        showNextGuide();
                    }
                }, autoHideDelay);
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        in.start();
    }
    
    /**
     * 淡出当前步骤
     */
    private final void showNextGuide() {
        // Incremented first, so the switch below uses step - 1 to find the guide being left and
        // the end listener uses step to choose the next one.
        step++;
        busy = true;
        View currentView;
        // Picks the layout of the guide that is being faded out; during a tour step - 1 is 0, 1,
        // 2, 10 or 11.
        switch (step - 1) {
            case 0:
                currentView = guideLayout.findViewById(R.id.layout_brightness_guide);
                break;
            case 1:
                currentView = guideLayout.findViewById(R.id.layout_volume_guide);
                break;
            case 2:
                currentView = guideLayout.findViewById(R.id.layout_playbackspeed_guide);
                break;
            case 10:
                currentView = guideLayout.findViewById(R.id.layout_forward_rewind_guide);
                break;
            case 11:
                currentView = guideLayout.findViewById(R.id.layout_scale_guide);
                break;
            default:
                currentView = null;
                break;
        }
        ObjectAnimator out = ObjectAnimator.ofFloat((Object) currentView, "alpha", new float[]{1f, 0f});
        out.setDuration(fadeDuration);
        out.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                // Every guide layout is set GONE, not only the one that faded, so afterwards only
                // the next guide can be visible.
                for (Number id : (Iterable<Number>) (Iterable) CollectionsKt.listOf(new Integer[]{
                                R.id.layout_brightness_guide,
                                R.id.layout_volume_guide,
                                R.id.layout_playbackspeed_guide,
                                R.id.layout_forward_rewind_guide,
                                R.id.layout_scale_guide})) {
                    int n = id.intValue();
                    guideLayout.findViewById(n).setVisibility(View.GONE);
                }
                // Only 1, 2 and 11 have a following guide. For example, leaving playback speed
                // gives step 3 and leaving scale gives 12; both fall to default and close the
                // overlay.
                switch (step) {
                    case 1:
                        showVolumeGuide();
                        break;
                    case 2:
                        showPlaybackSpeedGuide();
                        break;
                    case 11:
                        showScaleGuide();
                        break;
                    default:
                        fadeOut();
                        break;
                }
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        out.start();
    }
    
    private final void showBrightnessGuide() {
        View guideView = guideLayout.findViewById(R.id.layout_brightness_guide);
        // Starts transparent but visible so fadeIn can take it from 0 to 1.
        guideView.setAlpha(0.0f);
        guideView.setVisibility(View.VISIBLE);
        LottieAnimationView lottie0 = guideLayout.findViewById(R.id.lottie_brightness);
        if (isRtl) {
            lottie0.setScaleX(-1);
        }
        // Repeat count 0 plays the hint animation once.
        lottie0.setRepeatCount(0);
        lottie0.playAnimation();
        LottieAnimationView lottie1 = guideLayout.findViewById(R.id.lottie_brightness2);
        lottie1.setRepeatCount(0);
        lottie1.playAnimation();
        // The 0 must equal the step set by startBrightnessTour, or the delayed auto-advance never
        // fires.
        fadeIn(guideView, 0);
    }
    
    private final void showForwardRewindGuide() {
        View target = guideLayout.findViewById(R.id.layout_forward_rewind_guide);
        target.setAlpha(0.0f);
        target.setVisibility(View.VISIBLE);
        LottieAnimationView lottie = guideLayout.findViewById(R.id.lottie_forward_rewind);
        lottie.setRepeatCount(0);
        lottie.playAnimation();
        // 10 matches the step set by startForwardRewindTour.
        fadeIn(target, 10);
    }
    
    private final void showPlaybackSpeedGuide() {
        View target = guideLayout.findViewById(R.id.layout_playbackspeed_guide);
        target.setAlpha(0.0f);
        target.setVisibility(View.VISIBLE);
        LottieAnimationView lottie = guideLayout.findViewById(R.id.lottie_playbackspeed);
        lottie.setRepeatCount(0);
        lottie.playAnimation();
        LottieAnimationView lottie2 = guideLayout.findViewById(R.id.lottie_playbackspeed2);
        if (isRtl) {
            lottie2.setScaleX(-1);
        }
        // -1 repeats this animation indefinitely, while the other hints play once.
        lottie2.setRepeatCount(-1);
        lottie2.playAnimation();
        // Each fadeIn step argument equals the value showNextGuide has just set before it calls
        // this method: 2 here, 11 for scale, 1 for volume.
        fadeIn(target, 2);
    }
    
    private final void showScaleGuide() {
        View target = guideLayout.findViewById(R.id.layout_scale_guide);
        target.setAlpha(0.0f);
        target.setVisibility(View.VISIBLE);
        LottieAnimationView lottie = guideLayout.findViewById(R.id.lottie_scale);
        lottie.setRepeatCount(0);
        lottie.playAnimation();
        LottieAnimationView lottie1 = guideLayout.findViewById(R.id.lottie_scale2);
        lottie1.setRepeatCount(0);
        lottie1.playAnimation();
        fadeIn(target, 11);
    }
    
    private final void showVolumeGuide() {
        View target = guideLayout.findViewById(R.id.layout_volume_guide);
        target.setAlpha(0.0f);
        target.setVisibility(View.VISIBLE);
        LottieAnimationView lottie = guideLayout.findViewById(R.id.lottie_volume);
        if (isRtl) {
            lottie.setScaleX(-1);
        }
        lottie.setRepeatCount(0);
        lottie.playAnimation();
        LottieAnimationView lottie1 = guideLayout.findViewById(R.id.lottie_volume2);
        lottie1.setRepeatCount(0);
        lottie1.playAnimation();
        fadeIn(target, 1);
    }
    
    /**
     * 可选的消失回调
     */
    public final Function0 getDismissListener() {
        return dismissListener;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending auto-advances and drops the listener so nothing runs after the view
        // leaves the window, whether fadeOut or the host removed it.
        super.onDetachedFromWindow();
        dismissListener = null;
        main.removeCallbacksAndMessages(null);
    }
    
    public final void setDismissListener(Function0 dismissListener) {
        // A listener set after fadeOut has started is never called, since fadeOut reads the field
        // only once.
        this.dismissListener = dismissListener;
    }
    
    /**
     * Reset to the first step and show player guides.
     */
    public final void startBrightnessTour() {
        // Resets the step and marks the view busy before the first fade-in, so taps are ignored
        // until the brightness guide is fully shown.
        step = 0;
        busy = true;
        showBrightnessGuide();
    }
    
    public final void startForwardRewindTour() {
        // Starts at 10 so the cases for 10 and 11 in showNextGuide run this tour apart from steps
        // 0 to 2.
        step = 10;
        busy = true;
        showForwardRewindGuide();
    }
}
