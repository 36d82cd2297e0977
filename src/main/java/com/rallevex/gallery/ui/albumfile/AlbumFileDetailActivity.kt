/*
 * Shows album files in a swipeable preview and connects a bar of actions (share, export, details,
 * move, delete) and a cloud-sync status button to the file being shown. The file list comes from
 * AlbumFileViewModel.fileItems and goes to showItems. For non-VIP users, when the ad parameter
 * allows it, one ad page is added to the end of that list. Each change of
 * previewViewModel.mediaData sets which action buttons are visible and how the sync button looks.
 * Every action first calls checkFileMissing and then works on the file at initialIndex. Analytics
 * events cover file types, the first page turn, each action and stay time.
 */
package com.rallevex.gallery.ui.albumfile

import action.ItemAction as DialogAction
import app.crypto.BillingManager
import album.model.AlbumModel
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import app.adapter.IntruderItem
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ad.AdParameter
import com.rallevex.gallery.ui.album.AlbumSelectActivity
import com.rallevex.gallery.ui.cloud.CloudSyncActivity
import com.rallevex.gallery.ui.cloud.CloudSyncHomeState
import com.rallevex.gallery.ui.user.EmailVerifyActivity
import app.media2.MediaType
import app.media2.MediaItem2
import app.locale.Analytics as EventTracker
import app.locale.onDebouncedClick as onSingleClick
import app.dialogs.MessageDialog as CommonDialog
import app.album2.AlbumFileModel as AlbumFile
import app.player.ui.PreviewConfig
import app.cloudsync2.AppConfig
import app.cloudsync2.CloudSyncManager
import app.branding.RangeLabels
import app.gallery.MediaStoreUtil
import app.settings.ThemeManager
import java.io.File
import javax.inject.Inject

/**
 * 相册文件预览页。
 */
class AlbumFileDetailActivity : AlbumFileDetailActivityBase() {

    /**
     * Activity-scoped view model that supplies the file list, file count, album, export and delete
     * used below.
     */
    private val viewModelProvider: AlbumFileViewModel by viewModels()

    private val layoutResId: Int = R.layout.activity_media_preview
    override fun getPageName(): String = "文件预览页"

    override fun shouldFinishOnStart(): Boolean = false
    /**
     * Leaving through finish also sets the comment prompt, not just the back button.
     */
    override fun onBeforeFinish() = triggerCommentPrompt()

    /**
     * Holds the last visibility the base class requested, so each change of mediaData can apply it
     * again.
     */
    private var actionsVisible = true
    /**
     * Keeps the page-turn event to one per activity instance.
     */
    private var pageChanged = false
    private var startTime = System.currentTimeMillis()

    /**
     * Only IMAGE and VIDEO items log a type event; null items and other types, such as the ad
     * page, log nothing. The page-turn check fires the first time position differs from
     * initialIndex. For example, starting at 3 and swiping to 4 gives abs(3 - 4) = 1 > 0, so it
     * logs once; going back to 3 later logs nothing.
     */
    override fun onItemChanged(position: Int, item: MediaItem2?) {
        val image = item?.takeIf { it.type == MediaType.IMAGE }
        val video = item?.takeIf { it.type == MediaType.VIDEO }
        val main  = image ?: video
        if (main != null) {
            EventTracker.logEventParams(this, "FileTypeStatistics", mapOf(
                "CumulativeCountOfViewFile" to if (main.type == MediaType.IMAGE) "图片" else "视频"
            ))
        }
        if (!pageChanged && kotlin.math.abs(initialIndex - position) > 0) {
            pageChanged = true
            EventTracker.logEvent(this, "filePage", "翻页")
        }
    }

    /**
     * Sets the app-wide needShowComment value; observers of that value decide whether a prompt
     * actually appears.
     */
    private fun triggerCommentPrompt() {
        App.get(this).adParameter
            .needShowComment
            .setValue(AdParameter.ShowCommentType.PreviewImageReturned)
    }

    /**
     * Comparing with == true turns a null setting value into false.
     */
    override fun createPreviewConfig(): PreviewConfig = PreviewConfig(
        useVideoFragment2 = settingsContext.newVideoPlayer.value == true,
        useHdImagePreview = settingsContext.hdPreview.value == true,
    )

