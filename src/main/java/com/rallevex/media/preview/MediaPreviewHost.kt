/*
 * Hosts a ViewPager2 of media items and an embedded video player on the same screen, keeping page
 * position and control visibility in previewViewModel so they outlive the activity instance.
 * Paging goes through onPageSelected or showItems into onPageChanged, which records the page,
 * updates the counter and checks the file still exists. playVideo builds the player on first use
 * through setupPlayer and reuses it afterwards. The player's close path, triggered by the close
 * button, back or onStop, hides bottomBarLayout again. A one-shot guide flow in SharedPreferences
 * runs before a main-thread timer that shows a second guide after five seconds without
 * interaction.
 */
package com.rallevex.media.preview

import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import com.rallevex.gallery.R
import databinding.ActivityMediaPreviewBinding
import app.media2.MediaItem2
import app.media2.MediaType
import app.adapter.IntruderItem
import app.player.ui.PlaybackSpeedController
import app.player.ui.PlayerGuideView
import app.player.ui.PreviewConfig
import app.player.ui.VideoPreviewViewModel
import app.gallery.MediaStoreUtil
import app.locale.currentToast
import app.locale.onDebouncedClick as throttleClicks

/**
 * Subclasses feed pages through showItems and react through the open hooks; the player views stay
 * hidden until playVideo shows bottomBarLayout.
 */
abstract class MediaPreviewHost : GeneratedComponentActivity() {

    /**
     * Created lazily on the main looper, so the hide timer always runs on the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    protected val previewViewModel: VideoPreviewViewModel by viewModels()

    protected lateinit var binding: ActivityMediaPreviewBinding

    /**
     * Reads the ViewModel's position, which onPageChanged writes on every page change.
     */
    val initialIndex: Int
        get() = previewViewModel.position


    /**
     * Stays uninitialized until the first playVideo call, so every use outside setupPlayer checks
     * isInitialized or runs after it.
     */
    private lateinit var playerManager: VideoPlayerManager


    private lateinit var playbackSpeedManager: PlaybackSpeedController
    private var isUserInteracting = false
    /**
     * Start of the five-second interaction window; touches, control visibility changes and
     * scheduleHideControls reset it.
     */
    private var lastInteractionTime = System.currentTimeMillis()
    /**
     * Initialized in showGuideIfNeeded, which playVideo calls before any timer that reads it can
     * be posted.
     */
    private lateinit var guidePreferences: SharedPreferences
    /**
     * One shared instance, so removeCallbacks can cancel a pending post before a new one is
     * queued.
     */
    private val hideControlsRunnable = Runnable { hideControlsTimeout() }

