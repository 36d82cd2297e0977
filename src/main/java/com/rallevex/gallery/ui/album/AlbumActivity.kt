/*
 * Drives the gallery home screen: an album list that can be dragged to reorder, top-bar shortcuts,
 * and a set of ads and one-time prompts. The list comes from the view model's displayAlbums
 * LiveData. It is fed to an AlbumAdapter, and drags are written back through moveAlbum. onCreate
 * must assign binding and the adapter before the ad loaders and observers run, because their
 * callbacks read both. Album pages opened through albumLauncher trigger the return-home
 * interstitial when they come back. Both interstitials share lastAdShowTime to measure how long an
 * ad stayed on screen. The cloud-sync and intruder entries are wired only outside the second
 * space.
 */
package com.rallevex.gallery.ui.album

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import action.ItemAction as DialogAction
import app.ad.AdManager
import app.ad.AdResult
import albumlist.AlbumAdapter
import app.adapter.IntruderItem
import app.crypto.BillingManager
import com.rallevex.base.view.DragRecyclerview
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ad.AdParameter
import com.rallevex.gallery.ad.UserActionCounter
import com.rallevex.gallery.ad.layoutBannerAd
import com.rallevex.gallery.adapters.BindingAdapters
import com.rallevex.gallery.ui.album.data.Album
import com.rallevex.gallery.ui.albumfile.AlbumFileActivity
import com.rallevex.gallery.ui.cloud.CloudSyncActivity
import com.rallevex.gallery.ui.cloud.CloudSyncHomeState
import com.rallevex.gallery.ui.pwd.security.IntruderCaptureActivity
import com.rallevex.gallery.ui.recycle.RecycleBinActivity
import com.rallevex.gallery.ui.setting.SettingActivity
import com.rallevex.gallery.ui.user.EmailVerifyActivity
import com.rallevex.gallery.ui.vip.VipActivity
import com.rallevex.gallery.ui.vip.VipViewHelper
import app.comment.CommentManager
import app.cloudsync2.AppConfig
import app.cloudsync2.CloudSyncManager
import app.cloudsync2.TransferRequestStore
import app.databinding.GalleryFragmentBinding
import app.questionnaire.GuideDialog
import app.questionnaire.InputDialog
import app.questionnaire.QuestionDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialogs.MessageDialog
import album.model.AlbumModel
import album.model.AlbumMapper
import permission.PermissionFragment
import app.branding.RangeLabels
import app.settings.ThemeManager
import app.analytics.AppPageTracker
import app.locale.Analytics
import app.locale.onDebouncedClick as setDebounceClick

/**
 * Open so that subclasses can override observeCloudSync and observeIntruderEntry, the two entry
 * observers that onCreate calls only outside the second space.
 */
open class AlbumActivity : Hilt_AlbumActivity() {
    companion object

    /**
     * Activity-scoped view model from the viewModels() delegate; it survives configuration
     * changes, so flags like modified persist across rotation.
     */
    protected val viewModel: AlbumViewModel by viewModels()
    /**
     * Injected collaborators are set during super.onCreate, so property initializers and
     * constructor code must not read them.
     */
    @Inject
    lateinit var cloudSyncContext: CloudSyncManager
    @Inject
    lateinit var transferContext:TransferRequestStore
    @Inject
    lateinit var settingsContext: AppConfig
    /**
     * Assigned in onCreate right after super.onCreate; every observer, ad callback and click
     * handler below reads it, so none may run earlier.
     */
    protected lateinit var binding: GalleryFragmentBinding

    override fun shouldFinishOnStart(): Boolean = true
    /**
     * Set when an interstitial reports it is showing and read when it closes, e.g. shown at
     * t=1,000 ms and closed at t=13,900 ms gives (12,900).toInt() / 1000 = 12 seconds, passed to
     * ageRange as the close-time bucket.
     */
    private var lastAdShowTime = System.currentTimeMillis()
    override fun getPageName(): String {
        return "首页"
    }

