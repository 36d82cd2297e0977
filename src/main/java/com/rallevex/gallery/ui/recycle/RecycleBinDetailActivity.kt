/*
 * Shows one recycle-bin item in the shared media preview, turning the move button into a recover
 * action and adding delete and a cloud sync status button. onCreate binds the buttons, hides
 * share, export and detail, and wires recover and delete; both first check that the item at
 * initialIndex still exists in the view model. Recovery opens album selection, and a RESULT_OK
 * reply carrying an album is passed back as this page's own result before it finishes.
 * observeViewModel sends the view model's items to showItems and redraws the sync button each time
 * previewViewModel.mediaData emits.
 */
package com.rallevex.gallery.ui.recycle

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import javax.inject.Inject
import app.album2.RecycleBinModel
import app.dialogs.MessageDialog
import app.locale.Analytics
import app.locale.onDebouncedClick as setOnDebounceClickListener
import app.media2.MediaItem2
import app.player.ui.PreviewConfig
import app.settings.ThemeManager
import app.cloudsync2.AppConfig
import app.cloudsync2.CloudSyncManager
import album.model.AlbumModel
import action.ItemAction
import com.google.android.material.button.MaterialButton
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.album.AlbumSelectActivity
import com.rallevex.gallery.ui.cloud.CloudSyncActivity
import com.rallevex.gallery.ui.cloud.CloudSyncHomeState
import kotlin.math.abs

/**
 * 单个回收站文件预览页面。
 */
class RecycleBinDetailActivity : RecycleBinDetailActivityBase() {

    /**
     * Holds the recycle-bin items. getItem and deleteItem are called with initialIndex, the
     * position the page opened at, not the position currently shown.
     */
    private val viewModel: RecycleBinViewModel by viewModels()

    @Inject
    lateinit var settingsContext: AppConfig
    @Inject
    lateinit var cloudSyncContext: CloudSyncManager

    lateinit var btnShare: View
    lateinit var btnExport: View
    lateinit var btnDetail: View
    lateinit var btnMove: android.widget.TextView
    lateinit var btnDelete: View
    lateinit var btnCloudSync: MaterialButton
    lateinit var progressCloudSync: android.widget.ProgressBar

