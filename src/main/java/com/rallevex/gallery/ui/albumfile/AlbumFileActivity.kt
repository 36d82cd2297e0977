/*
 * Shows one album's files in a grid and lets the user import, view, share, export, delete and move
 * them, with optional guide dialogs, review prompts and ads. The view model's LiveData drives the
 * screen. albumLiveData is mapped into albumModelLiveData, and fileItems passes through
 * prepareFileList into the adapter. selectedCountLiveData sets the toolbar text and the share
 * button. The adapter and drag callbacks keep that count in step with each item's isSelected flag.
 * Three activity-result launchers handle returns from import, move and file viewing. Move and
 * viewing can reopen this screen on the album they return.
 */
package com.rallevex.gallery.ui.albumfile

import action.ItemAction
import app.gallery.album.AlbumFileAdapter
import app.ad.AdHolder
import app.ad.AdManager
import app.ad.AdResult
import album.model.AlbumModel
import album.model.AlbumMapper
import app.analytics.AppPageTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.crypto.BillingManager
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ad.AdParameter
import com.rallevex.gallery.ad.layoutBannerAd
import com.rallevex.gallery.ui.album.AlbumSelectActivity
import com.rallevex.gallery.ui.album.AlbumSettingsActivity
import com.rallevex.gallery.ui.user.EmailVerifyActivity
import com.rallevex.gallery.ui.vip.VipActivity
import com.rallevex.gallery.ui.web.WebsitesActivity
import app.comment.CommentManager
import app.locale.Analytics
import app.locale.onDebouncedClick as setOnDebounceClick
import app.branding.RangeLabels
import app.databinding.AlbumFileBinding
import app.dialogs.MessageDialog
import app.album2.AlbumFileModel
import app.questionnaire.GuideDialog
import app.questionnaire.WebGuideDialog
import app.adapter.IntruderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media2.MediaType
import app.gallery.MediaStoreUtil
import java.io.File

/**
 * Every handler and observer reaches the list through binding.recycler.adapter cast to
 * AlbumFileAdapter, so an adapter must be installed before any of them runs.
 */
class AlbumFileActivity : AlbumFileActivityBase() {

    /**
     * Assigned by setContentView in onCreate; nothing may read it before that line runs.
     */
    internal lateinit var binding: AlbumFileBinding

    internal val viewModel: AlbumFileViewModel by viewModels()

    /**
     * Holds the import guide while it is open so dismissDialog can close it; null when no guide is
     * showing.
     */
    private var dialog: GuideDialog? = null

    /**
     * Reset in onStart and read in onStop to measure one visible stay.
     */
    private var pageStartTime = System.currentTimeMillis()
    /**
     * Set when an interstitial actually shows, so the close callback can report how many seconds
     * the ad stayed up.
     */
    internal var lastAdShowTime = System.currentTimeMillis()

