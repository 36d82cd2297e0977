/*
 * Plays one video item: when setMenuVisibility reports the fragment visible, a new SurfaceView is
 * added, and its surface creation builds a looping MediaPlayer and prepares the item's path
 * asynchronously. Hiding it removes the surface, which releases the player. The view model's
 * playingState holds whether playback is running. Its separate isPlaying/setPlaying flag and
 * isMuted value carry a rotation request across the orientation change, so the prepared player can
 * seek back and resume. A main-thread handler polls the position into the slider, and the slider's
 * listeners seek and keep the view model's position current.
 */
package com.rallevex.media.preview

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.slider.Slider
import com.rallevex.gallery.R
import databinding.MediaPreviewVideoBinding
import app.locale.currentToast
import app.locale.onDebouncedClick as setDebouncedOnClickListener
import debuglog.AppLog
import app.media2.MediaItem2
import app.gallery.MediaStoreUtil
import java.io.IOException
import kotlin.math.abs

class MediaPreviewVideoFragment : BaseBindingFragment() {
    /**
     * Created on first use and bound to the main looper, so every posted runnable (progress
     * polling, hiding the thumbnail, the rotation follow-up) runs on the UI thread and can touch
     * views.
     */
    private val mainHandler  by lazy { Handler(Looper.getMainLooper()) }

    private val viewModel: MediaPreviewVideoViewModel by viewModels()

    private val binding by lazyBinding<MediaPreviewVideoBinding>()

    /**
     * Replaced by a fresh instance each time the fragment becomes visible; its surface callbacks
     * own the player's lifetime.
     */
    private var surfaceView: SurfaceView? = null
    /**
     * Null before the surface exists and after release; every use goes through a null check or
     * safe call for that reason.
     */
    private var mediaPlayer: MediaPlayer? = null

    private var resumed = false
    private var controlsVisible = false

