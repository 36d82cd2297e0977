/*
 * Runs the import flow for media the user picked, showing a progress dialog while
 * ImportFileViewModel copies the files in and optionally removes the originals. The
 * deleteAfterImport setting picks the path. When it is set, storage permission is requested first
 * and each imported URI is passed on as progress arrives. When it is not set, a native ad may be
 * shown and, after the import, a dialog offers to delete the source files. Both paths end by
 * setting RESULT_OK and finishing, except when nothing was exported.
 */
package com.rallevex.gallery.ui.albumfile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import action.ItemAction
import app.locale.Analytics
import app.crypto.BillingManager
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import app.questionnaire.GuideDialog
import javax.inject.Inject
import com.rallevex.media.model.MediaModel
import app.settings.StoragePermissionHelper
import app.cloudsync2.AppConfig
import app.branding.RangeLabels
import app.analytics.AppPageTracker

class ImportFileActivity : ImportFileActivityBase() {

    @Inject
    lateinit var settingsContext: AppConfig

    private val viewModelDelegate by viewModels<ImportFileViewModel>()

    /**
     * The callback only reports a page tag to AppPageTracker and does not itself resume the
     * import.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        AppPageTracker.reportDestroyTag(
            this, "弹窗-系统权限申请-存储[sdcard]-导入时删除本地文件"
        )
    }

    // 单独处理删除请求的回调
    private val deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        // The result code is ignored, so the activity reports RESULT_OK and closes whether the
        // user approves or declines the system delete prompt.
        setResult(RESULT_OK)
        finish()
    }

    override fun getPageName(): String =
        "文件导入页"

    /**
     * The incoming list is cast without a check, and an empty list returns before any tracking,
     * permission request or dialog.
     */
    override fun onMediasImported(list: ArrayList<*>) { @Suppress("UNCHECKED_CAST") val medias = list as ArrayList<MediaModel>
        if (medias.isEmpty()) return

        // 埋点
        Analytics.track(this, "importFilesPage", "导入")

        // Only an explicit true enables deletion, so a null setting value counts as false.
        val deleteOriginal = settingsContext.deleteAfterImport.value == true

        // 权限检查
        requestDeletePermission(deleteOriginal) {
            // The ad is shown only on the non-deleting path, because the deleting path finishes
            // right after import.
            if (!deleteOriginal) showPopupNativeAd()

            val dialog = ProgressDialog.create(
                this, "弹窗-文件导入中", false
            )

            // launchWhenStarted holds the block until the activity is at least STARTED, so the
            // dialog is never shown while the activity is stopped.
            lifecycleScope.launchWhenStarted {
                dialog.show()
                appContext.isPopUpShowing = true
                // 设置初始状态
                dialog.setProgress(0, getString(R.string.importing_progress, 0, medias.size))

                // The third argument lets the view model register actions that run when the dialog
                // is dismissed, and the trailing block installs the progress and completion
                // listeners.
                viewModelDelegate.importFiles(
                    medias,
                    deleteOriginal,
                    { dialog.addDismissAction(it) }
                ) {
                    onProgress { current, uri ->
                        if (current > 0) {
                            // A report of zero is skipped. When deleting, every URI reported after
                            // that is handed to importUri as soon as it arrives.
                            if (deleteOriginal) {
                                viewModelDelegate.importUri(uri) {}
                            }
                            // 进度范围 0~10000
                            val progress = (current.toLong() * 10000) / medias.size
                            // The dialog progress uses a 0 to 10000 scale, so 3 of 12 items gives
                            // 30000 / 12 = 2500. The multiplication is done in Long so large
                            // counts cannot overflow Int.
                            val msg = getString(R.string.importing_progress, current, medias.size)
                            dialog.setProgress(progress, msg)
                        }
                    }
                    onProgressDetail { detail ->
                        dialog.setSecondProgress(detail)
                    }

                    onComplete { exported, imageCount, videoCount, importIds, cancel ->
                        // 关闭 Loading 弹窗
                        dialog.dismiss()

                        if (!cancel) {
                            // 埋点
                            Analytics.track(this@ImportFileActivity, "importFilesPage", "中断导入")
                        }

                        if (exported > 0) {
                            // Image and video counts are bucketed by RangeLabels into range labels
                            // and sent as two separate events.
                            Analytics.trackWithParams(this@ImportFileActivity, "FileTypeStatistics", mapOf("CumulativeCountOfImportFile" to "图片-" + RangeLabels.instance.wideRange(imageCount)))
                            Analytics.trackWithParams(this@ImportFileActivity, "FileTypeStatistics", mapOf("CumulativeCountOfImportFile" to "视频-" + RangeLabels.instance.wideRange(videoCount)))
                        }

                        if (exported > 0) {
                            // The album guide flag is cleared both on the shared App.locator
                            // object and in the "config" preferences.
                            App.locator.get(this@ImportFileActivity).isAlbumGuideShow = false
                            getSharedPreferences("config", Context.MODE_PRIVATE)
                                .edit().putBoolean("album_file_guide_show", false).apply()
                            // 导入完成埋点
                            Analytics.track(this@ImportFileActivity, "guidePage", "导入完成")
                            if (!deleteOriginal) {
                                lifecycleScope.launchWhenStarted { showImportSuccessDialog(medias, importIds) }
                            } else {
                                // On the deleting path no dialog is shown, and the activity
                                // finishes with RESULT_OK right after importMedias is called.
                                viewModelDelegate.importMedias(medias) {}
                                setResult(RESULT_OK, Intent())
                                finish()
                            }
                        } else {
                            // When nothing was exported, the activity closes without setting a
                            // result.
                            finish()
                        }
                    }
                }
            }
        }
    }