    /**
     * The superclass observers are registered first, then this class adds its own.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModelProvider.fileItems.observe(this, Observer { data ->
            var displayList = data as List<IntruderItem<MediaItem2>>
            // 非会员时在列表末尾插入原生广告页
            if (!BillingManager.isVip() && App.get(this).adParameter.nativeAdInPreviewImage) {
                // toMutableList makes a new list, so the list held by the view model is left
                // unchanged when the ad page is added.
                val mutable = displayList.toMutableList()
                // The ad entry has an empty path and type AD. When it is the current item,
                // onControlsVisibilityChanged hides the action buttons. updateCloudSyncButton
                // hides the sync button because this entry is not an AlbumFile.
                mutable.add(IntruderItem(MediaItem2(path = "", type = MediaType.AD)))
                displayList = mutable
            }
            showItems(displayList)
        })
        // Each time the current item changes, the stored visibility is applied again so the ad
        // page hides the buttons. The sync button is then rebuilt for the new item.
        previewViewModel.mediaData.observe(this, {
            onControlsVisibilityChanged(actionsVisible)
            updateCloudSyncButton(it as MediaItem2)
        })
        // The file count is observed only when a bind-email reminder is due for this page.
        if (appContext.shouldRemindBindEmail("预览页")) {
            // The dialog appears once the count reaches the threshold. For example, with a
            // threshold of 10, a count of 10 shows it and a count of 9 does not.
            viewModelProvider.fileCountLiveData.observe(this, { c ->
                if (c!! >= App.get(this).adParameter.remindBindEmailFileCount) {
                    // Observers are removed and the check is marked done before the dialog is
                    // built, so later count changes cannot open it again.
                    viewModelProvider.fileCountLiveData.removeObservers(this)
                    appContext.markBindEmailChecked()
                    // 绑定邮箱提示
                    CommonDialog.newInstance(
                        "弹窗-绑定邮箱提示-预览页",
                        R.layout.dialog_binding_tip2,
                        block = {
                            if (it == DialogAction.DONE1) {
                                EventTracker.logEvent(this@AlbumFileDetailActivity, "BindEmailWindow", "预览页-去绑定")
                                startActivity(Intent(this, EmailVerifyActivity::class.java).apply {
                                    putExtra("fromType", 7)
                                })
                            } else {
                                EventTracker.logEvent(this@AlbumFileDetailActivity, "BindEmailWindow", "预览页-取消")
                            }
                        }).show(supportFragmentManager, "")
                }
            })
        }
    }

    override fun onBackPressed() {
        triggerCommentPrompt()
        super.onBackPressed()
    }

    // ======================================================================
    // 操作按钮
    // ======================================================================

    lateinit var btnShare: View
    /**
     * These views are assigned in onCreate, and reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnExport: View
    lateinit var btnDetail: View
    lateinit var btnMove: View
    lateinit var btnDelete: View

    /**
     * Read by createPreviewConfig for the player and HD-preview choices.
     */
    @Inject
    lateinit var settingsContext: AppConfig
    /**
     * Its uiState and workStateLive decide whether the current file shows as syncing.
     */
    @Inject
    lateinit var cloudSyncContext: CloudSyncManager
    lateinit var btnCloudSync: MaterialButton
    lateinit var progressCloudSync: ProgressBar