    /**
     * Lazy because getSharedPreferences needs the attached base context, which does not exist
     * while field initializers run.
     */
    private val prefsLazy: kotlin.Lazy<SharedPreferences> = lazy {
        getSharedPreferences("config", MODE_PRIVATE)
    }
    private val prefs: SharedPreferences by prefsLazy

    // 注册返回逻辑
    private var albumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showReturnHomeAd(this, it)
        }

    /**
     * 显示 VIP 过期弹窗
     */
    private fun showVipExpiredDialog() {
        // 检查订阅是否过期
        if (BillingManager.isVipExpired()) {
            // In the second space the tip is shown on every call while the subscription is
            // expired; the once-only flag is neither checked nor set, and the method returns
            // early.
            if (appContext.isSecondSpace) {
                // 假空间：只显示使用权益提示
                MessageDialog.newInstance(
                    tagName = "弹窗-体验结束-假空间",
                    layoutRes = R.layout.dialog_vip_expired_use_features_tip,
                    onCreated = { contentView ->
                        contentView.findViewById<View?>(R.id.icon_state)?.let { BindingAdapters.bindingViewToRtl(it, true) }
                    },
                    block = { action ->
                        if (action == DialogAction.DONE1) {
                            // The dialog is not cancelable, so it closes only through its own
                            // actions; only DONE1 opens the VIP page, and any other action does
                            // nothing here.
                            VipActivity.start(this, "体验结束弹窗-假空间")
                        }
                    }
                ).apply { isCancelable = false }.show(supportFragmentManager, null)
                return
            } else {
                // 状态未满足且两个开关都未打开时不弹窗
                if (!appContext.storageHelper.getCurrentIconStyle().isVip) {
                    // With a non-VIP icon style, the prompt is skipped unless fakeSpace or
                    // intruderCapture is exactly true; a null value counts as off.
                    if (settingsContext.fakeSpace.value != true &&
                        settingsContext.intruderCapture.value != true
                    ) {
                        return
                    }
                }
                // 检查是否已弹出过（避免重复）
                if (!appContext.isVipExpiredTriggered) {
                    // isVipExpiredTriggered limits the normal-space prompt to one showing; the
                    // flag is set after either branch, so the new-user and expired dialogs never
                    // both appear.
                    if (BillingManager.isNewUser) {
                        // 从未订阅过 → 显示新用户弹窗
                        MessageDialog.newInstance(
                            tagName = "弹窗-体验结束",
                            layoutRes = R.layout.dialog_vip_expired_use_features_tip,
                            onCreated = { contentView ->
                                contentView.findViewById<View?>(R.id.icon_state)?.let { BindingAdapters.bindingViewToRtl(it, true) }
                            },
                            block = { action ->
                                if (action == DialogAction.DONE1) {
                                    VipActivity.start(this, "体验结束弹窗")
                                }
                            }
                        ).apply { isCancelable = false }.show(supportFragmentManager, null)
                    } else {
                        // 有过订阅历史 → 显示订阅过期弹窗
                        MessageDialog.newInstance(
                            tagName = "弹窗-订阅过期",
                            layoutRes = R.layout.dialog_vip_expired_tip,
                            block = { action ->
                                if (action == DialogAction.DONE1) {
                                    VipActivity.start(this, "订阅过期弹窗")
                                }
                            }
                        ).apply { isCancelable = false }.show(supportFragmentManager, null)
                    }
                    
                    // 标记已弹出
                    appContext.setVipExpiredTrigger(true)
                }
            }
        }
    }

    /**
     * VIP users get no banner; bannerAdInHome decides whether loading is enabled, a loaded banner
     * is laid out into adContainer, and closing the ad empties the container.
     */
    private fun loadBannerAd() {
        if (BillingManager.isVip()) return
        AdManager.loadBanner(
            lifecycleOwner = this,
            enable = App.get(this).adParameter.bannerAdInHome,
            onAdClosed = {
                binding.adContainer.removeAllViews()
            },
            onAdLoaded = {
                binding.adContainer.layoutBannerAd(it)
            },
        )
    }

    /**
     * When the home native ad arrives, the current sortedAlbums value is posted again unchanged,
     * so its observers re-run and the list can render with the ad; postValue allows the callback
     * to come from any thread.
     */
    private fun loadNativeAd() {
        if (BillingManager.isVip()) return
        appContext.adManager.loadAdNativeInHome {
            viewModel.sortedAlbums.postValue(viewModel.sortedAlbums.value)
        }
    }

    /**
     * Called for every result coming back through albumLauncher; the ActivityResult itself is not
     * read. It is skipped for VIP users and while the album guide is active.
     */
    private fun showReturnHomeAd(activity: AlbumActivity, it: ActivityResult) {
        if (BillingManager.isVip()) return
        if (App.get(activity).isAlbumGuideShow) return

        AppPageTracker.setAdTag(activity, "广告-返回首页")
        
        // 获取插屏广告参数
        val adParams = App.get(activity).interstitialAdParameter
        
        // A missing interstitialAdParameter falls back to a limit of 0 for the ReturnHome key; the
        // analytics callbacks mirror showCreateAlbumAd with different labels.
        AdManager.showInterstitial(
            activity = activity,
            key = "ReturnHome",
            limit = adParams?.interstitialAdIntervalReturnHome ?: 0,
            listenerTimeout = App.get(activity)::loadAdResult,
            listenerShow = {
                Analytics.logEventWith(activity, "AdStatistics", "AdTrigger", "插屏-返回首页")
            },
            listenerShowing = {
                if (it) {
                    // Only a true showing flag restarts the display timer used later for the
                    // close-time bucket.
                    lastAdShowTime = System.currentTimeMillis()
                    Analytics.logEventWith(activity, "AdStatistics", "AdShowStatus", "返回首页-展示")
                }
            },
            listener = {
                Analytics.logEventWith(activity, "AdStatistics", "AdUserBehavior", "返回首页-点击广告")
            },
            listenerResult = {
                when (it) {
                    // Only a successful show logs the close bucket (integer seconds since
                    // lastAdShowTime) and then lets showVipPageByCloseAd offer the VIP page; other
                    // results just log or are ignored.
                    AdResult.ShowSucceed -> {
                        Analytics.logEventMap(
                            activity, "AdStatistics", mapOf(
                                "AdUserBehavior" to "返回首页-关闭广告",
                                "AdCloseTime" to RangeLabels.instance.ageRange((System.currentTimeMillis() - lastAdShowTime).toInt() / 1000)
                            )
                        )
                        App.get(activity).appContext.showVipPageByCloseAd(activity)
                    }
                    AdResult.TimeIntervalInterception  -> {
                        Analytics.logEventWith(activity, "AdStatistics", "AdShowStatus", "返回首页-时间间隔拦截")
                    }
                    AdResult.Timeout -> {
                        Analytics.logEventWith(activity, "AdStatistics", "AdShowStatus", "返回首页-未请求到广告")
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Passes the re-prompt day setting and a tip built from the app name and the number of days
     * since first launch; CommentManager decides whether anything appears.
     */
    private fun showCommentDialog() {
       CommentManager.maybeShowCustomDialogByUseDays(
           activity = this,
           customCommentByUseDays = App.get(this).adParameter.commentAgainOfActiveDays,
           tip = getString(
               R.string.comment2_tip3,
               getString(R.string.app_name),
               appContext.getDaysSinceFirstLaunch()
           ),
       )
    }

    /**
     * Only ChangeCoverReturned triggers a review request; every other type, including None, is a
     * no-op.
     */
    private fun handleCommentType(commentType: AdParameter.ShowCommentType) {
        when (commentType) {
            AdParameter.ShowCommentType.ChangeCoverReturned -> {
                // Reset to None before requesting the review. Setting the value notifies this same
                // observer again, and it then falls into the no-op branch, so one trigger yields
                // one request.
                App.get(this).adParameter.needShowComment.value = AdParameter.ShowCommentType.None
                CommentManager.maybeRequestReview(
                    activity = this,
                    fromType = "ChangeCoverReturned",
                    tag = "更换封面返回",
                    installationDayMillis = appContext.firstLaunchTime,
                    commentDelayTimeAfterInstallDays = App.get(this).adParameter.reviewAgainOfActiveDays,
                    commentReDisplayDays = App.get(this).adParameter.reviewNotPoppedUpDaysInterval,
                    commentReDisplayCount = App.get(this).adParameter.getReviewIntervalChangeCoverReturned(this)
                )
            }
            else -> {}
        }
    }

    private fun showGuideDialog() {
        // The preference defaults to true, so a fresh install shows the create-album guide; it
        // becomes false only inside the guide's confirm callback.
        val isFirst = prefs.getBoolean("album_guide_show", true)
        Log.d("AlbumActivity", "showGuideDialog: $isFirst")
        if (isFirst) {
            GuideDialog(this, GuideDialog.GuideCompanion.GuideStep.CreateAlbum) {
                // Precondition: sortedAlbums must hold at least one item whose data is an
                // AlbumModel when the guide is confirmed, because the value is read with !! and
                // first().
                val album = viewModel.sortedAlbums
                    .value!!
                    .first()
                    .data as AlbumModel
                val intent = Intent(this, AlbumFileActivity::class.java)
                intent.putExtra("album", album)
                intent.putExtra("fromType", "album")
                albumLauncher.launch(intent)

                prefs.edit().putBoolean("album_guide_show", false).apply()
                Analytics.logEvent(this, "guidePage", "确定创建相册")
            }.show()
            // Returning here keeps the click-album guide from stacking on top of the create-album
            // guide during the same onCreate.
            return
        }
        showClickAlbumDialog()
    }

    /**
     * Reached only after a successful album creation when no review dialog was shown; it follows
     * the same VIP, guide and interval rules as the return-home ad, using the CreateAlbum key.
     */
    private fun showCreateAlbumAd() {
        if (BillingManager.isVip()) return
        if (App.get(this).isAlbumGuideShow) return

        AppPageTracker.setAdTag(this, "广告-创建相册")
        
        // 获取插屏广告参数
        val adParams = App.get(this).interstitialAdParameter
        
        AdManager.showInterstitial(
            activity = this,
            key = "CreateAlbum",
            limit = adParams?.interstitialAdIntervalCreateAlbum ?: 0,
            listenerTimeout = App.get(this)::loadAdResult,
            listenerShow = {
                Analytics.logEventWith(this, "AdStatistics", "AdTrigger", "插屏-创建相册")
            },
            listenerShowing = {
                if (it) {
                    // Both interstitials write the same timestamp, so the close bucket always
                    // measures from whichever ad reported showing most recently.
                    lastAdShowTime = System.currentTimeMillis()
                    Analytics.logEventWith(this, "AdStatistics", "AdShowStatus", "创建相册-展示")
                }
            },
            listener = {
                Analytics.logEventWith(this, "AdStatistics", "AdUserBehavior", "创建相册-点击广告")
            },
            listenerResult = {
                when (it) {
                    AdResult.ShowSucceed -> {
                        Analytics.logEventMap(
                            this, "AdStatistics", mapOf(
                                "AdUserBehavior" to "创建相册-关闭广告",
                                "AdCloseTime" to RangeLabels.instance.ageRange(
                                    (System.currentTimeMillis() - lastAdShowTime).toInt() / 1000
                                )
                            )
                        )
                        // Offered only after a successful show, mirroring the return-home path.
                        App.get(this).appContext.showVipPageByCloseAd(this)
                    }
                    AdResult.TimeIntervalInterception -> {
                        Analytics.logEventWith(this, "AdStatistics", "AdShowStatus", "创建相册-时间间隔拦截")
                    }
                    AdResult.Timeout -> {
                        Analytics.logEventWith(this, "AdStatistics", "AdShowStatus", "创建相册-未请求到广告")
                    }
                    else -> {}
                }
            }
        )

    }

    /**
     * 观察相册列表并刷新首页
     */
    private fun observeAlbums() {
        // Each emission is diffed into the adapter. The cast assumes onCreate already installed an
        // AlbumAdapter, which is why observeAlbums runs after the adapter is set.
        viewModel.displayAlbums.observe(this) { list ->
            val adapter = binding.recycler.adapter as AlbumAdapter
            adapter.submitList(list) {

                // Runs after the diff is committed; the first list item is mapped to an Album for
                // transferContext, and an empty list stores null.
                val album = (list!!.firstOrNull()?.data as AlbumModel?)?.let { AlbumMapper.toAlbum(it) }
                transferContext.album = album


                // modified is set just before a new album is saved, so only the emission after a
                // creation scrolls to the top; it is cleared so later updates keep the scroll
                // position.
                if (viewModel.modified) {
                    viewModel.modified = false
                    binding.recycler.scrollToPosition(0)
                }
            }
            // A null or empty list hides the spinner and shows the empty tip; any non-empty list
            // hides both.
            binding.progressBar.visibility = View.GONE
            binding.emptyTip.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        //评论弹窗显示条件
        App.get(this).adParameter.needShowComment.observe(this) { commentType ->
            handleCommentType(commentType!!)
        }

        //小圆点显示
        binding.viewSettingBadge.visibility = if (UserActionCounter.isActionDisabled(
                "setting_badge1", false
            )
        ) View.GONE else View.VISIBLE

        // 显示绑定邮箱弹窗
        // 1. 检查用户是否符合显示条件（总导入文件数 >= 阈值）
        if (appContext.shouldRemindBindEmail("首页")) {
            // The image count is observed only while the reminder is still due, e.g. with a
            // threshold of 50, a count of 49 does nothing and 50 removes the observer and shows
            // the dialog at most once here.
            viewModel.getImageFiles().observe(this) {
                val remindEmailFileCount = App.get(this).adParameter.remindBindEmailFileCount
                if (it!! >= remindEmailFileCount) {
                    viewModel.getImageFiles().removeObservers(this)
                    // Checked again at the moment of showing, since the condition may have changed
                    // while the count was growing; markBindEmailChecked then suppresses future
                    // reminders.
                    if (appContext.shouldRemindBindEmail("首页")) {
                        // 2. 标记弹窗已触发，以后不再提示
                        appContext.markBindEmailChecked()
                        // 3. 显示弹窗
                        val title = "弹窗-绑定邮箱提示-首页"
                        // Only DONE1 opens email verification, with fromType 5; any other action
                        // is logged as a cancel.
                        MessageDialog.newInstance(
                            tagName = title,
                            layoutRes = R.layout.dialog_binding_tip2,
                            block = { action ->
                                if (action == DialogAction.DONE1) {
                                    Analytics.logEvent(this@AlbumActivity, "BindEmailWindow", "首页-去绑定")
                                    // 跳转到绑定邮箱页面
                                    startActivity(
                                        Intent(this@AlbumActivity, EmailVerifyActivity::class.java)
                                            .putExtra("fromType", 5)
                                    )
                                } else {
                                    Analytics.logEvent(this@AlbumActivity, "BindEmailWindow", "首页-取消")
                                }
                            }
                        ).show(supportFragmentManager, "")
                    }
                }
            }

        }
    }

    /**
     * albumCount is read on the Default dispatcher, then the dialog is built on Main.immediate;
     * lifecycleScope cancels the coroutine if the activity is destroyed first.
     */
    private fun showClickAlbumDialog() {
        lifecycleScope.launch(Dispatchers.Default) {
            val hasAlbums = viewModel.albumCount

            // The click-album guide appears only while isAlbumGuideShow is set and albumCount is
            // 0.
            if (App.get(this@AlbumActivity).isAlbumGuideShow && hasAlbums == 0) {
                withContext(Dispatchers.Main.immediate) {
                    val step = GuideDialog.GuideCompanion.GuideStep.ClickAlbum
                    GuideDialog(this@AlbumActivity, step){
                        // Unlike the create-album guide, a missing first album is tolerated:
                        // nothing is launched, but the analytics event is still logged.
                        val album = viewModel.sortedAlbums.value?.firstOrNull()?.data as AlbumModel?
                        if (album != null) {
                            val intent = Intent(this@AlbumActivity, AlbumFileActivity::class.java)
                            intent.putExtra("album", album)
                            intent.putExtra("fromType", "album")
                            albumLauncher.launch(intent)
                        }
                        Analytics.logEvent(this@AlbumActivity, "guidePage", "点击默认相册")
                    }.show()
                }
            }
        }
    }

    /**
     * Disabled configs return at once; otherwise UserActionCounter decides from type, interval and
     * openDays whether the survey is due.
     */
    private fun checkQuestionnaire() {
        val questionConfig = App.get(this).adParameter.questionConfig
        
        if (!questionConfig.enable) return
        
        if (UserActionCounter.checkActionAvailable(
                questionConfig.type,
                questionConfig.interval,
                questionConfig.openDays
            )
        ) {
            // The day counter is reset before showing, so the next survey needs a full interval
            // again even if this one is dismissed; only DONE1 disables the survey type for good.
            UserActionCounter.resetActionDays(questionConfig.type)
            Analytics.logEvent(this, "userFeedbackPopupWindow", "弹出")
            QuestionDialog.newInstance { action ->
                if (action == DialogAction.DONE1) {
                    UserActionCounter.disableAction(questionConfig.type)
                }
            }.show(supportFragmentManager, "question")
        }
    }

    /**
     * Non-VIP users whose usage meets showVipByDays are sent to the VIP page; the show time is
     * saved first, so the next check measures from now.
     */
    private fun checkVipByDays() {
        if (BillingManager.isVip()) return
        
        val shouldShow = appContext.shouldShowVipByUseDays(
            App.get(this).adParameter.showVipByDays
        )
        if (shouldShow) {
            appContext.saveLastShowVipByUseDays()
            VipActivity.start(this, "累积使用")
        }
    }

    /**
     * Back sends the whole task to the background instead of finishing, so the home screen and its
     * state stay alive.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val themeColor = ThemeManager.getThemeColor(this, 10)
        initStatusBar(themeColor)

        // Both flags stay true for this activity's lifetime and are cleared in onDestroy.
        appContext.vipPromptShown = true
        appContext.vipTriggerFlag = true
        appContext.recordUseCount()
        CommentManager.recordAppUse(this)

        // The layout is inflated and bound here; setting lifecycleOwner lets LiveData expressions
        // in the layout update on their own.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album)
        binding.apply {
            lifecycleOwner = this@AlbumActivity
        }
        viewModel.initFakeAlbum(this)

        binding.ibMore.setDebounceClick {
            Analytics.logEvent(this, "homePage", "进入设置页")
            startActivity(Intent(this, SettingActivity::class.java))
            // The first settings click hides the badge and disables setting_badge1, the same key
            // observeAlbums checks, so the badge stays hidden on later launches.
            if (binding.viewSettingBadge.visibility == View.VISIBLE) {
                binding.viewSettingBadge.visibility = View.GONE
                UserActionCounter.disableAction("setting_badge1")
            }
        }
        binding.btnVip.setDebounceClick {
            VipActivity.start(this, "首页顶部按钮")
        }
        VipViewHelper.startFlash(this, binding.layoutFlash, 3000L, 0.8f)
        binding.btnCloudSync.setDebounceClick {
            Analytics.logEvent(this, "homePage", "云同步")
            startActivity(Intent(this, CloudSyncActivity::class.java))
        }
        binding.btnCancel.setDebounceClick {
            Analytics.logEvent(this, "homePage", "创建相册")

            val title = getString(R.string.create_new_album)
            val hint = getString(R.string.enter_album_name)
            val btnText = getString(R.string.confirm)

            // mustInput requires a name. The validator saves asynchronously: a duplicate name
            // reports the exists error, and success passes null to showError.
            InputDialog.create(
                tagName = "弹窗-创建相册",
                layoutId = R.layout.dialog_input_img_tip,
                title = title,
                content = "",
                contentTip = hint,
                completed = btnText,
                mustInput = true
            ) {
                setValidator { name, showError ->
                    viewModel.saveAlbum(Album(name = name)) { exists ->
                        if (exists) showError(getString(R.string.album_already_exist_tip))
                        else {
                            // Set before the new album reaches displayAlbums, so the list observer
                            // scrolls to the top for it.
                            viewModel.modified = true
                            showError(null)
                            appContext.recordAlbumAdded()

                            Analytics.logEvent(this@AlbumActivity, "homePage", "创建相册成功")

                            // The review dialog gets the first chance; the interstitial is shown
                            // only when no review dialog appeared, so the two never stack.
                            CommentManager.maybeShowCustomDialogByInterval(
                                activity = this@AlbumActivity,
                                fromType = "AddFolderNum",
                                reviewImageTimes = App.get(this@AlbumActivity).adParameter.commentIntervalAddFolderNum,
                                tip = getString(R.string.comment2_tip2)
                            ) { shown, _ ->
                                if (!shown) {
                                    showCreateAlbumAd()
                                }
                            }
                        }
                    }
                }
                setOnCancel { }
            }.show(supportFragmentManager, "")
        }

        binding.btnRecycleBin.setDebounceClick {
            Analytics.logEvent(this, "homePage", "回收站")
            startActivity(Intent(this, RecycleBinActivity::class.java))
        }

        val recyclerView = binding.recycler
        // CLICK opens the album through albumLauncher, so returning triggers the interstitial;
        // MORM opens album settings with a plain startActivity and no return ad.
        val albumAdapter = AlbumAdapter { item, _, actionType ->
            when (actionType) {
                DialogAction.CLICK -> {
                    appContext.recordViewAlbumsPerDay()
                    Analytics.logEvent(this, "homePage", "进入相册内页")

                    val intent = Intent(this, AlbumFileActivity::class.java)
                    intent.putExtra("album", item)
                    intent.putExtra("fromType", "album")
                    albumLauncher.launch(intent)
                }

                DialogAction.MORM -> {
                    Analytics.logEvent(this, "homePage", "进入相册设置页")
                    
                    val intent = Intent(this, AlbumSettingsActivity::class.java)
                    intent.putExtra("album", item)
                    startActivity(intent)
                }

                else -> {}
            }
        }
        recyclerView.apply {
            // The cast requires displayAlbums to really be a MutableLiveData; customFilter uses a
            // viewType of 1 to choose which items the drag helper treats as ignored.
            setupDrag(
                listData = viewModel.displayAlbums as androidx.lifecycle.MutableLiveData<MutableList<*>>,
                ignoreType = DragRecyclerview.IgnoreType.CUSTOM,
                customFilter = { _, item ->
                    ((item as IntruderItem<*>).data as AlbumModel).viewType == 1
                },
                stateListener = {},
                dragListener = object : DragRecyclerview.DragListener {
                    override fun setDragging(isDragging: Boolean) {}
                    override fun onItemClick(position: Int) {}
                    // Each completed move is forwarded to the view model with an empty list as the
                    // third argument, and the reorder is logged.
                    override fun onItemMoved(oldPosition: Int, newPosition: Int) {
                        viewModel.moveAlbum(oldPosition, newPosition, emptyList())
                        Analytics.logEvent(this@AlbumActivity, "homePage", "拖动修改相册排序")
                    }

                    override fun setOverDelete(isOver: Boolean) {}
                }
            )

            // 绑定 Adapter
            adapter = albumAdapter
        }
        // Runs only after the adapter is attached, because the observers and the native-ad
        // callback cast or refresh the adapter.
        loadBannerAd()
        loadNativeAd()
        observeAlbums()

        // The second space hides the VIP and cloud buttons and never registers the cloud or
        // intruder observers, so the intruder button gets no click handler there.
        val isAdminMode = appContext.isSecondSpace
        if (isAdminMode) {
            binding.btnVip.visibility = View.GONE
            binding.btnCloudSync.visibility = View.GONE
        } else {
            binding.btnVip.visibility = View.VISIBLE
            binding.btnCloudSync.visibility = View.VISIBLE
            observeCloudSync()
            observeIntruderEntry()
        }
        // The guide dialogs, VIP-expiry dialog, review prompt and usage-based VIP page run in this
        // order, and each applies its own conditions.
        showGuideDialog()
        showVipExpiredDialog()
        showCommentDialog()
        checkVipByDays()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flags raised in onCreate.
        appContext.vipPromptShown = false
        appContext.vipTriggerFlag = false
    }

    override fun onResume() {
        super.onResume()
        appContext.recordUseCount()
        CommentManager.recordAppUse(this)
        // An album count of 0 or below hides the recycle-bin button; any positive count shows it
        // and fills groupCount.
        viewModel.refreshAlbums { count ->
            binding.btnRecycleBin.visibility = if (count <= 0) View.GONE else View.VISIBLE
            binding.groupCount.text = "$count"
        }
        // Forces a full rebind on each resume so rows reflect changes made on other screens.
        if (binding.recycler.adapter is AlbumAdapter) {
            (binding.recycler.adapter as AlbumAdapter).notifyDataSetChanged()
        }
        checkQuestionnaire()
        appContext.recordCurrencyCode()

    }

    /**
     * Restyles the cloud button from each sync state, showing the spinner only for Syncing and the
     * divider only when the intruder button is visible.
     */
    open fun observeCloudSync() {
        cloudSyncContext.uiState.observe(this) { styleOrc ->

            val style = styleOrc.toHomeStyle()
            binding.btnCloudSync.apply {
                text = getString(style.text)
                setTextColor(ThemeManager.getThemeColor(this@AlbumActivity,style.textColor))
                backgroundTintList = ColorStateList.valueOf(ThemeManager.getThemeColor(this@AlbumActivity,style.bgColor))
                setIconResource(style.icon)
                visibility = View.VISIBLE
            }
            binding.progressCloudSync.visibility = if (styleOrc is CloudSyncHomeState.Syncing) View.VISIBLE else View.GONE
            binding.line1.visibility = if (binding.btnIntruders.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }


        // Any positive video count starts a sync tagged newFile, and any positive total file count
        // starts one tagged changeFile; this fires on every positive emission, not only on
        // increases.
        viewModel.getVideoFiles().observe(this) {
            if (it!! > 0)
                cloudSyncContext.syncFrom("newFile")
        }

        viewModel.getAllFiles().observe(this) {
            if (it!! > 0)
                cloudSyncContext.syncFrom("changeFile")
        }
    }

    open fun observeIntruderEntry() {
        // With camera permission the button shows the intruder count and only appears when the
        // count is above 0; without it, a permission hint appears only if intruderCapture is
        // exactly true.
        appContext.intruderCount.observe(this) { count ->
            val intruder = PermissionFragment.hasPermission(this, Manifest.permission.CAMERA)
            if (intruder) {
                binding.btnIntruders.visibility = if (count!! > 0) View.VISIBLE else View.GONE
                binding.btnIntruders.text = getString(R.string.intruder_capture_discover, count)
                binding.btnIntruders.textSize = 14f
            } else {
                binding.btnIntruders.visibility =
                    if (settingsContext.intruderCapture.value == true) View.VISIBLE else View.GONE
                binding.btnIntruders.text = getString(R.string.intruder_capture_not_permission)
                binding.btnIntruders.textSize = 12f
            }
            // The divider needs both the intruder and cloud buttons visible.
            binding.line1.visibility =
                if (binding.btnIntruders.visibility == View.VISIBLE && binding.btnCloudSync.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }

        // Registered only through this method, so the button is clickable only outside the second
        // space.
        binding.btnIntruders.setDebounceClick {
            Analytics.logEvent(this, "homePage", "入侵者记录")
            startActivity(Intent(this, IntruderCaptureActivity::class.java))
        }
    }


}