    // --- 辅助逻辑 ---

    // 删除源文件逻辑 (适配 Android 11+)
    private fun deleteSourceFiles(medias: ArrayList<MediaModel>, onDone: () -> Unit) {
        // On API 30 and above, only entries marked isLocal go into one MediaStore delete request.
        // onDone is not called on this branch, and the activity finishes through
        // deleteRequestLauncher instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uris = medias.filter { it.isLocal }.map { Uri.parse(it.uri) }
            val pi = MediaStore.createDeleteRequest(contentResolver, uris)
            val request = IntentSenderRequest.Builder(pi.intentSender).build()
            deleteRequestLauncher.launch(request)
        } else {
            viewModelDelegate.deleteMedias(medias, onDone)
        }
    }

    private fun showPopupNativeAd() {
        // VIP users never get the popup ad.
        if (BillingManager.isVip()) return
        appContext.adManager.loadNativeAdInPopUpsView(this)
    }

    /**
     * onGranted is invoked only through the helper's callback when permission is needed, and
     * directly otherwise.
     */
    private fun requestDeletePermission(needPermission: Boolean, onGranted: () -> Unit) {
        if (needPermission) {
            val rationale = getString(R.string.setting_delete_original_file_permission)
            StoragePermissionHelper.INSTANCE.requestStoragePermission(
                this, "导入时删除本地文件", permissionLauncher, rationale
            ) { onGranted() }
        } else {
            onGranted()
        }
    }

    // 成功弹窗
    private fun showImportSuccessDialog(medias: ArrayList<MediaModel>, importIds: ArrayList<*>) {
        // On DONE1 the dialog's checkbox state is saved as the new deleteAfterImport value before
        // the source files are deleted. Any other action closes the activity and keeps the
        // originals.
        DeleteOriginalDialog.newInstance(
            R.layout.dialog_import_success, medias.size, false
        ){ action, select ->
            if (action == ItemAction.DONE1) {
                settingsContext.setDeleteAfterImport(select)
                Analytics.track(this, "importFilesPage", "导入后删除本地文件")
                if (select){
                    Analytics.track(this, "importFilesPage", "选中默认导入后删除")
                }
                deleteSourceFiles(medias) {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            } else {
                Analytics.track(this, "importFilesPage", "导入后不删除本地文件")
                setResult(RESULT_OK, Intent())
                finish()
            }
        }.show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSelectGuide()
    }

    private fun showSelectGuide(){
        // The preference defaults to true, so the guide appears until its confirm callback stores
        // false.
        if(getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("album_photo_select_guide_show",true)){
            GuideDialog(this, GuideDialog.GuideCompanion.GuideStep.SwipeToSelect) {
                getSharedPreferences("config", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("album_photo_select_guide_show",false)
                    .apply()
                // 确定滑动选择提示
                Analytics.track(this, "guidePage", "确定滑动选择提示")
            }.show()
        }
    }
}