    /**
     * The lookups and click handlers below run after super.onCreate. Every lateinit view must be
     * set before the observers or click handlers reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        btnShare          = findViewById(R.id.btn_share)
        btnExport         = findViewById(R.id.btn_export)
        btnDetail         = findViewById(R.id.btn_detail)
        btnMove           = findViewById(R.id.btn_move)
        btnDelete         = findViewById(R.id.btn_delete)
        btnCloudSync      = findViewById(R.id.btn_cloud_sync)
        progressCloudSync = findViewById(R.id.progress_cloud_sync)

        // 分享
        btnShare.onSingleClick {
            // When the file is gone, checkFileMissing has already finished the page, so the
            // handler stops here.
            if (checkFileMissing()) return@onSingleClick
            EventTracker.logEvent(this, "filePage", "分享文件")
            val file = viewModelProvider.fileAt(initialIndex) ?: return@onSingleClick
            val activity = this
            // The stored path is converted to a file path, then wrapped in a content URI. The
            // authority must match a FileProvider declared for this package, and the file must lie
            // inside that provider's configured paths.
            val path = MediaStoreUtil.toFilePath(file.path)
            val uri = FileProvider.getUriForFile(activity,
                activity.applicationContext.packageName + ".fileprovider",
                File(path))
            Intent(android.content.Intent.ACTION_SEND).also {
                if (file.type == MediaType.IMAGE) it.type = "image/jpeg"
                if (file.type == MediaType.VIDEO) it.type = "video/*"
                it.putExtra(android.content.Intent.EXTRA_STREAM, uri)
                activity.startActivity(Intent.createChooser(it, activity.getString(R.string.app_name)))
            }
        }

        // 导出
        btnExport.onSingleClick {
            if (checkFileMissing()) return@onSingleClick
            EventTracker.logEvent(this, "filePage", "导出文件")
            // Clears the selection on every loaded item and then selects only the file at
            // initialIndex, so the export covers that one file. fileItems must already hold a
            // value at this point.
            viewModelProvider.fileItems.value!!.forEach { it.model.isSelected = false }
            (viewModelProvider.fileAt(initialIndex))?.isSelected = true
            ExportLocationDialog.newInstance(R.layout.dialog_export_select) { action, exportPath ->
                if (action == DialogAction.DONE1) {
                    // Exactly one file is exported, so the progress text is shown as "x of 1".
                    val total = 1
                    val dialog = ProgressDialog.create(this, "弹窗-文件导出中")
                    dialog.show()
                    dialog.setProgress(0L, getString(R.string.exporting_progress, 0, 1))
                    // The first lambda passes the export's cancel action to the dialog, so closing
                    // the dialog can stop the export.
                    viewModelProvider.exportFile(exportPath, {
                        dialog.addDismissAction(it)
                    }) {
                        onProgress { index, uri ->
                            if (index > 0) {
                                // Progress is scaled to 10000. For example, index 1 of total 1
                                // gives 1 * 10000 / 1 = 10000, a full bar. Index 0 is skipped
                                // because the dialog already starts at 0.
                                val percent = index * 10000L / total
                                dialog.setProgress(percent, getString(R.string.exporting_progress, index, total))
                            }
                        }
                        onFileSize { dialog.setSecondProgress(it) }
                        // Events are logged only when at least one file was written. The
                        // interrupted flag separates a partial export from a finished one.
                        onComplete { count, interrupted ->
                            dialog.dismiss()
                            if (count > 0) {
                                EventTracker.logEvent(this@AlbumFileDetailActivity, "filePage",
                                    if (interrupted) "中断导出文件" else "导出文件成功")
                                // The destination "Camera" is logged as the phone gallery, and any
                                // other path as the app's own album.
                                EventTracker.logEvent(this@AlbumFileDetailActivity, "importFilesDirectoryCounts",
                                    if (exportPath == "Camera") "手机相册" else "相册管家")
                            }
                        }
                    }
                }
            }.show(supportFragmentManager, "")
        }

        // 详情
        btnDetail.onSingleClick {
            if (checkFileMissing()) return@onSingleClick
            EventTracker.logEvent(this, "filePage", "文件详情")
            val file = viewModelProvider.fileAt(initialIndex) ?: return@onSingleClick
            FileDetailDialog.newInstance(file).show(supportFragmentManager, "")
        }

        // 移动
        btnMove.onSingleClick {
            if (checkFileMissing()) return@onSingleClick
            EventTracker.logEvent(this, "filePage", "移动文件")
            // Sends the current album and a list holding one id, the file at initialIndex, to the
            // album picker. The result comes back in fileLauncher.
            val intent = Intent(this, AlbumSelectActivity::class.java).also {
                it.putExtra("album", viewModelProvider.albumModelLiveData.value)
                val afiles = ArrayList<Long>().also {
                    it.add((viewModelProvider.fileAt(initialIndex))!!.id)
                }
                it.putExtra("afiles", afiles)
            }
            fileLauncher.launch(intent)
        }

        // 删除
        btnDelete.onSingleClick {
            if (checkFileMissing()) return@onSingleClick
            EventTracker.logEvent(this, "filePage", "删除文件")
            CommonDialog.newInstance(
                "弹窗-相册文件删除",
                R.layout.dialog_custom_alert_title_two,
                titleRes = R.string.delete_files_tip,
                button1TextRes = R.string.confirm,
                button3TextRes = R.string.cancel,
                block = {
                    if (it == DialogAction.DONE1) {
                        // Runs only after the user confirms, and deletes the file at initialIndex.
                        // The callback logs the success event.
                        viewModelProvider.deleteFile(initialIndex, {
                            EventTracker.logEvent(this, "filePage", "删除文件成功")
                        })
                    }
                }).show(supportFragmentManager, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Resetting the start time here means each visible period is timed on its own.
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Stays of 200 ms or less are ignored. For example, 95000 ms gives 95000 / 1000 = 95
        // seconds, which is passed to minuteRange.
        if (System.currentTimeMillis() - startTime > 200L) {
            EventTracker.logEventValue(this,
                "PageStayTime", "PageStayTimeOfPreviewPageSingleUse",
                RangeLabels.instance.minuteRange((System.currentTimeMillis() - startTime).toInt() / 1000))
        }
    }

    /**
     * Buttons show only when the controls are visible and the current item is not an ad. A null
     * item counts as not an ad, so the buttons still show. The sync button is not changed here.
     */
    override fun onControlsVisibilityChanged(visible: Boolean) {
        actionsVisible = visible
        val item = previewViewModel.mediaData.value as MediaItem2?
        val buttonVisible = visible && item?.type != MediaType.AD
        btnExport.isVisible = buttonVisible
        btnShare.isVisible  = buttonVisible
        btnDetail.isVisible = buttonVisible
        btnMove.isVisible   = buttonVisible
        btnDelete.isVisible = buttonVisible
    }