    /**
     * Turns true once the pager reaches any position other than initialIndex, and never goes back
     * to false.
     */
    private var positionChanged = false
    private val layoutResId: Int = R.layout.activity_media_preview
    /**
     * The event is logged for every RESULT_OK. The page only finishes when the reply also carries
     * an "album" extra, which is forwarded in a new Intent; without one the page stays open.
     */
    private var recoveryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // 文件在恢复弹窗中成功恢复到目标相册，当前页面需要退出。
            Analytics.logEvent(this@RecycleBinDetailActivity  , "recycleBin", "文件查看_恢复")
            val album = result.data?.getParcelableExtra<AlbumModel>("album")
            album?.let {
                val intent=Intent()
                intent.putExtra("album",album)
                setResult(RESULT_OK,intent)
                finish()
            }
        }
    }

    override fun getPageName(): String = "回收站预览页"

    override fun shouldFinishOnStart(): Boolean = false

    /**
     * Only the recover and delete buttons follow the controls' visibility. Share, export and
     * detail stay hidden from onCreate onward.
     */
    override fun onControlsVisibilityChanged(visible: Boolean) {
        btnMove.isVisible = visible
        btnDelete.isVisible = visible
    }

    override fun onItemChanged(pos: Int, item: MediaItem2?) {
        // Set once on the first move away from initialIndex and never reset; abs(...) > 0 is
        // just pos != initialIndex.
        if (!positionChanged && abs(initialIndex - pos) > 0) {
            positionChanged = true
        }
    }

    /**
     * HD preview is on only when hdPreview holds exactly true, so a null value counts as off.
     */
    override fun createPreviewConfig(): PreviewConfig =
        PreviewConfig(
            useHdImagePreview = settingsContext.hdPreview.value == true
        )

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.items.observe(this) { list ->
            showItems(list)
        }
        // Every mediaData emission is cast to RecycleBinModel and redraws the sync button for that
        // item.
        previewViewModel.mediaData.observe(this) { remoteFileModel ->  showCloudSyncState(remoteFileModel as RecycleBinModel)}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindViews()

        // The shared move button is relabelled and reused as the recover button.
        btnMove.setText(getString(R.string.recover))
        btnShare.isVisible = false
        btnExport.isVisible = false
        btnDetail.isVisible = false

        // 点击恢复按钮后选择目标相册执行恢复。
        btnMove.setOnDebounceClickListener {
            // The item at initialIndex may already be gone from the list, so the page closes
            // instead of recovering nothing.
            if (finishIfItemMissing()) return@setOnDebounceClickListener
            val intent = Intent(this, AlbumSelectActivity::class.java)
            intent.putExtra("isRecovery", true)
            // The album picker receives a one-element list with the current item's id under
            // "afiles", plus the "isRecovery" flag.
            val list = ArrayList<Long>()
            // The non-null assertion relies on finishIfItemMissing having returned false just
            // above.
            viewModel.getItem(initialIndex)!!.let { list.add(it.id) }
            intent.putExtra("afiles", list)
            recoveryLauncher.launch(intent)
        }
        // 确认弹窗后删除当前回收站文件。
        btnDelete.setOnDebounceClickListener {
            if (finishIfItemMissing()) return@setOnDebounceClickListener
                    MessageDialog.newInstance("弹窗-回收站文件删除", R.layout.dialog_custom_alert_title_two,
                        R.string.recycle_bin_delete_tip , button3TextRes = R.string.cancel, button1TextRes = R.string.confirm){
                            // Only DONE1, from the confirm button, deletes the item. Cancel or
                            // dismissing the dialog leaves the item untouched. The analytics event
                            // is sent from deleteItem's callback.
                            if (it == ItemAction.DONE1) {
                                viewModel.deleteItem(initialIndex){
                                    Analytics.logEvent(this , "recycleBin", "文件查看_删除")
                                }
                            }
                    }.show(supportFragmentManager, null)

        }
    }

    /**
     * Finishes the page and returns true when initialIndex no longer maps to an item, so callers
     * must return right away.
     */
    private fun finishIfItemMissing(): Boolean {
        if (viewModel.getItem(initialIndex) == null) {
            finish()
            return true
        }
        return false
    }
    private fun bindViews() {
        btnShare = findViewById(R.id.btn_share)
        btnExport = findViewById(R.id.btn_export)
        btnDetail = findViewById(R.id.btn_detail)
        btnMove = findViewById(R.id.btn_move)
        btnDelete = findViewById(R.id.btn_delete)
        btnCloudSync = findViewById(R.id.btn_cloud_sync)
        progressCloudSync = findViewById(R.id.progress_cloud_sync)
    }

    /**
     * Picks one of three looks: synced when cloudFileId is non-empty, syncing when the ui state is
     * Syncing and workStateLive equals this item's id, otherwise unsynced. Each branch sets text,
     * colors, background, icon and progress visibility, so no styling from an earlier state
     * remains.
     */
    private fun showCloudSyncState(item: RecycleBinModel) {
        btnCloudSync.isVisible = true
        // The click listener is set again on every redraw and opens the cloud sync page whatever
        // the state.
        binding.btnCloudSync.setOnDebounceClickListener {
            Analytics.logEvent(this@RecycleBinDetailActivity , "filePage", "云同步")
            startActivity(Intent(this, CloudSyncActivity::class.java))
        }
        if (item.cloudFileId.isNotEmpty()){
            progressCloudSync.isVisible = false
            btnCloudSync.text = getString(R.string.cloud_sync_synced)
            btnCloudSync.setTextColor(ContextCompat.getColor(this, R.color.black))
            btnCloudSync.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.cloud_color))
            btnCloudSync.setBackgroundResource(R.drawable.bg_corners_radius_16)
            btnCloudSync.setIconResource(R.drawable.ic_cloud_sync_home_state_complete)
            btnCloudSync.iconTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black))
        }else{
            val state = cloudSyncContext.uiState.value
            val id = item.id
            // For example, item id 42 with the ui state Syncing but workStateLive at 17 falls
            // through to the unsynced look.
            if (state is CloudSyncHomeState.Syncing && id==cloudSyncContext.workStateLive.value){
                progressCloudSync.isVisible = true
                btnCloudSync.text = getString(R.string.cloud_sync_syncing)
                btnCloudSync.setTextColor(ContextCompat.getColor(this, R.color.black))
                btnCloudSync.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.cloud_color))
                btnCloudSync.setBackgroundResource(R.drawable.bg_corners_radius_16)
                // The icon is removed while the progress bar takes its place.
                btnCloudSync.icon = null
            }else{
                progressCloudSync.isVisible = false
                btnCloudSync.text = getString(R.string.cloud_sync_unsynced)
                btnCloudSync.setTextColor(ThemeManager.getThemeColor(this, 54))
                btnCloudSync.backgroundTintList =ColorStateList.valueOf(ThemeManager.getThemeColor(this, 23))
                btnCloudSync.setBackgroundResource(R.drawable.ic_box_radius_16_1dp5)
                btnCloudSync.setIconResource(R.drawable.cloud_sync_home_state_cloud)
                btnCloudSync.iconTint = ColorStateList.valueOf(ThemeManager.getThemeColor(this, 54))
            }
        }

    }

}