    // 导入文件页返回
    private val importLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The guide's button is one way into import, so a successful import closes any guide
            // still open.
            dismissDialog()
            appContext.reportImportStats()
            var firstLaunchTime = appContext.firstLaunchTime
            var app = App.get(this)
            // Review timing values come from adParameter; ImportReturnedCommentLauncher receives
            // the outcome.
            CommentManager.maybeRequestReview(this, "ImportReturned", "导入完成", firstLaunchTime, app.adParameter.reviewAgainOfActiveDays, app.adParameter.reviewNotPoppedUpDaysInterval, app.adParameter.reviewIntervalImportReturned, ImportReturnedCommentLauncher(this))
            // bindEmailRemindCheck runs on Dispatchers.Default, off the main thread.
            lifecycleScope.launch(Dispatchers.Default) {
                bindEmailRemindCheck()
            }
        }
    }

    /**
     * Set from the number of selected ids just before the move screen opens, so the result can be
     * logged as a batch or a single move.
     */
    private var moveCount: Int = 0
    /**
     * Reuses AlbumSelectActivity's returned album to reopen this screen on that album.
     */
    private val moveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            Analytics.logEvent(this, "albumPage", if (moveCount > 1) "批量移动文件成功" else "移动文件成功")
            // With an album in the result, a new instance is started on it and this one finishes.
            // Without one, the screen stays as it is.
            val album = result.data?.getParcelableExtra<AlbumModel>("album")
            if (album != null) {
                val intent = Intent(this, AlbumFileActivity::class.java)
                    .putExtra("album", album)
                this.startActivity(intent)
                this.finish()
            }
        }
    }

    // 文件查看页返回
    private val albumEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Same restart as after a move, for albums returned by the file viewing screen.
            val album = result.data?.getParcelableExtra<AlbumModel>("album")
            if (album != null) {
                val intent = Intent(this, AlbumFileActivity::class.java)
                    .putExtra("album", album)
                this.startActivity(intent)
                this.finish()
            }
        }
        // Runs for every result code, including a cancelled return, and runs after any restart
        // started above.
        showReturnInterstitialAd()
    }

    override fun getPageName(): String = "相册页"

    override fun shouldFinishOnStart(): Boolean = false

    /**
     * Steps run in this order: the entry ad, then the layout and click handlers, then an empty
     * adapter via updateAdapter(null), then the observers that cast that adapter, and the guide
     * last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从相册进入时展示插屏广告
        val fromType = intent.getStringExtra("fromType")
        // The entry interstitial needs three things: fromType equal to "album", a user who is not
        // VIP, and no album guide showing.
        if (fromType == "album" && !BillingManager.isVip()) {
            var app = App.get(this)
            if (!app.isAlbumGuideShow) {
                AppPageTracker.setAdTag(this, "广告-查看")
                // A missing interstitialAdParameter gives a limit of 0.
                val interstitialAdIntervalClickAlbum = app.interstitialAdParameter?.interstitialAdIntervalClickAlbum ?: 0
                // Under the key ImportReturned, pairs this placement with an interval that
                // adParameter reports for clicking an album and importing.
                val map = hashMapOf(
                    "ImportReturned" to app.adParameter.getInterstitialAdTimeIntervalOfClickAlbumAndImport(this)
                )
                AdManager.showInterstitial(
                    activity = this,
                    key = "ClickAlbum",
                    limit = interstitialAdIntervalClickAlbum,
                    intervalTimes = map,
                    listenerShow = {
                        Analytics.logCategoryEvent(this, "AdStatistics", "AdTrigger", "插屏-查看")
                    },
                    listenerTimeout = LoadAdResultReference(app),
                    listenerShowing = { isShowSuccess: Boolean ->
                        if (isShowSuccess) {
                            lastAdShowTime = System.currentTimeMillis()
                            Analytics.logCategoryEvent(this, "AdStatistics", "AdShowStatus", "查看-展示")
                        }
                    },
                    listener = {
                        Analytics.logCategoryEvent(this, "AdStatistics", "AdUserBehavior", "查看-点击广告")
                    },
                    listenerResult = { adResult: AdResult ->
                        if (adResult == AdResult.ShowSucceed) {
                            // Close time is elapsed milliseconds cut to seconds. For example, 7500
                            // ms becomes 7, which ageRange turns into a label.
                            Analytics.logEventWithParams(this, "AdStatistics", mapOf(
                                "AdUserBehavior" to "查看-关闭广告",
                                "AdCloseTime" to RangeLabels.instance.ageRange((System.currentTimeMillis()-lastAdShowTime).toInt()/1000)
                            ))
                            val app = App.get(this)
                            // After a shown ad is closed, the VIP page may be offered.
                            app.appContext.showVipPageByCloseAd(this)
                        }else if(adResult == AdResult.TimeIntervalInterception) {
                            Analytics.logCategoryEvent(this, "AdStatistics", "AdShowStatus", "查看-时间间隔拦截")
                        }else if(adResult == AdResult.Timeout) {
                            Analytics.logCategoryEvent(this, "AdStatistics", "AdShowStatus", "查看-未请求到广告")
                        }
                    }
                )
            }
        }
        // 初始化布局视图
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_file)

        // 初始化数据源
        binding.setViewModel(viewModel)
        // Lets data-binding expressions in the layout follow the view model's LiveData.
        binding.lifecycleOwner = this

        // 返回键点击
        binding.btnDelete.setOnClickListener(::onBackClick)

        // 添加按钮单击
        binding.fabAdd.setOnDebounceClick {
            // A free user in the second space gets the VIP page instead of import.
            if(appContext.isSecondSpace && BillingManager.isFree()) {
                VipActivity.start(this, "体验结束添加文件-假空间")
                return@setOnDebounceClick
            }
            // Album id 10000001 opens WebsitesActivity. Any other id, or no album model yet, opens
            // ImportFileActivity through importLauncher.
            when(viewModel.albumModelLiveData.value?.albumId){
                10000001L -> {
                    startActivity(Intent(this, WebsitesActivity::class.java))
                }
                else -> {
                    Analytics.logEvent(this, "albumPage", "进入导入文件页")
                    val intent = Intent(this, ImportFileActivity::class.java).putExtra("album", viewModel.albumModelLiveData.value).putExtra("mediaType", "MEDIA").putExtra("isNeedGif", true)
                    importLauncher.launch(intent)
                }
            }
        }

        // 进入多选模式
        binding.btnMove.setOnDebounceClick {
            // Passing true starts selection from a count of 0.
            enterSelectModeWithReset(true)
        }
        // 退出多选
        binding.btnSelectAll.setOnDebounceClick {
            // btnSelectAll leaves select mode: the count goes to 0 and the drag selection and
            // every item's flag are cleared.
            viewModel.selectModeLiveData.value = false
            viewModel.selectedCountLiveData.value = 0
            binding.recycler.clearSelection()
            val adapter = binding.recycler.adapter as AlbumFileAdapter
            adapter.currentList.forEach { it.item.isSelected = false }
            // Select mode is fixed when an adapter is built, so leaving it needs a new adapter
            // over the same list.
            updateAdapter(adapter.currentList)
        }

        // 全选按钮点击
        binding.btnHide.setOnClickListener(::onSelectAllClick)

        // 排序按钮点击
        binding.btnCancel.setOnDebounceClick {
            // The sort dialog opens only once the album model has loaded.
            viewModel.albumModelLiveData.value?.let {
                val dialog = FileSortDialog.newInstance(it, ItemSelectionHandler(this))
                dialog.show(this.supportFragmentManager, "")
            }
        }

        // 布局按钮点击
        binding.btnFavorite.setOnDebounceClick {
            viewModel.switchLayout(LayoutSwitchHandler(this))
        }

        // 相册设置点击
        binding.btnSort.setOnDebounceClick {
            Analytics.logEvent(this, "albumPage", "进入相册设置页")
            // 跳转到相册设置页
            val intent = Intent(this, AlbumSettingsActivity::class.java).putExtra("album", viewModel.albumModelLiveData.value)
            this.startActivity(intent)
        }

        // 分享按钮
        binding.btnShare.setOnDebounceClick {
            Analytics.logEvent(this, "albumPage", "分享文件")
            // 分享第一个选中的文件
            val fileList = viewModel.fileItems.value ?: return@setOnDebounceClick
            val selectedFile = fileList.find { it.item.isSelected }?.item ?: return@setOnDebounceClick
            val filePath = MediaStoreUtil.toFilePath(selectedFile.uri)
            // The FileProvider authority is the package name plus ".fileprovider", which must
            // match the provider declared for the app.
            val contentUri = FileProvider.getUriForFile(this, this.applicationContext.packageName + ".fileprovider", File(filePath))
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                if (selectedFile.mediaType == MediaType.IMAGE) {
                    this.type = "image/jpeg"
                }
                if (selectedFile.mediaType == MediaType.VIDEO) {
                    this.type = "video/*"
                }
                this.putExtra(Intent.EXTRA_STREAM, contentUri)
            }
            // The chooser's title is the app name.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)))
        }

        // 导出点击
        binding.btnMore.setOnDebounceClick {
            Analytics.logEvent(this, "albumPage", "导出文件")
            // The export dialog passes the chosen location to ExportConfirmHandler.handleExport.
            val ecportLocationDialog = ExportLocationDialog.newInstance(R.layout.dialog_export_select, ExportConfirmHandler(this)::handleExport)
            ecportLocationDialog.show(this.supportFragmentManager, "")
        }

        // 删除点击
        binding.btnCopy.setOnDebounceClick(500L) {
            // The 500 ms debounce stops a double tap from opening two dialogs. Confirmation goes
            // to DeleteConfirmHandler.onConfirm.
            val dialog = MessageDialog.newInstance("弹窗-相册文件删除", R.layout.dialog_custom_alert_title_two, R.string.delete_files_tip, button3TextRes = R.string.cancel, button1TextRes = R.string.confirm, block = DeleteConfirmHandler(this)::onConfirm)
            dialog.show(this.supportFragmentManager, "")
        }

        binding.btnRename.setOnDebounceClick(500L) {
            Analytics.logEvent(this, "albumPage", "移动文件")
            // 移到相册
            val adapter = binding.recycler.adapter as AlbumFileAdapter
            // Nothing happens unless at least one item is selected.
            val filesPreviewModelList: List<AlbumFileModel> = adapter.currentList.filter { it.item.isSelected }.map { it.item }
            if (filesPreviewModelList.isNotEmpty()) {
                val intent = Intent(this, AlbumSelectActivity::class.java).putExtra("album", viewModel.albumModelLiveData.value)
                val array = ArrayList<Long>()
                // 第一个未选中的文件
                var albumPreviewModel: AlbumFileModel? = null
                // In a single pass, selected ids go into array and the first unselected item is
                // kept. For example, with A selected, B not, and C selected, afiles is [A.id,
                // C.id] and afile is B.
                for (filesPreviewModel in viewModel.fileItems.value!!) {
                    if (filesPreviewModel.item.isSelected){
                        array.add(filesPreviewModel.item.id)
                        continue
                    }
                    if (albumPreviewModel == null) {
                        albumPreviewModel = filesPreviewModel.item
                    }
                }
                // Read by moveLauncher to choose the batch or single success event.
                moveCount = array.size
                Analytics.logEvent(this@AlbumFileActivity, "albumPage", if (array.size > 1) "批量移动文件" else "移动文件")
                intent.putExtra("afiles", array)
                // afile is left out when every item is selected.
                if (albumPreviewModel != null) {
                    intent.putExtra("afile", albumPreviewModel)
                }
                moveLauncher.launch(intent)
            }
        }

        // 适配数据
        updateAdapter(null)

        // 调整RecyclerView布局
        val gridLayoutManager = GridLayoutManager(this, 4)
        // With layoutType 0, each item takes 1 of the 4 spans, so four fit in a row. Any other
        // value, or no album model, gives each item the full row.
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (viewModel.albumModelLiveData.value?.layoutType == 0) 1 else 4
            }
        })
        binding.recycler.setLayoutManager(gridLayoutManager)
        // 展示广告
        loadBannerAd()
        // Also requests the native ad, which later re-posts the file list.
        loadNativeAd()


        // 初始化数据观察者
        observeData()

        // 弹出导入引导
        val selectedAlbum = viewModel.albumModelLiveData.value
        // Album id 10000001 gets the web guide; every other album gets the import guide.
        if (selectedAlbum?.albumId == 10000001L) {
            showWebGuide()
        } else {
            showImportGuide()
        }
    }

    /**
     * Closes the guide so its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 关闭导入引导弹窗
        dismissDialog()
    }

    // 统计查看相册页的时长
    override fun onStart() {
        super.onStart()
        // Restarts timing on each return to the foreground.
        pageStartTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Stays of 200 ms or less are not logged. For example, 90 000 ms becomes 90 seconds and is
        // passed to minuteRange.
        if (System.currentTimeMillis() -pageStartTime > 200) {
            Analytics.logCategoryEvent(this, "PageStayTime", "PageStayTimeOfAlbumPageSingleUse", RangeLabels.instance.minuteRange((System.currentTimeMillis() -pageStartTime).toInt() / 1000))
        }
    }
    /**
     * Toggles between selecting every file and none. When the first item has viewType 1 it is
     * treated as a header and left out of the count. For example, 11 items with a header give 10
     * files, and 10 already selected means everything gets deselected.
     */
    private fun onSelectAllClick(view: View?) {
        // 全选
        val adapter = binding.recycler.adapter as AlbumFileAdapter
        // 有头部就-1
        val fileCount = if (adapter.currentList.isNotEmpty() && adapter.currentList[0].item.viewType == 1) adapter.itemCount - 1 else adapter.itemCount
        val selectedCount= viewModel.selectedCountLiveData.value
        val isAllSelected = selectedCount == fileCount

        Analytics.logEvent(this, "albumPage", if (isAllSelected) "取消全选文件" else "全选文件")

        if (isAllSelected) {
            // 取消全选
            binding.recycler.clearSelection()
            viewModel.selectedCountLiveData.value = 0
        } else {
            // 全选
            binding.recycler.selectAll()
            viewModel.selectedCountLiveData.value = fileCount
        }
        // Flags change in place on every item, so the whole adapter is told to redraw.
        adapter.currentList.forEach { it.item.isSelected = !isAllSelected }
        adapter.notifyDataSetChanged()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun showWebGuide() {
        // Shown once: the preference defaults to true and is set to false with a synchronous
        // commit right after showing.
        if (getSharedPreferences("config", MODE_PRIVATE).getBoolean("web_album_file_guide_show", true)) {
            val webGuideDialog = WebGuideDialog(this, 3)
            webGuideDialog.show()
            getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("web_album_file_guide_show", false).commit()
        }
    }

    private fun showImportGuide() {
        // 弹出导入引导
        if (App.get(this).isAlbumGuideShow) {
            val guideDialog = GuideDialog(this, GuideDialog.GuideCompanion.GuideStep.ImportFile) {
                // 进入导入文件页
                Analytics.logEvent(this, "albumPage", "进入导入文件页")
                importLauncher.launch(Intent(this, ImportFileActivity::class.java).putExtra("album", viewModel.albumModelLiveData.value).putExtra("mediaType", "MEDIA").putExtra("isNeedGif", true))
                Analytics.logEvent(this, "guidePage", "点击导入")
            }
            // Kept so dismissDialog can close it on import return or destroy.
            dialog = guideDialog
            guideDialog.show()
        }
    }

    /**
     * 展示评论弹窗
     */
    private fun showCommentDialog(showCommentType: AdParameter.ShowCommentType) {
        // Only PreviewImageReturned is handled. Setting the value back to None re-fires the
        // observer from observeData with a type this method ignores, so each request prompts only
        // once.
        if (showCommentType == AdParameter.ShowCommentType.PreviewImageReturned) {
            val app = App.get(this)
            app.adParameter.needShowComment.value = AdParameter.ShowCommentType.None
            CommentManager.maybeRequestReview(this, "PreviewImageReturned", "查看文件返回", appContext.firstLaunchTime, app.adParameter.reviewAgainOfActiveDays, app.adParameter.reviewNotPoppedUpDaysInterval, app.adParameter.getReviewIntervalPreviewAlbumReturned(this)) { isHasCommented: Boolean, _ ->
                if (!isHasCommented && !isDestroyed) {
                    CommentManager.maybeShowCustomDialogByTime(
                        this,
                        appContext.firstLaunchTime,
                        App.get(this).adParameter.commentDaysIntervalPreviewImageReturned,
                        getString(R.string.comment2_tip3, getString(R.string.app_name), appContext.getDaysSinceFirstLaunch())
                    )
                }
            }
        }
    }

    /**
     * Follows the same listener pattern as the entry ad, with key ReturnAlbum and a ReturnHome
     * interval. It is skipped for VIP users and while the guide is showing.
     */
    private fun showReturnInterstitialAd() {
        if(BillingManager.isVip()) {
            return
        }
        if (App.get(this).isAlbumGuideShow) {
            return
        }
        AppPageTracker.setAdTag(this, "广告-返回相册")
        var app = App.get(this)
        var interstitialAdIntervalReturnAlbum = app.interstitialAdParameter?.interstitialAdIntervalReturnAlbum ?: 0
        var map = hashMapOf(
            "ReturnHome" to app.adParameter.getInterstitialAdTimeIntervalOfReturnAlbumAndReturnHome(this)
        )
        AdManager.showInterstitial(
            activity = this,
            key = "ReturnAlbum",
            limit = interstitialAdIntervalReturnAlbum,
            intervalTimes = map,
            listenerShow = {
                Analytics.logCategoryEvent(this, "AdStatistics", "AdTrigger", "插屏-返回相册")
            },
            listenerTimeout = LoadAdResultReference(app),
            listenerShowing = { isShowSuccess: Boolean ->
                if (isShowSuccess) {
                    lastAdShowTime = System.currentTimeMillis()
                    Analytics.logCategoryEvent(this, "AdStatistics", "AdShowStatus", "返回相册-展示")
                }
            },
            listener = {
                Analytics.logCategoryEvent(this, "AdStatistics", "AdUserBehavior", "返回相册-点击广告")
            },
            listenerResult = { adResult: AdResult ->
                if (adResult == AdResult.ShowSucceed) {
                    Analytics.logEventWithParams(
                        this, "AdStatistics", mapOf(
                            "AdUserBehavior" to "返回相册-关闭广告",
                            "AdCloseTime" to RangeLabels.instance.ageRange(
                                (System.currentTimeMillis() - lastAdShowTime).toInt() / 1000
                            )
                        )
                    )
                    val app = App.get(this)
                    app.appContext.showVipPageByCloseAd(this)
                } else if (adResult == AdResult.TimeIntervalInterception) {
                    Analytics.logCategoryEvent(
                        this,
                        "AdStatistics",
                        "AdShowStatus",
                        "返回相册-时间间隔拦截"
                    )
                } else if (adResult == AdResult.Timeout) {
                    Analytics.logCategoryEvent(
                        this,
                        "AdStatistics",
                        "AdShowStatus",
                        "返回相册-未请求到广告"
                    )
                }
            }
        )
    }

    /**
     * 关闭导入引导弹窗
     */
    private fun dismissDialog() {
        // Clearing the field makes a second call do nothing.
        dialog?.let {
            it.dismiss()
            dialog = null
        }
    }

    /**
     * Not loaded for VIP users. A loaded banner is placed through layoutBannerAd, and closing it
     * empties adContainer.
     */
    private fun loadBannerAd() {
        if (BillingManager.isVip()) {
            return
        }
        AdManager.loadBanner(
            this,
            App.get(this).adParameter.bannerAdInAlbum,
            onAdClosed = {
                binding.adContainer.removeAllViews()
            },
            onAdLoaded = { banner: View ->
                binding.adContainer.layoutBannerAd(banner)
            }
        )
    }

    private fun loadNativeAd() {
        if (BillingManager.isVip()) {
            return
        }
        // Requests the ad, then waits on nativeAdInAlbumView. The VIP check is repeated inside the
        // observer for holders that arrive later.
        appContext.adManager.loadNativeAdInAlbumView()
        App.get(this).adParameter.nativeAdInAlbumView.observe(this, Observer { adHolder: AdHolder? ->
            if (adHolder != null && !BillingManager.isVip()) {
                // Re-posting the current list makes observeFileList run prepareFileList again on
                // that list.
                adHolder.attachTo(this, null, NativeAdClickTracker(this))
                // 刷新列表以展示广告
                viewModel.fileItems.postValue(viewModel.fileItems.value)
            }
        })
    }

    /**
     * Select mode is switched on before the adapter is rebuilt, because the new adapter reads the
     * mode once when it is built.
     */
    private fun enterSelectModeWithReset(resetSelectedCount: Boolean) {
        viewModel.selectModeLiveData.value = true
        if (resetSelectedCount) {
            viewModel.selectedCountLiveData.value = 0
        }
        val adapter = binding.recycler.adapter as AlbumFileAdapter
        updateAdapter(adapter.currentList)
    }

    /**
     * Builds a fresh adapter on every call. Select mode is read once here, while the layout lambda
     * reads layoutType on each query. Passing null leaves the adapter empty until the fileItems
     * observer submits a list.
     */
    internal fun updateAdapter(fileList: List<IntruderItem<AlbumFileModel>>?) {
        val recyclerView = binding.recycler
        // 设置适配器并提供回调接口
        val adapter = AlbumFileAdapter(viewModel.selectModeLiveData.value ?: false, { viewModel.albumModelLiveData.value?.layoutType != 0 }) { model, position, action ->
            when (action) {
                ItemAction.CLICK -> {
                    Analytics.logEvent(this, "albumPage", "进入文件查看页")
                    // 统计查看的文件类型
                    Analytics.logEventWithParams(this, "FileTypeStatistics", mapOf(
                        "CumulativeCountOfClickViewFile" to if (model.mediaType == MediaType.IMAGE) "图片" else "视频"
                    ))
                    // 打开图片查看页
                    val intent = Intent(this, AlbumFileDetailActivity::class.java)
                    val albumFileAdapter = binding.recycler.adapter as AlbumFileAdapter
                    // 如果有头部需要忽略
                    val currentPosition = if (albumFileAdapter.currentList.isNotEmpty() && albumFileAdapter.currentList[0].item.viewType == 1) position - 1 else position
                    intent.putExtra("position", currentPosition).putExtra("media", model).putExtra("album", viewModel.albumModelLiveData.value)
                    albumEditLauncher.launch(intent)
                }

                ItemAction.LONG_CLICK -> {
                    // Long press works only outside select mode. The item is flagged before the
                    // adapter is rebuilt from currentList, so the new adapter already shows it
                    // selected, and the count then becomes 1.
                    if (viewModel.selectModeLiveData.value != true) {
                        // 长按进入多选
                        model.isSelected = true
                        enterSelectModeWithReset(false)
                        viewModel.selectedCountLiveData.value = 1
                        binding.recycler.onItemSelected(position)
                    }
                }

                ItemAction.SELECTED -> {
                    Analytics.logEvent(this, "albumPage", "选择文件")
                    // 多选
                    viewModel.selectedCountLiveData.value = viewModel.selectedCountLiveData.value!! +
                            if (!model.isSelected) -1 else 1
                    binding.recycler.onItemSelected(position)
                }
                else -> {}
            }
        }
        if (fileList != null) {
            adapter.submitList(fileList)
        }
        // Drag selection is live only in select mode. Header rows and rows whose flag would not
        // change are ignored. Returning true reports that a flag changed and the count was
        // adjusted.
        recyclerView.setupDragSelect({ viewModel.selectModeLiveData.value == true }){it, adapterPosition, isSelected->
            @Suppress("UNCHECKED_CAST")
            val fileListModel = it as IntruderItem<AlbumFileModel>
            // 不是头部且选中状态有变化
            if (fileListModel.item.viewType != 1 && fileListModel.item.isSelected != isSelected) {
                fileListModel.item.isSelected = isSelected
                viewModel.selectedCountLiveData.value = viewModel.selectedCountLiveData.value!! + if (fileListModel.item.isSelected) 1 else -1
                return@setupDragSelect true
            }
            false
        }
        // Installed after submitList, so it arrives already holding any list passed in.
        binding.recycler.setAdapter(adapter)
    }

    private fun observeData() {
        // 观测相册
        viewModel.albumLiveData.observe(this, Observer {
            // 相册被删除
            if (it == null) {
                finish()
            }else{
                viewModel.albumModelLiveData.postValue(AlbumMapper.toModel(it))
            }
        })
        // 观测选中项数
        viewModel.selectedCountLiveData.observe(this, Observer { selectedCount ->
            val adapter = binding.recycler.adapter as AlbumFileAdapter
            // 有头部就-1
            val fileCount = if (adapter.currentList.isNotEmpty() && adapter.currentList[0].item.viewType == 1) adapter.itemCount - 1 else adapter.itemCount

            // 显示全选按钮
            binding.btnHide.text = if (selectedCount == fileCount) getString(R.string.sys_album_deselect) else getString(R.string.sys_album_select_all)
            // 若选择了文件
            if (selectedCount != 0) {
                // 只选中一个文件时显示分享按钮
                binding.btnShare.visibility = if (selectedCount == 1) View.VISIBLE else View.GONE
                // The share button shows only at exactly one selected file.
                binding.tvDate.text = getString(R.string.selected_n_item, selectedCount)
            } else {
                binding.tvDate.text = getString(R.string.select_files)
            }
        })

        // 展示评论弹窗
        val app = App.get(this)
        app.adParameter.needShowComment.observe(this, Observer {
            // The observer is also called again when showCommentDialog resets the value to None.
            showCommentDialog(it!!)
        })

        // 相册绑定邮箱提示
        needBindEmailTipShow = appContext.shouldRemindBindEmail("相册页")
        if (needBindEmailTipShow) {
            viewModel.fileCountLiveData.observe(this, Observer {
                // 文件数量达到提醒数量
                if (it!! >= App.get(this).adParameter.remindBindEmailFileCount) {
                    viewModel.fileCountLiveData.removeObservers(this)
                    showBindEmailDialog()
                }
            })
        }

        // 观测文件
        observeFileList()
    }

    /**
     * Detaches the file-list observer; observeFileList attaches it again.
     */
    internal fun removeObservers() {
        viewModel.fileItems.removeObservers(this)
    }

    internal fun observeFileList() {
        viewModel.fileItems.observe(this, Observer { fileList: List<IntruderItem<AlbumFileModel>>? ->
            val adapter = binding.recycler.adapter as AlbumFileAdapter
            // The list prepared by prepareFileList is submitted, and the grid scrolls to the top
            // once the adapter has applied it.
            val adModels = viewModel.prepareFileList(fileList)
            adapter.submitList(adModels){
                binding.recycler.scrollToPosition(0)
            }
            // 隐藏进度圈显示相册为空
            binding.progressBar.visibility = View.GONE
            // Each new list resets the selection count to 0.
            viewModel.selectedCountLiveData.value = 0
            // The empty tip depends on the raw list, not on the prepared one.
            binding.emptyTip.visibility = if (fileList.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (viewModel.albumModelLiveData.value?.albumId == 10000001L) {
                binding.emptyTip.setText(R.string.web_album_empty_add_tip)
            }else{
                binding.emptyTip.setText(R.string.album_empty_add_tip)
            }

        })
    }

    /**
     * Set in observeData and cleared once the dialog is shown.
     */
    internal var needBindEmailTipShow = false
    internal fun showBindEmailDialog() {
        // The flag is cleared and the check marked before showing, so the reminder is not
        // repeated.
        needBindEmailTipShow = false
        appContext.markBindEmailChecked()
        val dialog = MessageDialog.newInstance("弹窗-绑定邮箱提示-相册页", R.layout.dialog_binding_tip2) {
            // DONE1 opens EmailVerifyActivity with fromType 6; any other action is logged as
            // cancel.
            if (it == ItemAction.DONE1) {
                Analytics.logEvent(this, "BindEmailWindow", "相册页-去绑定")
                this.startActivity(Intent(this, EmailVerifyActivity::class.java).putExtra("fromType", 6))
            }else{
                Analytics.logEvent(this, "BindEmailWindow", "相册页-取消")
            }
        }
        dialog.show(this.supportFragmentManager, "")
    }


    
}