    /**
     * Picks one of three looks: synced, syncing or unsynced. Items that are not AlbumFile hide the
     * button entirely. In every visible state, a click opens CloudSyncActivity.
     */
    private fun updateCloudSyncButton(file: MediaItem2) {
        if (file !is AlbumFile) {
            btnCloudSync.isVisible = false
            return
        }
        btnCloudSync.isVisible = true
        binding.btnCloudSync.onSingleClick {
            EventTracker.logEvent(this, "filePage", "云同步")
            startActivity(Intent(this, CloudSyncActivity::class.java))
        }

        // "Synced" wins over every other check. "Syncing" needs both a Syncing UI state and a
        // worker file id equal to this file's id.
        if (file.synced) {
            // 已同步
            progressCloudSync.isVisible = false
            btnCloudSync.text = getString(R.string.cloud_sync_synced)
            btnCloudSync.setTextColor(ContextCompat.getColor(this, R.color.black))
            btnCloudSync.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.cloud_color))
            btnCloudSync.setBackgroundResource(R.drawable.bg_corners_radius_16)
            btnCloudSync.setIconResource(R.drawable.ic_cloud_sync_home_state_complete)
            btnCloudSync.iconTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black))
        } else if (cloudSyncContext.uiState.value is CloudSyncHomeState.Syncing
            && file.id == cloudSyncContext.workStateLive.value) {
            // 同步中
            progressCloudSync.isVisible = true
            btnCloudSync.text = getString(R.string.cloud_sync_syncing)
            btnCloudSync.setTextColor(ContextCompat.getColor(this, R.color.black))
            btnCloudSync.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.cloud_color))
            btnCloudSync.setBackgroundResource(R.drawable.bg_corners_radius_16)
            btnCloudSync.setIconResource(R.drawable.cloud_sync_home_state_cloud)
            // A transparent icon tint hides the cloud icon while the progress bar is shown in its
            // place.
            btnCloudSync.iconTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.tt_transparent))
        } else {
            // 未同步
            progressCloudSync.isVisible = false
            btnCloudSync.text = getString(R.string.cloud_sync_unsynced)
            // In the unsynced state, the text and icon share one theme color, and the background
            // takes a second theme color.
            val color = ThemeManager.getThemeColor(this, 54)
            btnCloudSync.setTextColor(color)
            btnCloudSync.backgroundTintList = ColorStateList.valueOf(ThemeManager.getThemeColor(this, 23))
            btnCloudSync.setBackgroundResource(R.drawable.ic_box_radius_16_1dp5)
            btnCloudSync.setIconResource(R.drawable.cloud_sync_home_state_cloud)
            btnCloudSync.iconTint = ColorStateList.valueOf(color)
        }
    }

    // ======================================================================
    // 移动结果
    // ======================================================================

    private var fileLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        // Registering in a property initializer happens at construction, before the activity
        // starts, as the Activity Result API requires. On RESULT_OK the move is logged.
        if (it.resultCode == RESULT_OK) {
            EventTracker.logEvent(this, "filePage", "移动文件成功")
            val album = it.data?.getParcelableExtra<AlbumModel>("album")
            // The page returns the target album to its caller and closes only when the picker
            // sends an album back. Otherwise the preview stays open.
            if (album != null) {
                setResult(RESULT_OK, Intent().apply {
                    putExtra("album", album)
                })
                finish()
            }
        }
    }

    // ======================================================================
    // 工具方法
    // ======================================================================

    private fun checkFileMissing(): Boolean {
        // Returns true and finishes the activity when no file exists at initialIndex. Every action
        // handler then returns at once.
        if ((viewModelProvider.fileAt(initialIndex)) == null) {
            finish()
            return true
        }
        return false
    }
}