    private var containerWidth: Int = 0
    private var containerHeight: Int = 0

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances of this fragment and outlives
         * any single one; onViewCreated clears it.
         */
        var restartPending = false
        /**
         * The item is stored under the "media" key, which onViewCreated reads back into the view
         * model's ready value.
         */
        fun newInstance(model: MediaItem2) = MediaPreviewVideoFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("media", model)
            }
        }
    }

    override fun getScreenName() = "预览文件-视频页"

    override fun getLayoutId() = R.layout.fragment_medai_preview_video

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("Media", "onConfigurationChanged $this")
        // Runs only when a rotation was requested or the flag is still set; the 300 ms delay lets
        // the new configuration lay out before the flag is cleared and the surface is refitted to
        // the new root size.
        if (restartPending || viewModel.isPlaying()) {
            mainHandler.postDelayed({
                restartPending = false
                viewModel.setPlaying(false)
                updateVideoLayout()
            }, 300)
        }
    }

    override fun onPause() {
        super.onPause()

        // Passing false stops the player and the progress polling but leaves controls, host lock
        // and orientation untouched.
        pausePlayback(false)
    }

    override fun onResume() {
        super.onResume()

        if (!resumed) {
            resumed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        restartPending = false

        // A missing argument leaves ready null, and duration then falls back to 0.
        viewModel.ready.setValue(arguments?.getParcelable<MediaItem2>("media"))
        viewModel.duration.setValue(viewModel.ready.value?.duration ?: 0L)

        binding.ivThumb.setDebouncedOnClickListener {
            if (viewModel.playingState.value == false) {
                startPlayback(true)
            }
        }
        // A tap on the screen starts playback only when it is stopped and controls are hidden;
        // otherwise it toggles the controls, judged by the bottom sheet's current visibility.
        binding.vScreen.setDebouncedOnClickListener(200) {
            if (viewModel.playingState.value==false && !controlsVisible) {
                startPlayback(true)
            } else {
                setControlsVisible(!binding.bottomSheet.isVisible)
            }
        }
        // Not passed fromUser, so this toggle changes playback only and never shows, hides or
        // locks the controls.
        binding.btnPlay.setDebouncedOnClickListener(100) {
            if (viewModel.playingState.value == false) {
                startPlayback()
            } else if (viewModel.playingState.value == true) {
                pausePlayback()
            }
        }
        binding.btnExitPlay.setDebouncedOnClickListener {
            pausePlayback(true)
        }
        binding.btnRotation.setDebouncedOnClickListener {
            // Sets the shared flag and the view model's playing flag before changing orientation,
            // so onConfigurationChanged or a re-prepared player can tell this change came from the
            // rotation button.
            restartPending = true
            viewModel.setPlaying(true)
            // remember whether playback was running before the rotation
            viewModel.setMuted(viewModel.playingState.value ?: false)
            // Any orientation other than plain landscape, including unspecified or sensor values,
            // switches to landscape.
            if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        binding.seekBar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // Pauses while dragging so the position doesn't move under the finger; on release
                // playback restarts only if playingState still says it was running.
                mediaPlayer?.pause()
            }

            override fun onStopTrackingTouch(slider: Slider) {
                if (viewModel.playingState.value == true) {
                    mediaPlayer?.start()
                }
            }
        })
        binding.seekBar.addOnChangeListener { _, value, fromUser ->
            onSliderValueChanged(value, fromUser)
        }

        val path = viewModel.ready.value?.path ?: ""
        if (MediaStoreUtil.pathExists(path, requireContext())) {
            // frame(0) makes Glide decode the first video frame as a still image, shown over the
            // surface until playback hides it.
            Glide.with(binding.ivPic)
                .setDefaultRequestOptions(RequestOptions().frame(0))
                .load(path)
                .into(binding.ivPic)
            if (viewModel.isPlaying()) {
                binding.ivPic.visibility = View.GONE
            }
        } else {
            binding.btnEmptyTip.visibility = View.VISIBLE
        }
    }

    override fun setMenuVisibility(isVisibleToUser: Boolean) {
        super.setMenuVisibility(isVisibleToUser)
        // Can be called before the view exists or after it is destroyed; binding would fail then.
        if (view == null) {
            return
        }
        if (isVisibleToUser) {
            // Any earlier SurfaceView is detached first, so only one surface and one player exist
            // at a time.
            if (surfaceView?.parent != null) {
                binding.layoutSurface.removeView(surfaceView)
            }
            val newSurfaceView = SurfaceView(context)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            newSurfaceView.layoutParams = layoutParams
            surfaceView = newSurfaceView
            binding.layoutSurface.addView(surfaceView)
            // Removing before adding keeps the listener registered once, however often the
            // fragment is shown.
            binding.layoutSurface.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            binding.layoutSurface.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            attachSurfaceCallback()
        } else {
            // Removing the view destroys its surface, which releases the player through
            // surfaceDestroyed.
            binding.layoutSurface.removeView(surfaceView)
            when (requireActivity().requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                else -> {}
            }
        }
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayoutHandler() }

    private fun onGlobalLayoutHandler() {
        if (mediaPlayer != null && surfaceView != null) {
            updateVideoLayout()
        }
    }

    private fun updateVideoLayout() {
        // Works on layoutParams, so the surface must already be attached to the FrameLayout and
        // the player must report a video size.
        val container = surfaceView ?: return
        val player = mediaPlayer ?: return
        val videoWidth = player.videoWidth
        val videoHeight = player.videoHeight
        if (videoWidth == 0 || videoHeight == 0) {
            // Invalid video dimensions, do not proceed
            return
        }

        containerWidth = binding.layoutRoot.width
        containerHeight = binding.layoutRoot.height
        if (containerWidth == 0 || containerHeight == 0) {
            // Invalid container dimensions, do not proceed
            return
        }

        // Calculate the aspect ratios
        val videoAspectRatio = videoWidth.toFloat() / videoHeight.toFloat()
        val containerAspectRatio = containerWidth.toFloat() / containerHeight.toFloat()

        // Log for debugging
        AppLog.log.debug("Video size: ${videoWidth}x${videoHeight}, Container size: ${containerWidth}x${containerHeight}")
        AppLog.log.debug("Video aspect ratio: $videoAspectRatio, Container aspect ratio: $containerAspectRatio")

        // Adjust the SurfaceView based on aspect ratios
        val params = container.layoutParams as FrameLayout.LayoutParams
        // Fits the video inside the root while keeping its ratio. A 1920x1080 video (1.78) in a
        // 1080x2340 root (0.46) is wider, so it gets width 1080 and height 1080 / 1.78 = 607. A
        // 1080x1920 video (0.56) in a 2340x1080 root gets height 1080 and width 607.
        val (layoutWidth, layoutHeight) = if (videoAspectRatio > containerAspectRatio) {
            // Video is wider than the container
            val width = containerWidth
            width to (width / videoAspectRatio).toInt()
        } else {
            // Video is taller than the container
            val height = containerHeight
            (height * videoAspectRatio).toInt() to height
        }

        // Reassigning layoutParams triggers another layout pass and so another global layout
        // callback; updating only on change keeps that from looping.
        if (layoutWidth != params.width || layoutHeight != params.height) {
            params.width = layoutWidth
            params.height = layoutHeight
            params.gravity = Gravity.CENTER
            container.layoutParams = params
        }
    }

    private fun attachSurfaceCallback() {
        surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback {
            // Each new surface gets a new player, and the display must be set before loadSource
            // starts preparing. onPlayerPrepared continues once preparation finishes.
            override fun surfaceCreated(holder: SurfaceHolder) {
                createPlayer()
                mediaPlayer?.setDisplay(holder)

                loadSource()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Order matters: the thumbnail is shown and both pending runnables are cancelled
                // before release, so no poll touches a released player.
                binding.ivPic.visibility = View.VISIBLE
                mainHandler.removeCallbacks(progressUpdater)
                mainHandler.removeCallbacks(hidePicRunnable)
                releaseMediaPlayer()
                viewModel.playingState.setValue(false)
            }
        })
    }

    private fun createPlayer() {
        mediaPlayer = MediaPlayer().apply {
            // Looping means playback restarts at the end on its own, without a pause.
            isLooping = true
        }
        mediaPlayer?.setOnCompletionListener(::onPlaybackCompleted)
        mediaPlayer?.setOnErrorListener(::onPlaybackError)
        mediaPlayer?.setOnPreparedListener(::onPlayerPrepared)
        mediaPlayer?.setOnVideoSizeChangedListener(::onVideoSizeChanged)
    }

    fun loadSource() {
        val path = viewModel.ready.value?.path
        try {
            mediaPlayer?.setDataSource(requireContext(), Uri.parse(path))
            mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            // Asynchronous; errors surface later through the error listener, and only an
            // IOException from setDataSource is handled here.
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            releaseMediaPlayer()
        }
    }

    private val progressUpdater = Runnable { updateProgress() }

    private fun updateProgress() {
        // Rescheduled before reading the player, so a failing read does not stop the polling loop.
        scheduleProgressUpdate()
        try {
            val position = mediaPlayer?.currentPosition?.toFloat() ?: 0f
            // The value is a fraction of the duration: 15000 ms played of 60000 ms gives 0.25.
            // Setting it fires the slider's change listener with fromUser false.
            val progress = position / (mediaPlayer?.duration ?: 1)
            binding.seekBar.value = progress.coerceIn(0f, 1f)
        } catch (e: Exception) {
            // errors while polling the progress are ignored
        }
    }

    private fun scheduleProgressUpdate() {
        mainHandler.postDelayed(progressUpdater, 16)
    }

    private fun releaseMediaPlayer() {
        if (mediaPlayer == null) {
            return
        }
        mediaPlayer!!.let {
            // The field is cleared before reset and release, so callbacks that run meanwhile see
            // no player. runCatching drops any exception the player throws in its current state.
            mediaPlayer = null
            runCatching { it.reset(); it.release();  }
        }
    }

    private fun setControlsVisible(visible: Boolean) {
        binding.bottomSheet.isVisible = visible
        binding.btnExitPlay.isVisible = visible
        binding.btnPlay.isVisible = visible
        binding.btnRotation.isVisible = visible
        binding.tvDuration.isVisible = visible
        binding.tvPosition.isVisible = visible
    }

    private val hidePicRunnable = Runnable {
        binding.ivPic.visibility = View.GONE
    }

    /**
     * Stops the player only when playingState is true. With fromUser it also hides the controls
     * and unlocks the host, which must implement MediaPreviewHost for the cast to succeed.
     */
    private fun pausePlayback(fromUser: Boolean = false) {
        if (viewModel.playingState.value == true) {
            mainHandler.removeCallbacks(progressUpdater)
            mediaPlayer?.pause()
            viewModel.playingState.setValue(false)
        }
        if (fromUser) {
            controlsVisible = false
            setControlsVisible(false)
            if (activity != null) {
                (activity as MediaPreviewHost).setControlsLocked(false)
            }
            // Forces portrait on exit unless a rotation is still being handled, that is, while the
            // view model's playing flag is set.
            if (!viewModel.isPlaying()) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun startPlayback(fromUser: Boolean = false, fromResume: Boolean = false) {
        // Only an empty path shows the toast; a null path passes this check.
        if (viewModel.ready.value?.path?.isEmpty() == true) {
            val context: Context = requireContext()
            val message = getString(R.string.sys_album_source_file_not_exist)
            // replace any toast that is still showing
            currentToast?.cancel()
            currentToast = null
            currentToast = Toast.makeText(context.applicationContext, null, Toast.LENGTH_SHORT)
            currentToast?.setText(message)
            currentToast?.show()
            return
        }
        // Starts only from the stopped state with a live player. A resume after preparation
        // (fromResume) starts only if isMuted holds, which the rotation button set to whether
        // playback was running.
        if (viewModel.playingState.value == false && mediaPlayer != null && (!fromResume || viewModel.isMuted())) {
            if (!viewModel.isMuted()) {
            }
            // A zero delay starts the polling loop at once; updateProgress then keeps rescheduling
            // itself.
            mainHandler.postDelayed(progressUpdater, 0)
            mediaPlayer?.start()
            viewModel.playingState.setValue(true)
        }
        if (fromUser) {
            controlsVisible = true
            setControlsVisible(true)
            if (activity != null) {
                (activity as MediaPreviewHost).setControlsLocked(true)
            }
        }
    }

    fun onSliderValueChanged(value: Float, fromUser: Boolean) {
        // While the view model's playing flag is set, user drags are ignored; programmatic updates
        // from polling still pass.
        if (viewModel.isPlaying() && fromUser) {
            return
        }
        val player = mediaPlayer ?: return
        // The slider's fraction is turned into milliseconds: 0.5 of a 60000 ms video targets 30000
        // ms.
        val target = value * player.duration
        val current = player.currentPosition.toFloat()
        // This keeps the stored position in step with polling, so onPlayerPrepared can resume from
        // it. It is only posted when playback has moved more than 100 ms from the stored value.
        if (abs(current - (viewModel.position.value?.toFloat() ?: 0f)) > 100f) {
            viewModel.position.postValue(target.toLong())
        }
        // Seeks only on user changes farther than 50 ms from the current position. API 26 and up
        // seeks to the closest frame; older versions use the int overload.
        if (fromUser && abs(current - target) > 50f) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer?.seekTo(target.toLong(), MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer?.seekTo(target.toInt())
            }
        }
    }

    private fun onPlaybackCompleted(mediaPlayer: MediaPlayer) {
        pausePlayback()
    }

    private fun onPlaybackError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        AppLog.log.error("MediaPreviewVideo---- what:$what, extra:$extra")
        // Returning false reports the error as unhandled, so MediaPlayer goes on to call the
        // completion listener, which pauses.
        return false
    }

    private fun onPlayerPrepared(player: MediaPlayer) {
        // The view model's playing flag marks a rotation in progress. The saved position is used
        // if it lies within the duration, and otherwise playback starts from 0.
        if (viewModel.isPlaying()) {
            // resume from the saved position
            val position = (viewModel.position.value ?: 0L).toInt()
            player.seekTo(if (position <= player.duration) position else 0)
            startPlayback(true, true)
        } else {
            player.seekTo(0)
        }
        // The thumbnail stays over the surface for 500 ms after preparation before it is hidden.
        mainHandler.postDelayed(hidePicRunnable, 500)
    }

    private fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        updateVideoLayout() // Reapply layout based on new video size
    }
}
