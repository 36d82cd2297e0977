/*
 * Plays a content Uri with ExoPlayer into a TextureView inside a zoomable GestureFrameLayout, and
 * keeps the host's control views in step with the player. The host calls bind first, because
 * binding is lateinit, then initPlayer; playNewUri swaps sources on the same player, and the host
 * forwards rotations to onConfigurationChanged. Touches on the surface frame pass through
 * handleTouch into down, move and up handlers. These choose between horizontal seek, edge volume
 * or brightness swipes, double-tap skips and a long press for 2x speed with a swipe lock, and they
 * share the down snapshot, isSeeking and the speed flags. Player events feed onPlaybackReady,
 * onPlaybackEnded and video sizing, while a one-second task on the main handler refreshes the seek
 * bar and time labels during playback. A lifecycle pause pauses playback; destroy releases the
 * player and clears every pending post unless the activity is only changing configuration.
 */
package com.rallevex.media.preview

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.LottieAnimationView
import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.google.android.material.button.MaterialButton
import com.rallevex.gallery.R

import app.locale.onDebouncedClick as setOnClickListenerThrottle

import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State

import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import logging.Logger

import androidx.media3.datasource.ContentDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

/**
 * Drives a video view: player setup, play/pause, seeking, double-tap and swipe gestures,
 * long-press 2x speed, volume/brightness swipes and the visibility of the controls.
 */