    private fun setupPlayer(uri: String) {
        // The callback uses playerManager, which is assigned a few lines below, before any speed
        // change can occur.
        playbackSpeedManager = PlaybackSpeedController(binding.layoutPlayer.includeProgress) { speed ->
            playerManager.setPlaybackSpeed(speed)
        }
        val options = VideoPlayerManager.Option(
            icPlayId  = R.drawable.ic_media_video_play,
            icPauseId = R.drawable.ic_media_video_pause,
            icPlay2Id = R.drawable.ic_video_player_play,
            icPause2Id = R.drawable.ic_video_player_pause
        )
        val mgr = VideoPlayerManager(this, options)
        playerManager = mgr
        val playerViews = VideoPlayerManager.Binding(
            binding.layoutPlayer.dragLayout,
            binding.layoutPlayer.videoTexture,
            binding.layoutPlayer.playButton,
            binding.layoutPlayer.shareButton,
            binding.layoutPlayer.simpleBar,
            binding.layoutPlayer.secondSubtitle,
            binding.layoutPlayer.currentDuration,
            binding.layoutPlayer.moreButton,
            binding.layoutPlayer.muteButton,
            binding.layoutPlayer.topMenu,
            binding.layoutPlayer.title,
            binding.layoutPlayer.swipeUpAnim,
            binding.layoutPlayer.doubleTapAnim,
            binding.layoutPlayer.bottomMenu,
            binding.layoutPlayer.loadingProgress,
            binding.layoutPlayer.tipsContainer,
            binding.layoutPlayer.videoProgress,
            binding.layoutPlayer.dataLayout,
            binding.layoutPlayer.swipeAnim,
            binding.layoutPlayer.tipsLayout,
            binding.layoutPlayer.tapAnim,
            binding.layoutPlayer.hintText,
            listOf(
                binding.layoutPlayer.dimmerLayer,
                binding.layoutPlayer.closeButton,
                binding.layoutPlayer.infoButton,
                binding.layoutPlayer.deleteButton,
            )
        )
        // Page buttons search the pager for neighbouring video pages, and the close, info and
        // delete buttons accept taps only while the player controls are hidden.
        mgr.bind(playerViews, this) {
                onControlsVisibilityChanged { visible ->
                    isUserInteracting = visible
                    lastInteractionTime = System.currentTimeMillis()
                    if (visible) {
                        BaseActivity.resetStatusBar(this@MediaPreviewHost)
                    } else {
                        BaseActivity.applyStatusBarColor(this@MediaPreviewHost, statusBarColor = statusBarColor)
                    }
                    listOf(
                        binding.layoutPlayer.closeButton,
                        binding.layoutPlayer.infoButton,
                        binding.layoutPlayer.deleteButton,
                    ).forEach {
                        // With controls shown these three buttons ignore taps; with controls
                        // hidden they respond.
                        it.isClickable = !visible
                    }
                }
                onPrevFile {
                    // Walks backwards and skips non-video pages; an index past the end is clamped
                    // to the last item, and an empty list stops the search at once.
                    var index = binding.viewPager.currentItem - 1
                    while (index >= 0) {
                        val itemsRaw = binding.viewPager.adapter as MediaPagerAdapter
                        if (itemsRaw.items.isEmpty()) break
                        if (index >= itemsRaw.items.size) index = itemsRaw.items.size - 1
                        val item = itemsRaw.items[index].data as MediaItem2
                        if (item.type != MediaType.VIDEO) { index--; continue }
                        // Jumps without animation, then plays the found item directly instead of
                        // waiting for the page callback.
                        binding.viewPager.setCurrentItem(index, false)
                        playerManager.playNewUri(item.path.toUri(), false)
                        return@onPrevFile
                    }
                    showToast(getString(R.string.no_previous_video))
                }
                onNextFile {
                    // The loop ends only through the size check or a found video; with four items
                    // and current page 1, indices 2 and 3 are tried before the "no next" toast.
                    var index = binding.viewPager.currentItem + 1
                    while (index >= 0) {
                        val itemsRaw = binding.viewPager.adapter as MediaPagerAdapter
                        if (index >= itemsRaw.items.size) break
                        val item = itemsRaw.items[index].data as MediaItem2
                        if (item.type != MediaType.VIDEO) { index++; continue }
                        binding.viewPager.setCurrentItem(index, false)
                        playerManager.playNewUri(item.path.toUri(), false)
                        return@onNextFile
                    }
                    showToast(getString(R.string.no_next_video))
                }
                onSpeedChanged { speed ->
                    binding.layoutPlayer.includeProgress.rootLayout.visibility = View.GONE
                    // The controller works in hundredths, so a speed of 1.5 becomes 150.
                    playbackSpeedManager.applyProgress((speed * 100).toInt(), false)
                }
                onTouchEvent {
                    lastInteractionTime = System.currentTimeMillis()
                }
            }
        mgr.initPlayer(uri.toUri())

        binding.layoutPlayer.closeButton.throttleClicks {
            // Cancels the pending hide timer so no guide appears after the player closes.
            mainHandler.removeCallbacks(hideControlsRunnable)
            // Sets playingState to true, which shows the toolbar and bottom bar again.
            setControlsLocked(false)
            playerManager.pause()
            playerManager.stopPlayback()
            binding.layoutPlayer.bottomBarLayout.visibility = View.GONE
            // Releases any orientation the player forced.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        }
        binding.layoutPlayer.infoButton.throttleClicks {
            playerManager.changeOrientation()
        }
        binding.layoutPlayer.deleteButton.throttleClicks {
            // Opens the speed panel that onSpeedChanged hides again.
            binding.layoutPlayer.includeProgress.rootLayout.visibility = View.VISIBLE
        }
    }

    private fun onCloseClick(v: View) { onBeforeFinish(); finish() }

    private fun showGuideIfNeeded() {
        if (!::guidePreferences.isInitialized) {
            guidePreferences = getSharedPreferences("video_player_guide", MODE_PRIVATE)
        }
        val p = guidePreferences
        if (!p.getBoolean("has_shown_guide1", false)) {
            // The flag is written before the tour starts, so the tour is shown once even if it is
            // dismissed early.
            p.edit { putBoolean("has_shown_guide1", true) }
            val guide = PlayerGuideView(this)
            (window.decorView as ViewGroup).addView(guide)
            guide.setDismissListener { scheduleHideControls() }
            guide.startBrightnessTour()
        } else {
            scheduleHideControls()
        }
    }

    private fun scheduleHideControls() {
        val p = guidePreferences
        // After the second guide has been shown once, no timer is scheduled again.
        if (!p.getBoolean("has_shown_guide2", false)) {
            // Removing first keeps at most one pending timer.
            mainHandler.removeCallbacks(hideControlsRunnable)
            lastInteractionTime = System.currentTimeMillis()
            mainHandler.postDelayed(hideControlsRunnable, 5000L)
        }
    }

    private fun postHideControls(delay: Long) { mainHandler.postDelayed(hideControlsRunnable, delay) }

    private fun hideControlsTimeout() {
        // While controls are hidden the timer just re-arms every 5000 ms; while visible it waits
        // out the rest of the window, e.g. a touch 3000 ms ago gives a 2000 ms repost.
        val delay = if (!isUserInteracting) {
            5000L
        } else {
            5000L - (System.currentTimeMillis() - lastInteractionTime)
        }
        // Once 5000 ms pass with no interaction, the flag is saved and the forward/rewind tour
        // starts; nothing is reposted after that.
        if (delay > 0) { postHideControls(delay) } else {
            val p = guidePreferences
            p.edit { putBoolean("has_shown_guide2", true) }
            val guide = PlayerGuideView(this)
            (window.decorView as ViewGroup).addView(guide)
            guide.startForwardRewindTour()
        }
    }

    protected fun showItems(list: List<IntruderItem<*>>) {
        // An empty list closes the screen, since there is no page to show.
        if (list.isEmpty()) { finish(); return }
        // ViewPager2 does not restore its own page; the position comes from previewViewModel.position
        // instead.
        binding.viewPager.isSaveEnabled = false

        // 1. 刷 adapter

        if (binding.viewPager.adapter == null) {
            // The adapter is built once; later calls only swap its item list.
            binding.viewPager.adapter = MediaPagerAdapter(this, createPreviewConfig(), list)

        } else {
            val adapter = binding.viewPager.adapter as MediaPagerAdapter
            adapter.items = list
        }
        binding.viewPager.adapter!!.notifyDataSetChanged()

        // 2. 定坐标
        val index = if (previewViewModel.position in list.indices) previewViewModel.position else list.lastIndex
        binding.viewPager.setCurrentItem(index, false)
        // Updates the indicator and ViewModel for the new list here rather than relying on the
        // page callback.
        onPageChanged(index, list)
    }

    /** 页面切换回调，子类可重写 */
    protected open fun onItemChanged(pos: Int, item: MediaItem2?) {}
    /** 关闭前回调 */
    protected open fun onBeforeFinish() {}
    /** 创建预览页配置，子类可重写 */
    open fun createPreviewConfig(): PreviewConfig = PreviewConfig()
    /** 工具栏显示状态变化回调 */
    protected open fun onControlsVisibilityChanged(visible: Boolean) {}

    fun applyScreenWakeLock(locked: Boolean?) {
        // Status bar colour is applied only for true; false and null both reset it.
        if (locked == true) {
            BaseActivity.applyStatusBarColor(this@MediaPreviewHost, statusBarColor = statusBarColor)
        } else {
            BaseActivity.resetStatusBar(this@MediaPreviewHost)
        }
    }

    fun toggleControlsLock() {
        // Throws if playingState has no value yet, because of !!.
        previewViewModel.playingState.value = !previewViewModel.playingState.value!!
        applyScreenWakeLock(previewViewModel.playingState.value)
    }

    fun setControlsLocked(locked: Boolean) {
        // Stored inverted: locked controls mean playingState false, which hides the toolbar and
        // bottom bar.
        previewViewModel.playingState.value = !locked
        applyScreenWakeLock(previewViewModel.playingState.value)
    }

    open fun observeViewModel() {
        previewViewModel.mediaData.observe(this) {  }
        previewViewModel.playingState.observe(this) { playing ->
            binding.toolbar.visibility = if (playing) View.VISIBLE else View.GONE
            binding.vBottom.visibility = if (playing) View.VISIBLE else View.GONE
            // The indicator background is fully opaque with controls shown and faint (0x58 of
            // 0xFF) without them.
            binding.tvIndicator.background.alpha = if (playing) 0xFF else 0x58
            // Subclasses hear about every playingState change, including the true set in onResume.
            onControlsVisibilityChanged(playing)
        }
    }

    override fun onBackPressed() {
        // While the player is open, back closes the player instead of leaving the screen.
        if (binding.layoutPlayer.bottomBarLayout.visibility == View.VISIBLE) {
            binding.layoutPlayer.closeButton.performClick()
        } else {
            super.onBackPressed()
        }
    }
    override fun onStop() {
        super.onStop()
        // Leaving the screen closes an open player, so playback does not continue in the
        // background.
        if (binding.layoutPlayer.bottomBarLayout.visibility == View.VISIBLE) {
            binding.layoutPlayer.closeButton.performClick()
        }
    }


    // --- 生命周期 ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar style depends on a flag owned by MediaPreviewVideoFragment.
        if (MediaPreviewVideoFragment.restartPending) {
            BaseActivity.resetStatusBar(this)
        } else {
            BaseActivity.applyStatusBarColor(this, statusBarColor = statusBarColor)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_preview)
        binding.lifecycleOwner = this
        binding.btnBack.setOnClickListener(::onCloseClick)
        // Keeps one neighbouring page on each side alive.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == -1) return          // 忽略无效位置
                val items = (binding.viewPager.adapter as MediaPagerAdapter).items
                // The item becomes null when the index is out of range or its data is not a
                // MediaItem2.
                val item = runCatching { items[position].data as MediaItem2 }.getOrNull()
                onItemChanged(position, item)
                onPageChanged(position, items)
            }
        })
        observeViewModel()
    }

    /**
     * Returning to the screen always shows the toolbar and bottom bar.
     */
    override fun onResume() { super.onResume(); previewViewModel.playingState.value = true }
    override fun onPause() { super.onPause() }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the status bar whenever the window gains or loses focus.
        applyScreenWakeLock(previewViewModel.playingState.value)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded only when the player exists and is on screen.
        if (::playerManager.isInitialized && binding.layoutPlayer.bottomBarLayout.isVisible) playerManager.onConfigurationChanged()
    }

    /**
     * 播放视频：首次触发初始化，后续复用切 URI。
     */
    fun playVideo(uri: String) {
        // Runs before the player is set up, so guide preferences are ready for the hide timer.
        showGuideIfNeeded()
        if (!::playerManager.isInitialized) setupPlayer(uri) else playerManager.playNewUri(uri.toUri())
        binding.layoutPlayer.bottomBarLayout.visibility = View.VISIBLE
        // Playback starts with the pager toolbar and bottom bar hidden.
        setControlsLocked(true)
    }

    fun onPageChanged(pos: Int, items: List<IntruderItem<*>>) {
        previewViewModel.mediaData.value = items[pos].data
        // Saved in the ViewModel, so showItems can restore this page after recreation.
        previewViewModel.position = pos
        val t = (items[pos].data as MediaItem2).type
        // An AD page shows a fixed text and skips the counter and the file check.
        if (t == MediaType.AD) { binding.tvIndicator.text = getString(R.string.sys_album_there_is_no_next_one); return }
        val count = if ((items.last().data as MediaItem2).type == MediaType.AD)
            // A trailing AD item is not counted: ten items ending in an ad at position 2 read "3 /
            // 9".
            items.size - 1 else items.size
        binding.tvIndicator.text = "${pos+1} / $count"

        val path = (items[pos].data as MediaItem2).path
        // Paths starting with "http" are treated as remote and not checked on disk.
        if (!path.startsWith("http") && !MediaStoreUtil.pathExists(path, this)) {
            showToast(getString(R.string.sys_album_source_file_not_exist))
        }
    }

    // 取消上一个提示后显示新的提示
    private fun showToast(message: String) {
        // Cancels the previous toast, so quick repeats replace each other instead of stacking.
        currentToast?.cancel()
        currentToast = null
        currentToast = Toast.makeText(applicationContext, null, Toast.LENGTH_SHORT)
        currentToast?.setText(message)
        currentToast?.show()
    }
}