class VideoPlayerManager(
    private val activity: Activity,
    private val option: Option,
) : SeekBar.OnSeekBarChangeListener {

    companion object {
        /**
         * Formats whole seconds as MM:SS, or as HH:MM:SS from one hour up; forceH adds a "0:"
         * prefix below an hour. Example: 65 gives "01:05", or "0:01:05" with forceH, and 3725
         * gives "01:02:05". Digits are formatted with the default locale.
         */
        fun format(seconds: Int, forceH: Boolean = false): String {
            val result = StringBuilder(8)
            val hours = seconds / 3600
            val minutes = seconds % 3600 / 60
            val secs = seconds % 60
            if (seconds >= 3600) {
                result.append(String.format(Locale.getDefault(), "%02d", hours)).append(":")
            } else if (forceH) {
                result.append("0:")
            }
            result.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
            result.append(String.format(Locale.getDefault(), "%02d", secs))
            return result.toString()
        }

        /** Runs [callback] once, on the next global layout of this view. */
        fun View.addGlobalLayoutCallback(callback: () -> Unit) {
            val view = this
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself before the callback runs, so it fires once even
                    // if the callback triggers another layout.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    callback()
                }
            })
        }
    }

    /**
     * Set when a second pointer lands or a horizontal seek swipe starts; handleUp clears it at the
     * end of every gesture and reads it for the down-fling check.
     */
    private var gestureConsumed: Boolean = false
    /**
     * Becomes true after the player first reports a video size. Until then onConfigurationChanged
     * returns early, because adjustVideoSize needs that size.
     */
    private var videoSizeReady: Boolean = false
    private var longPressStartTime: Long = 0
    /**
     * True while 2x is locked. The next long press then starts already armed, and releasing
     * without a downward swipe keeps 2x.
     */
    private var speedLocked = false
    /**
     * True from a long press until the finger lifts. It routes moves to the lock/unlock logic and
     * keeps the double-tap detector from seeing the press.
     */
    private var speedGestureActive = false
    /**
     * During a 2x press, says whether releasing now locks 2x (true) or falls back to 1x (false).
     */
    private var swipeLockActive = false
    /**
     * Baseline for the lock swipe. handleMove drags it along with motion opposite to the threshold
     * direction, so the 100 px is measured from the furthest point reached.
     */
    private var lastRawY: Float = 0f
    /**
     * Set once a move shows more than one pointer, and cleared on the next down. It blocks seek
     * and side swipes during a pinch and enables the zoom tip.
     */
    private var multiTouch: Boolean = false
    private var playRequested: Boolean = false
    private var callbacks: Callbacks? = null

    /**
     * [binding] holds references to the shared player layout views.
     * Initialise it via [bind] before using any other method.
     */
    private lateinit var binding: Binding

    /**
     * Only 0, 1 and 2 are acted on: applyOrientation maps 1 to sensor and 0 to unspecified, and
     * adjustVideoSize follows the video's shape when the value is 2.
     */
    private var orientationMode: Int = 0
    private var isRtl: Boolean = false
    /**
     * Mirrors the last setControlsHidden call. While true, the seek bar has no listener except
     * during a drag.
     */
    private var controlsHidden = false
    /**
     * Tracks whether playback is wanted. togglePlayPause flips it before delegating, and
     * pauseVideo and onResumeVideo set it again once a player exists.
     */
    private var isPlaying: Boolean = false
    /**
     * Guards the one-time setup in onPlaybackReady. onResumeVideo sets it and playNewUri clears
     * it.
     */
    private var playerReady = false
    /**
     * True during a seek bar drag or a horizontal swipe seek. It stops updateProgress from
     * overwriting the bar and keeps the seek views visible while the controls hide.
     */
    private var isSeeking = false
    /**
     * The side locked for a vertical swipe, chosen once per gesture in handleMove and cleared in
     * handleUp.
     */
    private var leftSwipe: Boolean = false
    private var rightSwipe: Boolean = false
    /**
     * Real display size in pixels, written by adjustVideoSize, so these stay 0 until the first
     * video size arrives.
     */
    private var screenWidth: Int = 0
    /**
     * Horizontal swipe length that maps to the full duration; adjustVideoSize sets it to half the
     * width in landscape and 80% in portrait.
     */
    private var maxSwipeDistance: Int = 0
    private var screenHeight: Int = 0
    /**
     * Whole seconds, the same unit as the seek bar's progress and max.
     */
    private var currentSecond: Int = 0
    private var durationSecond: Int = 0
    /**
     * Eight density-independent pixels, converted in bind. A move must pass it before it counts as
     * a seek or side swipe.
     */
    private var touchSlop: Float = 0f
    /**
     * Touch-down snapshot of raw screen coordinates, wall-clock time and player position; swipe
     * seeks are measured from downPosition.
     */
    private var downRawX = 0f
    private var downRawY: Float = 0f
    private var downTime: Long = 0
    private var downPosition: Long = 0
    private var player: ExoPlayer? = null
    /**
     * Pixels of downward travel required by the down-fling check in handleUp.
     */
    private var flingThreshold = 100f
    /**
     * Video width and height from the player's last size report; adjustVideoSize derives the
     * aspect ratio from it.
     */
    private var videoSize = Point(0, 0)

    /**
     * Main-looper handler for the progress ticks and the scale tip, created on first use.
     */
    private val lazyHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each feature has its own handler, so removeCallbacksAndMessages(null) cancels only that
     * feature's pending posts. The no-argument Handler binds to the looper of the thread that
     * constructs this manager.
     */
    private var seekHandler: Handler = Handler()
    private var speedHandler: Handler = Handler()
    private var brightnessHandler: Handler = Handler()
    private var volumeHandler: Handler = Handler()
    private var forwardHandler: Handler = Handler()
    private var rewindHandler: Handler = Handler()

    /**
     * Raw pixels of vertical travel, counted from the furthest point, that arm or disarm the 2x
     * lock.
     */
    private val swipeLockThreshold = 100f

    /* ─── Volume / Brightness ────────────────────────────────────────────── */

    private val sideController = VolumeBrightnessController(activity) { level, type ->
        if (type == "brightness") {
            // Any type other than "brightness" is treated as volume. The overlay is made fully
            // opaque on every update, undoing any fade in progress.
            binding.layoutBrightness?.visibility = View.VISIBLE
            binding.layoutBrightness?.alpha = 1f

            binding.progressBrightness?.max = 100
            binding.progressBrightness?.progress = level

            // Dropping the pending fade before posting a new one makes the overlay fade 1 s after
            // the last level change rather than the first.
            brightnessHandler.removeCallbacksAndMessages(null)

            brightnessHandler.postDelayed({
                binding.layoutBrightness?.animate()?.alpha(0f)
            }, 1000)
        } else {
            // Same show-then-fade pattern on its own handler, so the volume and brightness
            // overlays time out independently.
            binding.layoutVolume?.visibility = View.VISIBLE
            binding.layoutVolume?.alpha = 1f

            binding.progressVolume?.max = 100
            binding.progressVolume?.progress = level

            volumeHandler.removeCallbacksAndMessages(null)

            volumeHandler.postDelayed({
                binding.layoutVolume?.animate()?.alpha(0f)
            }, 1000)
        }
    }

    /* ─── Scale tip ──────────────────────────────────────────────────────── */

    private val hideScaleTipRunnable = Runnable { hideScaleTip() }

    /**
     * Single instances are kept so removeCallbacks can cancel exactly these posts; progressTask
     * reposts itself through scheduleProgressUpdate.
     */
    private val progressTask = Runnable { updateProgress() }

    /**
     * Stored by setPlaybackSpeed. The long-press gesture sets the player's speed directly and does
     * not update this field.
     */
    private var playbackSpeed: Float = 1f

    /* ─── Lifecycle ──────────────────────────────────────────────────────── */

    /**
     * Call this from [Activity.onCreate] after setContentView.
     *
     * @param binding   Views that live in the shared player layout.
     * @param lifecycleOwner  Activity (or Fragment) whose lifecycle pauses and releases the player.
     * @param callback  Registers the host's callbacks.
     */
    fun bind(
        binding: Binding,
        lifecycleOwner: LifecycleOwner?,
        callback: Callbacks.() -> Unit
    ) {
        // Assigned first, because every other method reads binding.
        this.binding = binding
        // Callbacks has private setters, so handlers can only be registered inside this apply
        // block through its named functions.
        callbacks = Callbacks().apply(callback)
        isRtl = activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // A lifecycle pause pauses playback; destroy calls releaseAll, which does nothing while
        // the activity is changing configuration.
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@VideoPlayerManager.releaseAll()
            }

            override fun onPause(owner: LifecycleOwner) {
                this@VideoPlayerManager.pause()
            }
        })

        touchSlop = 8 * activity.resources.displayMetrics.density

        /* — Orientation — */
        applyOrientation()

        /* — Auto-hide bar — */
        if (option.initAutoHideBar) {
            // Fades the controls out 2 s after binding, through setControlsHidden.
            Handler().postDelayed(
                { setControlsHidden(true) },
                2000
            )
        }

        /* — Brightness — */
        if (option.brightness >= 0f) {
            // Window brightness uses a 0–1 scale; a negative option leaves the window's brightness
            // untouched.
            val attributes = activity.window.attributes
            attributes.screenBrightness = option.brightness
            activity.window.attributes = attributes
        }

        /* — Click listeners — */
        binding.videoPlayPause?.setOnClickListenerThrottle { togglePlayPause() }

        // With a second pause icon configured, this button toggles. Without one it only starts
        // playback, since onResumeVideo hides it while playing.
        binding.videoPlay?.setOnClickListenerThrottle {
            if (option.icPause2Id > 0) {
                togglePlayPause()
            } else if (!isPlaying) {
                togglePlayPause()
            }
        }
        binding.videoPrevFile?.setOnClickListenerThrottle {
            callbacks?.onPrevFile?.invoke()
        }
        binding.videoNextFile?.setOnClickListenerThrottle {
            callbacks?.onNextFile?.invoke()
        }

        // The speed overlay starts hidden, with its animations paused, until a long press.
        binding.layoutPlaybackspeed?.visibility = View.GONE

        binding.lottiePlaybackspeed?.pauseAnimation()
        binding.lottieSwipe?.pauseAnimation()
    }

    /**
     * Only user drags seek; progress set in code (updateProgress, seekTo) arrives with fromUser
     * false and is ignored. Each change pauses playback and restarts the 100 ms resume timer.
     */
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        if (player != null && fromUser) {
            seekTo(progress)
            delayResume()
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        isSeeking = true
    }

    /**
     * Releasing the bar always ends in playback: if already playing it resumes, and if paused
     * togglePlayPause starts it. If the controls hid during the drag, the listener that
     * setControlsHidden kept is removed now.
     */
    override fun onStopTrackingTouch(bar: SeekBar) {
        val p = player ?: return
        if (isPlaying) {
            p.setPlayWhenReady(true)
        } else {
            togglePlayPause()
        }
        isSeeking = false
        if (controlsHidden) bar.setOnSeekBarChangeListener(null)
    }

    /* ─── Playback controls (called by host or internal touch handlers) ── */

    fun setPlaybackSpeed(speed: Float) {
        // Takes effect on the current player at once; with no player, only the stored value
        // changes.
        playbackSpeed = speed
        player?.setPlaybackSpeed(speed)
    }

    fun stopPlayback() {
        player?.stop()
    }

    fun pause() {
        pauseVideo()
    }

    /**
     * Toggle play / pause.
     */
    fun togglePlayPause() {
        // isPlaying is flipped first, so the branch below follows the new state; playRequested
        // copies it.
        Logger.e("VideoPlayerManager") { "TogglePlayPause" }
        isPlaying = !isPlaying
        playRequested = isPlaying
        if (isPlaying) {
            onResumeVideo()
        } else {
            pauseVideo()
        }
    }

    /**
     * Forces landscape (2), portrait (1), or flips the current orientation (-1),
     * and marks the orientation as locked.
     */
    fun changeOrientation(orientation: Int = -1) {
        option.orientationLocked = true
        // Any value other than 1 or 2 flips the orientation: portrait becomes landscape, and
        // anything else becomes portrait. Setting orientationLocked makes later applyOrientation
        // calls return early.
        activity.requestedOrientation =
            if (orientation != 1 && (orientation == 2 || activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    /* ─── UI visibility controls ─────────────────────────────────────────── */

    /**
     * Show or hide all player UI elements with a fade animation.
     */
    private fun setControlsHidden(hidden: Boolean) {
        // The host callback fires before the fade starts; true means hidden.
        controlsHidden = hidden
        callbacks?.onControlsVisibilityChanged?.invoke(hidden)

        val alpha = if (hidden) 0f else 1f

        // videoPlay joins the fade only when a second pause icon is configured; otherwise play and
        // pause drive its visibility.
        val views = listOf(
            binding.videoPlayPause,
            if (option.icPause2Id > 0) binding.videoPlay else null,
            binding.videoSeekbar,
            binding.videoCurrTime,
            binding.videoDuration,
            binding.videoPrevFile,
            binding.videoNextFile,
        )
        // The extra views fade in and out but keep their clickability, because the click loop
        // below covers only the main list.
        for (view in views + binding.videoBarOtherViews) {
            // 拖动进度时保留进度条和时间
            if (alpha == 0f && isSeeking) {
                if (view == binding.videoSeekbar || view == binding.videoCurrTime || view == binding.videoDuration) {
                    continue
                }
            }
            view?.animate()?.alpha(alpha)?.start()
        }

        // A hidden bar gets no listener, so touches on it cannot seek. A drag in progress keeps it
        // until the touch ends.
        binding.videoSeekbar?.setOnSeekBarChangeListener(if (!controlsHidden || isSeeking) this else null)
        // Hidden controls stop being clickable, and become clickable again when shown.
        for (view in views) {
            if (view == null) continue
            view.isClickable = !controlsHidden
        }
    }

    /**
     * Must run after bind. The progress view and touch handling are wired before preparePlayer
     * creates the player, and the surface listener is set last. The player gets a Surface to draw
     * on only when onSurfaceTextureAvailable hands it one.
     */
    fun initPlayer(uri: Uri) {
        Logger.e("VideoPlayerManager") { "InitPlayer" }
        initProgressView()
        binding.videoSurfaceFrame.setOnClickListener { onVideoClick(it) }
        // Pinch zoom goes up to 6x; handleUp snaps zooms between 1x and 1.1x back to 1x.
        binding.videoSurfaceFrame.controller.settings.setZoomEnabled(true)
        binding.videoSurfaceFrame.controller.settings.setMaxZoom(6.0f)
        if (binding.tvScaleTip != null) {
            binding.videoSurfaceFrame.controller.addOnStateChangeListener(object : GestureController.OnStateChangeListener {
                override fun onStateReset(oldState: State, newState: State) {}

                override fun onStateChanged(state: State) {
                    // Only pinch-driven changes show the tip; a zoom of 2.46 shows "2.5X". Each
                    // change pushes the hide back to 600 ms after the latest one.
                    if (multiTouch) {
                        binding.tvScaleTip?.text = String.format(Locale.US, "%.1fX", state.zoom)
                        binding.tvScaleTip?.alpha = 1f
                        binding.tvScaleTip?.visibility = View.VISIBLE
                        lazyHandler.removeCallbacks(hideScaleTipRunnable)
                        lazyHandler.postDelayed(hideScaleTipRunnable, 600)
                    }
                }
            })
        }
        // Only double taps come from this detector; single taps and long presses come from the
        // frame's click listeners.
        val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                handleDoubleTap(e.rawX)
                return true
            }
        })
        // The touch listener returns false, so the frame still handles zoom, clicks and long
        // clicks after handleTouch has seen the event.
        binding.videoSurfaceFrame.setOnTouchListener { view, event -> onVideoTouch(gestureDetector, view, event) }
        binding.videoSurfaceFrame.setOnLongClickListener { onVideoLongClick(it) }
        preparePlayer(uri)
        binding.videoSurface.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var outputSurface: Surface? = null

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Wraps the texture in a Surface owned by this listener, released again when the
                // texture is destroyed.
                outputSurface = Surface(binding.videoSurface.surfaceTexture)
                player?.setVideoSurface(outputSurface)
            }

            // The player is detached before the Surface is released. Returning true lets the
            // TextureView release its SurfaceTexture.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player?.clearVideoSurface(outputSurface)
                outputSurface?.release()
                outputSurface = null
                return true
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * The host calls this after a rotation. Resizing uses the stored video size, and
     * initProgressView reattaches the seek bar listener and relabels the times.
     */
    fun onConfigurationChanged() {
        if (!videoSizeReady) return
        Logger.e("VideoPlayerManager") { "ConfigurationChanged" }
        adjustVideoSize()
        initProgressView()
        // resetState runs after the next layout, once the new surface size has been applied.
        binding.videoSurfaceFrame.addGlobalLayoutCallback {
            binding.videoSurfaceFrame.controller.resetState()
        }
    }

    /* ─── Nested classes ─────────────────────────────────────────────────── */

    class VolumeBrightnessController(
        val activity: Activity,
        private val mediaSideValue: (Int, String) -> Unit
    ) {
        /**
         * Set by startGesture at touch down; onSwipeDelta acts on whichever mode the last down
         * chose.
         */
        private var isBrightnessMode = false
        private var swipeRange = 0
        /**
         * Swipe offset at the last applied step. Each step uses the change since then, not the
         * total since touch down.
         */
        private var lastSwipeValue = 0f
        private var startLevel = -1
        /**
         * Brightness on the system 0–255 scale. It is read from settings only on the first
         * brightness gesture, then carried forward, so each swipe continues from the last level
         * this controller set.
         */
        private var cachedBrightness = -1

        /**
         * -100 marks the value as unseeded; adjustVolume seeds it from startLevel on the first
         * step of each gesture.
         */
        private var volumePercent: Float = -100f
        /**
         * Six density-independent pixels. Smaller changes leave lastSwipeValue alone, so they add
         * up until they pass this amount.
         */
        private val swipeThreshold: Float by lazy {
            6 * activity.resources.displayMetrics.density
        }

        /**
         * range is the shorter screen side passed in by handleTouch. Volume starts from the
         * stream's current level; brightness starts from the cached value.
         */
        fun startGesture(isLeft: Boolean, range: Int) {
            isBrightnessMode = isLeft
            swipeRange = range
            lastSwipeValue = 0f
            volumePercent = -100f

            if (isLeft) {
                if (cachedBrightness == -1) cachedBrightness = readSystemBrightness()
                startLevel = cachedBrightness
            } else {
                startLevel = readSystemVolume()
            }
        }

        fun onSwipeDelta(delta: Float) {
            if (abs(delta - lastSwipeValue) > swipeThreshold) {
                // Three fifths of the range is a full 100% swing, and upward motion (negative
                // delta) raises the level. Example: range 1080 gives 648 px, so moving 65 px up
                // past the last step yields a step of about +10.
                val step = -((delta - lastSwipeValue) / (swipeRange.toFloat() * 3 / 5) * 100)
                lastSwipeValue = delta
                if (isBrightnessMode) adjustBrightness(step)
                else adjustVolume(step)
            }
        }

        private fun adjustBrightness(step: Float) {
            // The percent step is scaled by 2.55 to the 0–255 range, then clamped. Example: 128
            // plus a +10 step gives 153.5, stored as 153 and reported as 60%.
            val level = min(255f, max(0f, (cachedBrightness + step * 2.55).toFloat()))
            cachedBrightness = level.toInt()
            val percent = (level / 255f * 100).toInt()
            mediaSideValue(percent, "brightness")
            val attributes = activity.window.attributes
            // The window attribute takes 0–1, so only this window's brightness changes and the
            // system setting stays as it was.
            attributes.screenBrightness = percent / 100f
            activity.window.attributes = attributes
        }

        private fun readSystemBrightness(): Int = try {
            Settings.System.getInt(
                activity.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (_: Settings.SettingNotFoundException) {
            // Fallback level used when the brightness setting cannot be read.
            70
        }

        private fun readSystemVolume(): Int =
            (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .getStreamVolume(AudioManager.STREAM_MUSIC)

        private fun adjustVolume(step: Float) {
            val audioManager =
                activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Returns without a change when the stream reports no usable range.
            if (maxVolume <= 0 || maxVolume > 1000) return

            if (volumePercent == -100f)
                // Seeded once per gesture. Example: max 15 and start 6 give 40%; a +10 step gives
                // 50% and level 7 (7.5 truncated), reported as 46%.
                volumePercent = startLevel.toFloat() / maxVolume * 100

            volumePercent = min(100f, max(0f, volumePercent + step))
            val newLevel =
                min(maxVolume, max(0, (volumePercent * maxVolume.toFloat() / 100).toInt()))

            (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .setStreamVolume(AudioManager.STREAM_MUSIC, newLevel, 0)
            // The reported percent comes from the level actually set, so it can sit below the
            // internal percent by the truncated part.
            val percent = (newLevel / maxVolume.toFloat() * 100).toInt()
            mediaSideValue(percent, "volume")
        }
    }

    /* ─── Binding: view references the host must supply ──────────────────── */

    data class Binding(
        val videoSurfaceFrame: GestureFrameLayout,
        val videoSurface: TextureView,
        val videoPlayPause: MaterialButton?,
        val videoPlay: View?,
        val videoSeekbar: SeekBar?,
        val videoCurrTime: TextView?,
        val videoDuration: TextView?,
        val videoPrevFile: View?,
        val videoNextFile: View?,

        val layoutPlaybackspeed: View?,
        val tvPlaybackspeed: TextView?,
        val lottiePlaybackspeed: LottieAnimationView?,
        val lottieSwipe: LottieAnimationView?,
        val layoutBrightness: View?,
        val progressBrightness: ProgressBar?,

        val layoutVolume: View?,
        val progressVolume: ProgressBar?,

        val layoutFastForward: View?,
        val lottieFastForward: LottieAnimationView?,

        val layoutRewind: View?,
        val lottieRewind: LottieAnimationView?,

        val tvScaleTip: TextView?,

        // Further views faded in and out together with the control bar.
        val videoBarOtherViews: List<View?>,
    )

    /* ─── Options: all configurable knobs supplied once at construction ───── */

    data class Option(
        val loopVideos: Boolean = false,
        var autoPlay: Boolean = true,
        val icPlayId: Int = 0,
        val icPauseId: Int = 0,
        val icPlay2Id: Int = 0,
        val icPause2Id: Int = 0,
        val initAutoHideBar: Boolean = true,
        var orientationLocked: Boolean = true,
        var brightness: Float = -1f,
        var allowDownGesture: Boolean = false,
    )

    /**
     * Holds the host's optional handlers. They are set through the same-named functions, called
     * inside bind's apply block, and each is invoked with ?.invoke, so an unset handler is
     * skipped.
     */
    class Callbacks {
        var onControlsVisibilityChanged: ((Boolean) -> Unit)? = null
            private set
        var onPrevFile: (() -> Unit)? = null
            private set
        var onNextFile: (() -> Unit)? = null
            private set
        var onSeekToStart: (() -> Unit)? = null
            private set
        var onSpeedChanged: ((Float) -> Unit)? = null
            private set
        var onTouchEvent: (() -> Unit)? = null
            private set
        var onError: ((Throwable, String) -> Unit)? = null
            private set

        fun onTouchEvent(function: () -> Unit) {
            onTouchEvent = function
        }

        fun onNextFile(function: () -> Unit) {
            onNextFile = function
        }

        fun onPrevFile(function: () -> Unit) {
            onPrevFile = function
        }

        fun onSpeedChanged(function: (Float) -> Unit) {
            onSpeedChanged = function
        }

        fun onControlsVisibilityChanged(function: (Boolean) -> Unit) {
            onControlsVisibilityChanged = function
        }

        fun onError(function: (Throwable, String) -> Unit) {
            onError = function
        }
    }

// ---------- Gesture-> Handlers ----------

    private fun handleDoubleTap(tapX: Float) {
        // The outer fifths of the width skip. Example: width 1080 gives 216, so x ≤ 216 goes back
        // and x ≥ 864 goes forward, and the middle toggles play. seekRelative mirrors the
        // direction in RTL.
        val leftBound = screenWidth / 5
        Logger.e("VideoPlayerManager") {
            "VideoPlayerManager------ handleDoubleTap  $screenWidth      $tapX   $leftBound   ${screenWidth - leftBound}"
        }
        when {
            tapX <= leftBound -> seekRelative(false)
            tapX >= screenWidth - leftBound -> seekRelative(true)
            else -> togglePlayPause()
        }
    }

    private fun onVideoClick(view: View) {
        toggleControls()
    }

    /**
     * handleTouch sees every event first. The detector is skipped during a 2x press so the press
     * cannot also register as a tap. Returning false keeps the frame's zoom and click handling
     * active.
     */
    private fun onVideoTouch(gestureDetector: GestureDetector, view: View, event: MotionEvent): Boolean {
        handleTouch(event)
        if (!speedGestureActive) gestureDetector.onTouchEvent(event)
        return false
    }

    private fun onVideoLongClick(view: View): Boolean {
        // Cancels a pending hint or hide left over from an earlier press.
        speedHandler.removeCallbacksAndMessages(null)

        // 已处于 2x 时长按：进入锁定态，下划解锁
        speedLocked = player?.playbackParameters?.speed == 2f
        // When the speed is already 2x, the press starts armed: releasing keeps 2x unless the
        // finger first swipes down to disarm.
        swipeLockActive = speedLocked
        player?.setPlaybackSpeed(2f)
        callbacks?.onSpeedChanged?.invoke(2f)

        if (speedLocked) {
            binding.tvPlaybackspeed?.text = activity.getString(R.string.play_speed_swipe_unlock)
            setSwipeAnimation(false)
            binding.lottieSwipe?.visibility = View.VISIBLE
            binding.lottiePlaybackspeed?.visibility = View.GONE
        } else {
            // 非锁定：标准2x，2秒后提示上划锁定
            binding.tvPlaybackspeed?.text = "2.0x"
            binding.lottieSwipe?.visibility = View.GONE
            binding.lottiePlaybackspeed?.visibility = View.VISIBLE
            // Shows the swipe-up-to-lock hint only if, after 2 s, the press is still held and not
            // locked.
            speedHandler.postDelayed({
                if (speedGestureActive && !speedLocked) {
                    binding.tvPlaybackspeed?.text = activity.getString(R.string.play_speed_swipe_lock)
                    setSwipeAnimation(true)
                    binding.lottieSwipe?.visibility = View.VISIBLE
                    binding.lottiePlaybackspeed?.visibility = View.GONE
                }
            }, 2000)
        }

        binding.layoutPlaybackspeed?.animate()?.alpha(1f)?.start()
        binding.layoutPlaybackspeed?.visibility = View.VISIBLE
        binding.tvPlaybackspeed?.visibility = View.VISIBLE
        // Mirrors the speed animation for RTL layouts.
        binding.lottiePlaybackspeed?.scaleX = if (isRtl) -1f else 1f
        binding.lottiePlaybackspeed?.playAnimation()
        // Set last; from here on, handleMove and handleUp treat the gesture as a speed press.
        speedGestureActive = true
        longPressStartTime = System.currentTimeMillis()

        return true
    }

// ---------- Touch dispatcher ----------

    private fun handleTouch(event: MotionEvent) {
        // Every event notifies the host first, whatever the gesture turns out to be.
        callbacks?.onTouchEvent?.invoke()

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                multiTouch = false
                Logger.e("VideoPlayerManager") { "handleEventDown" }

                // 记录初始位置/时间用于手势滑动
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawY = event.rawY
                downTime = System.currentTimeMillis()
                val p = player
                if (p != null) {
                    // Side swipes are prepared only when a player exists and the touch is in the
                    // outer two fifths. Example: width 1080 gives 432, so x < 432 is the left band
                    // and x > 648 the right. In LTR, left means brightness and right means volume;
                    // RTL swaps them.
                    downPosition = p.currentPosition

                    // 判断左右区域 → 用于音量/亮度判定
                    val leftEdge = (screenWidth * 2) / 5
                    if (downRawX < leftEdge) {
                        sideController.startGesture(
                            isLeft = !isRtl,
                            range = min(screenWidth, screenHeight)
                        )
                    } else if (downRawX > screenWidth - leftEdge) {
                        sideController.startGesture(
                            isLeft = isRtl,
                            range = min(screenWidth, screenHeight)
                        )
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger marks the gesture as consumed, which turns off the down-fling
                // check in handleUp.
                gestureConsumed = true
            }

            MotionEvent.ACTION_MOVE -> handleMove(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handleUp(event)
        }
    }

    private fun handleMove(event: MotionEvent) {

        // ---------- 长按 2x 期间的上划/下划 ----------
        if (speedGestureActive) {
            // Measured from lastRawY, not from the down point.
            val dy = event.rawY - lastRawY

            if (swipeLockActive) {
                // While armed, upward motion moves the baseline, so disarming needs 100 px down
                // from the highest point reached.
                if (dy < 0) lastRawY = event.rawY
                // 锁定期间下划 → 解锁
                if (dy > swipeLockThreshold) {
                    speedHandler.removeCallbacksAndMessages(null)
                    swipeLockActive = false
                    // If 2x was not locked before this press, disarming brings back the swipe-up
                    // hint; if it was locked, releasing now unlocks.
                    if (!speedLocked) {
                        binding.tvPlaybackspeed?.text = activity.getString(R.string.play_speed_swipe_lock)
                        setSwipeAnimation(true)
                        binding.lottieSwipe?.visibility = View.VISIBLE
                        binding.lottiePlaybackspeed?.visibility = View.GONE
                    } else {
                        binding.tvPlaybackspeed?.text = activity.getString(R.string.play_speed_release_unlock)
                        binding.lottieSwipe?.visibility = View.GONE
                        binding.lottiePlaybackspeed?.visibility = View.GONE
                    }
                }
            } else {
                // 未锁定：上划 → 进锁定
                if (dy > 0) lastRawY = event.rawY
                // The mirror case: the baseline follows downward motion, and 100 px up from the
                // lowest point arms the lock.
                if (dy < -swipeLockThreshold) {
                    speedHandler.removeCallbacksAndMessages(null)
                    swipeLockActive = true
                    binding.tvPlaybackspeed?.text = activity.getString(R.string.play_speed_release_lock)
                    binding.lottieSwipe?.visibility = View.GONE
                    binding.lottiePlaybackspeed?.visibility = View.GONE
                }
            }
            return  // 长按2x期间不处理其它滑动
        }

        // ---------- 普通滑动 seek / 侧边手势 ----------

        val dx: Float = if (isRtl) {
            // dx is negated in RTL, so a positive value always means forward in time.
            downRawX - event.rawX
        } else {
            event.rawX - downRawX
        }
        val dy = event.rawY - downRawY

        if (event.pointerCount > 1) multiTouch = true

        if (!multiTouch) {
            // Swipes act only at near-original zoom; above 1.05x, moves pan the zoomed video
            // instead.
            if (binding.videoSurfaceFrame.controller.state.zoom < 1.05f) {
                // 横向 seek
                if (!leftSwipe && !rightSwipe && (isSeeking || (abs(dx) > touchSlop && abs(dx) > abs(dy)))) {
                    // Once isSeeking is set, later moves stay in seek mode even if they turn
                    // vertical. The seek views fade in only on the first seek move, which brings
                    // them back when the controls are hidden.
                    if (!isSeeking) {
                        listOf<View?>(
                            binding.videoCurrTime,
                            binding.videoSeekbar,
                            binding.videoDuration
                        ).forEach {
                            it?.animate()?.alpha(1f)?.start()
                        }
                    }
                    gestureConsumed = true
                    isSeeking = true
                    // The swipe is taken as a fraction of maxSwipeDistance, clamped to ±100%,
                    // times the duration. Example: maxSwipeDistance 864 and dx 432 give 50%, which
                    // adds 300,000 ms to downPosition for a 600 s video. The target is clamped to
                    // 0..duration and truncated to seconds.
                    val percentLimited = min(100f, max(-100f, dx / maxSwipeDistance * 100))
                    val seekTimeMs = durationSecond * 1000f * (percentLimited / 100f)
                    val targetPosition = downPosition + seekTimeMs
                    player?.let {
                        seekTo((max(min(it.duration.toFloat(), targetPosition), 0f) / 1000).toInt())
                        // Each move pauses playback and restarts the 100 ms resume timer, so the
                        // video stays still while the finger keeps moving.
                        delayResume()
                    }
                    return
                }

                // 侧边声音/亮度手势
                if (!leftSwipe && !rightSwipe && abs(dy) > touchSlop && abs(dx) < abs(dy)) {
                    // The side is fixed the first time a mostly vertical move passes the slop,
                    // using the same two-fifths bands as ACTION_DOWN. A start in the middle fifth
                    // sets neither side, and no level changes.
                    val edge = (screenWidth * 2) / 5
                    if (downRawX < edge) {
                        leftSwipe = true
                    } else if (downRawX > screenWidth - edge) {
                        rightSwipe = true
                    }
                }

                if (leftSwipe || rightSwipe) {
                    // dy is the total offset from the down point; the controller steps on how much
                    // it has changed.
                    sideController.onSwipeDelta(dy)
                }
            }
        }
    }

    private fun handleUp(event: MotionEvent) {
        Logger.e("VideoPlayerManager") { "handleEventUp" }

        // A zoom just above 1x (below 1.1x) snaps back to 1x when the fingers lift.
        if (binding.videoSurfaceFrame.controller.state.zoom > 1.0f) {
            if (binding.videoSurfaceFrame.controller.state.zoom < 1.1f) {
                resetZoom()
            }
        }

        // 2x 长按期间松手（清理隐藏倒计时）
        if (speedGestureActive) {
            speedHandler.removeCallbacksAndMessages(null)
            if (swipeLockActive) {
                // 锁定中松手：保持2x并锁定
                speedLocked = true
                player?.setPlaybackSpeed(2f)
                callbacks?.onSpeedChanged?.invoke(2f)
                binding.tvPlaybackspeed?.text = activity.getString(R.string.play_speed_locked)
                binding.lottieSwipe?.visibility = View.GONE
                binding.lottiePlaybackspeed?.visibility = View.GONE
            } else {
                // 未锁定：恢复1x
                speedLocked = false
                player?.setPlaybackSpeed(1f)
                callbacks?.onSpeedChanged?.invoke(1f)
                binding.tvPlaybackspeed?.text = activity.getString(R.string.play_speed_unlocked)
                binding.lottieSwipe?.visibility = View.GONE
                binding.lottiePlaybackspeed?.visibility = View.GONE
            }
            // 隐藏提示
            speedHandler.postDelayed({
                binding.layoutPlaybackspeed?.animate()?.alpha(0f)?.start()
                binding.lottiePlaybackspeed?.pauseAnimation()
                binding.lottieSwipe?.pauseAnimation()
            }, 1500)
            speedGestureActive = false
        }

        leftSwipe = false
        rightSwipe = false

        // A negative distY means the finger moved down.
        val distX = downRawX - event.rawX
        val distY = downRawY - event.rawY
        val elapsed = System.currentTimeMillis() - downTime

        if (option.allowDownGesture && !gestureConsumed && abs(distY) > abs(distX) && distY < -flingThreshold && elapsed < 300) {
            binding.videoSurfaceFrame.controller.state.zoom
        }
        // Cleared for the next gesture.
        gestureConsumed = false

        if (isSeeking) {
            // The seek views were faded in for the swipe. With the controls hidden, they fade out
            // again and the bar loses its listener.
            if (controlsHidden) {
                binding.videoSeekbar?.setOnSeekBarChangeListener(null)
                listOf<View?>(
                    binding.videoCurrTime,
                    binding.videoSeekbar,
                    binding.videoDuration
                ).forEach {
                    it?.animate()?.alpha(0f)?.start()
                }
            }
            // A seek gesture always ends with playback running.
            if (!isPlaying) togglePlayPause()
        }
        isSeeking = false
    }

    /* 复位缩放 */
    private fun resetZoom() {
        binding.videoSurfaceFrame.controller.resetState()
        // 通过反射以动画方式把缩放还原到 1.0
        val method = binding.videoSurfaceFrame.controller.javaClass.declaredMethods.firstOrNull {
            it.parameterTypes.size == 2 &&
                it.parameterTypes[0] == State::class.java &&
                it.parameterTypes[1] == Boolean::class.javaPrimitiveType
        }
        // If no method matches, only resetState has run.
        if (method != null) {
            method.isAccessible = true
            val controller = binding.videoSurfaceFrame.controller
            val state = binding.videoSurfaceFrame.controller.state.copy()
            state.zoomTo(1.0f, 0f, 0f)
            method.invoke(controller, state, true)
        }
    }

    private fun preparePlayer(uri: Uri) {
        Logger.e("VideoPlayerManager") { "InitExoPlayer" }

        // EXACT seek parameters make seekTo land on the requested position rather than a nearby
        // sync frame, which keeps the second-based bar in step with the picture.
        val player = ExoPlayer.Builder(activity).setMediaSourceFactory(DefaultMediaSourceFactory(activity.applicationContext)).setSeekParameters(SeekParameters.EXACT).build()
        player.setMediaSource(buildMediaSource(uri))
        // The false argument leaves audio focus unmanaged by the player.
        player.setAudioAttributes(AudioAttributes.Builder().setContentType(2).build(), false)
        if (option.loopVideos) {
            player.setRepeatMode(1)
        }
        player.prepare()
        addPlayerListener(player)
        this.player = player
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // The source is opened once here to check that the Uri can be read. A failure is reported
        // to the host and logged, and the source is closed either way. The factory then returns
        // this same instance for every request.
        val dataSpec = DataSpec(uri)
        val fileDataSource = ContentDataSource(
            activity.applicationContext
        )

        try {
            fileDataSource.open(dataSpec)
        } catch (e: Exception) {
            callbacks?.onError?.invoke(e, "open file failed")
            Logger.e("VideoPlayerManager") { "FileDataSource $e" }
        } finally {
            runCatching { fileDataSource.close() }
        }
        val factory = DataSource.Factory { fileDataSource }
        val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri))
        return mediaSource
    }

    private fun addPlayerListener(player: ExoPlayer) {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == 3) {
                    onPlaybackReady()
                } else if (playbackState == 4) {
                    onPlaybackEnded()
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Each size report resizes the surface; videoSizeReady then lets later rotations
                // resize too.
                this@VideoPlayerManager.videoSize.x = videoSize.width
                this@VideoPlayerManager.videoSize.y = videoSize.height
                Logger.e("VideoPlayerManager") { "VideoSizeChanged" }
                adjustVideoSize()
                videoSizeReady = true
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // For this reason code, the bar and time label return to zero and the host's
                // onSeekToStart handler, if set, is called.
                if (reason == 0) {
                    binding.videoSeekbar?.progress = 0
                    binding.videoCurrTime?.text = format(0)
                    callbacks?.onSeekToStart?.invoke()
                }
            }
        })
    }

    fun playNewUri(uri: Uri, autoPlay: Boolean = true) {
        Logger.e("VideoPlayerManager") { "PlayNewUri" }

        player?.stop()

        // loading 态
        binding.videoSeekbar?.max = 1
        binding.videoSeekbar?.progress = 0
        binding.videoCurrTime?.text = format(0)
        binding.videoDuration?.text = format(0)

        // 加载新源
        player?.let {
            it.setMediaSource(buildMediaSource(uri))
            // Clearing playerReady and currentSecond makes onPlaybackReady redo its setup and
            // start the new source from 0.
            playerReady = false
            currentSecond = 0
            it.prepare()
        }

        // autoPlay here only shows the controls and schedules their hide. Whether the new source
        // starts playing is decided by option.autoPlay in onPlaybackReady.
        if (autoPlay) {
            if (controlsHidden) setControlsHidden(false)
            if (option.initAutoHideBar) {
                Handler().postDelayed(
                    {
                        setControlsHidden(true)
                    },
                    2000
                )
            }
        }
    }

    fun releaseAll() {
        Logger.e("VideoPlayerManager") { "Destroy" }
        // Nothing is released during a configuration change, so the same player carries on after
        // rotation.
        if (!activity.isChangingConfigurations) {
            pauseVideo()
            binding.videoCurrTime?.text = format(0)
            releasePlayer()
            binding.videoSeekbar?.progress = 0
            // Every handler's pending posts are dropped, so none of them runs after the player is
            // released.
            lazyHandler.removeCallbacksAndMessages(null)
            seekHandler.removeCallbacksAndMessages(null)
            speedHandler.removeCallbacksAndMessages(null)
            brightnessHandler.removeCallbacksAndMessages(null)
            volumeHandler.removeCallbacksAndMessages(null)
            forwardHandler.removeCallbacksAndMessages(null)
            rewindHandler.removeCallbacksAndMessages(null)
            callbacks = null
        }
    }

    private fun seekTo(seconds: Int) {
        // Seconds are converted to milliseconds. The bar and label are set directly, so they
        // update without waiting for the next progress tick.
        player?.seekTo(seconds * 1000L)
        binding.videoSeekbar?.progress = seconds
        binding.videoCurrTime?.text = format(seconds)
    }

    private fun adjustVideoSize() {
        Logger.e("VideoPlayerManager") { "UpdateVideoSize" }
        // Fits the video inside the real display while keeping its aspect. Example: 1920x1080 on a
        // 1080x2400 portrait screen gives ratios 1.78 and 0.45, so the surface is 1080 wide and
        // 607 high; a taller video fills the height instead.
        val videoRatio = videoSize.x.toFloat() / videoSize.y
        val display = activity.windowManager.defaultDisplay
        val dm = DisplayMetrics().also { display.getRealMetrics(it) }
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        val screenRatio = screenWidth.toFloat() / screenHeight

        val params = binding.videoSurface.layoutParams
        if (videoRatio > screenRatio) {
            params.width = screenWidth
            params.height = (screenWidth.toFloat() / videoRatio).toInt()
        } else {
            params.width = (videoRatio * screenHeight).toInt()
            params.height = screenHeight
        }
        binding.videoSurface.layoutParams = params
        this.screenWidth = screenWidth
        this.screenHeight = screenHeight

        // 横屏/竖屏不同最大滑动距离
        maxSwipeDistance = (screenWidth * if (screenWidth > screenHeight) 0.5 else 0.8).toInt()

        // In mode 2, the requested orientation follows the video's shape; a square video leaves it
        // unchanged.
        if (orientationMode == 2) {
            if (videoSize.x > videoSize.y) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (videoSize.x < videoSize.y) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Each call pauses playback and restarts a 100 ms timer, so playback resumes 100 ms after the
     * last call in a burst.
     */
    private fun delayResume() {
        player?.setPlayWhenReady(false)
        seekHandler.removeCallbacksAndMessages(null)
        seekHandler.postDelayed({ resumePlayback() }, 100)
    }

    private fun resumePlayback() {
        player?.setPlayWhenReady(true)
    }

    /* ─── Private internals ──────────────────────────────────────────────── */

    private fun applyOrientation() {
        // A locked orientation, which is the default and is also set by changeOrientation, is left
        // alone; mode 2 is handled in adjustVideoSize.
        if (option.orientationLocked)
            return

        when (orientationMode) {
            1 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }

            0 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    private fun isPlaybackEnded(): Boolean {
        val currentPosition = player?.currentPosition ?: 0L
        val duration = player?.duration ?: 0L
        // A position of 0 never counts as ended.
        return currentPosition != 0L && currentPosition >= duration
    }

    private fun onPlaybackEnded() {
        val p = player ?: return
        // Shows the end state: the bar goes to its max and the label to the full duration before
        // pausing. Because the video now counts as ended, onResumeVideo restarts it from 0.
        currentSecond = (p.duration / 1000).toInt()
        binding.videoSeekbar?.let {
            it.progress = binding.videoSeekbar?.max ?: 0
        }
        binding.videoCurrTime?.text = format(durationSecond)
        pauseVideo()
    }

    private fun onPlaybackReady() {
        Logger.e("VideoPlayerManager") { "VideoPrepared" }
        // Setup runs only while playerReady is false. Since only onResumeVideo sets it, a player
        // that does not autoplay repeats this setup on each ready report until playback starts.
        if (playerReady) return

        val p = player ?: return

        // The duration is truncated to whole seconds; 125,900 ms gives 125, shown as "02:05".
        durationSecond = (p.duration / 1000).toInt()
        binding.videoSeekbar?.max = durationSecond
        binding.videoDuration?.text = format(durationSecond)

        // Restores the position held in currentSecond, which is 0 after playNewUri.
        seekTo(currentSecond)

        if (option.autoPlay) {
            onResumeVideo()
        } else {
            // 暂停：按钮显示播放图标
            binding.videoPlayPause?.setIconResource(option.icPlayId)
            if (option.icPause2Id > 0) {
                (binding.videoPlay as? MaterialButton)?.setIconResource(option.icPlay2Id)
            }
        }
    }

    private fun hideForwardIcon() {
        binding.layoutFastForward?.animate()?.alpha(0f)
        binding.lottieFastForward?.pauseAnimation()
    }

    private fun hideRewindIcon() {
        binding.layoutRewind?.animate()?.alpha(0f)
        binding.lottieRewind?.pauseAnimation()
    }

    private fun hideScaleTip() {
        binding.tvScaleTip?.animate()?.alpha(0f)
    }

    /**
     * Reattaches the listener and redraws the max and both labels from the stored seconds; used at
     * init and after rotation.
     */
    private fun initProgressView() {
        binding.videoSeekbar?.setOnSeekBarChangeListener(this)
        binding.videoSeekbar?.max = durationSecond
        binding.videoDuration?.text = format(durationSecond)
        binding.videoCurrTime?.text = format(currentSecond)
    }

    private fun updateProgress() {
        val p = player
        // The task reposts itself every second even when it updates nothing; only pauseVideo stops
        // it.
        if (p != null && !isSeeking && isPlaying) {
            currentSecond = (p.currentPosition / 1000).toInt()
            binding.videoSeekbar?.progress = currentSecond
            binding.videoCurrTime?.text = format(currentSecond)
        }
        scheduleProgressUpdate()
        Logger.e("VideoPlayerManager") { "progress $currentSecond" }
    }

    private fun pauseVideo() {
        Logger.e("VideoPlayerManager") { "PauseVideo" }
        // Icons switch even without a player; playback state changes only when one exists. Without
        // a second pause icon, videoPlay acts as a play button that is shown whenever playback is
        // paused.
        binding.videoPlayPause?.setIconResource(option.icPlayId)
        if (option.icPause2Id > 0) {
            (binding.videoPlay as? MaterialButton)?.setIconResource(option.icPlay2Id)
        } else {
            binding.videoPlay?.visibility = View.VISIBLE
        }
        if (player == null) return
        isPlaying = false
        // At the end of the video the player is left as it is.
        if (!isPlaybackEnded()) {
            player?.setPlayWhenReady(false)
        }
        lazyHandler.removeCallbacks(progressTask)
    }

    private fun releasePlayer() {
        Logger.e("VideoPlayerManager") { "ReleaseExoPlayer" }
        player?.let {
            it.stop()
            it.release()
        }
        player = null
    }

    private fun onResumeVideo() {
        Logger.e("VideoPlayerManager") { "ResumeVideo" }
        // Mirrors pauseVideo: icons first, then, if a player exists, restart from 0 when ended,
        // mark ready, play, and start the progress ticks after 1 s.
        binding.videoPlayPause?.setIconResource(option.icPauseId)
        if (option.icPause2Id > 0) {
            (binding.videoPlay as? MaterialButton)?.setIconResource(option.icPause2Id)
        } else {
            binding.videoPlay?.visibility = View.GONE
        }

        if (player == null) return
        if (isPlaybackEnded()) {
            seekTo(0)
        }
        playerReady = true

        isPlaying = true

        playRequested = true

        player?.setPlayWhenReady(true)

        // 进度定时器
        lazyHandler.removeCallbacks(progressTask)
        lazyHandler.postDelayed(progressTask, 1000)
    }

    /** Jumps 10 s forward or back (mirrored in RTL) and shows the matching indicator. */
    fun seekRelative(forward: Boolean) {
        val p = player ?: return
        val currentPosition = p.currentPosition
        // In RTL the direction flips, so a double tap on the left edge (forward = false) skips
        // ahead.
        val isForward = if (isRtl) !forward else forward
        val target: Long
        if (isForward) {
            binding.layoutFastForward?.visibility = View.VISIBLE
            binding.layoutFastForward?.alpha = 1f
            binding.lottieFastForward?.scaleX = if (!isRtl) 1f else -1f
            binding.lottieFastForward?.playAnimation()
            // The 600 ms fade restarts on each tap, so the icon stays up through quick repeats.
            forwardHandler.removeCallbacksAndMessages(null)
            forwardHandler.postDelayed({ hideForwardIcon() }, 600)
            target = currentPosition + 10000
        } else {
            binding.layoutRewind?.visibility = View.VISIBLE
            binding.layoutRewind?.alpha = 1f
            binding.lottieRewind?.scaleX = if (!isRtl) 1f else -1f
            binding.lottieRewind?.playAnimation()
            rewindHandler.removeCallbacksAndMessages(null)
            rewindHandler.postDelayed({ hideRewindIcon() }, 600)
            target = currentPosition - 10000
        }
        // The target is rounded to whole seconds and clamped to 0..duration. Example: 95,400 ms
        // forward gives 105,400, rounded to 105; with a 100 s video this becomes 100. A paused
        // video starts playing.
        val seconds = Math.round(target / 1000f)
        player?.let {
            seekTo(max(min(it.duration.toInt() / 1000, seconds), 0))
            if (!isPlaying) {
                togglePlayPause()
            }
        }
    }

    /**
     * Called from updateProgress, which keeps the tick running once onResumeVideo has started it.
     */
    private fun scheduleProgressUpdate() {
        lazyHandler.postDelayed(progressTask, 1000)
    }

    private fun toggleControls() {
        setControlsHidden(!controlsHidden)
    }

    private fun setSwipeAnimation(isUp: Boolean) {
        // Lottie assets for the up and down swipe hints; the animation is replaced and replayed on
        // each switch.
        val res = if (isUp) "player/swipeUp.json" else "player/swipeDown.json"
        binding.lottieSwipe?.apply {
            setAnimation(res)
            playAnimation()
        }
    }
}
