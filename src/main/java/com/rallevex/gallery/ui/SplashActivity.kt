/*
 * Runs the launch screen. It starts app state and then either moves straight on to the next screen
 * or first shows a splash ad. onCreate passes a callback to showUserProtocol, which runs it at
 * once when the agreement flag is already stored or AppInfo.isNameShown is true, and otherwise
 * only after the dialog's agree action. Inside that callback, checkAdThen picks between
 * navigateNext and loadSplashAd, and the ad path reaches navigateNext through its result listener.
 * navigateNext chooses onboarding, email verification or the password screen from the token, the
 * stored account and remote ad parameters, and it finishes this activity on every route.
 */
package com.rallevex.gallery.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.locale.Analytics
import app.crypto.BillingManager
import app.branding.AppInfo
import app.branding.RangeLabels
import app.ad.AdManager
import app.ad.AdResult
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.pwd.PasswordActivity
import com.rallevex.gallery.ui.user.EmailVerifyActivity
import com.rallevex.gallery.ui.user.UserViewModel
import app.databinding.BaseDataBinding
import dialogs.IntruderCapture
import dialogs.UserProtocolListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.LegalLinks
import app.settings.UserPrefs
import app.analytics.AppPageTracker

class SplashActivity : ComponentInjectedSplashActivity() {

    private lateinit var binding: BaseDataBinding
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Reset when an ad reports a successful show, so the close-time statistic measures from the
     * moment the ad appeared.
     */
    private var adShowTime = System.currentTimeMillis()
    private var createdTime = System.currentTimeMillis()
    /**
     * Looked up through the locator on each access instead of being cached in a field.
     */
    private val settingsContext get() = App.locator.get(this).settingsContext

    override fun getPageName(): String = "启动页"

    override fun shouldFinishOnStart(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar(Color.TRANSPARENT, true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.setLifecycleOwner(this)

        // Set before the agreement step, so it is recorded even if the user later disagrees.
        settingsContext.setAppStarted(true)
        // Inside the callback, initAppState runs before startLoad, which is tied to this
        // activity's lifecycleScope.
        showUserProtocol {
            settingsContext.initAppState()
            settingsContext.startLoad(lifecycleScope)
            App.locator.get(this).initFeatures()
            // The token callback's arguments are ignored, so navigation does not wait for the
            // token request.
            userViewModel.ensureToken { _, _ -> }

            val locator = App.locator.get(this)
            locator.checkAdThen {
                // VIP users, and launches where isAlbumGuideShow is true, skip the splash ad
                // entirely.
                if (BillingManager.isVip() || App.locator.get(this).isAlbumGuideShow) {
                    navigateNext()
                } else {
                    loadSplashAd()
                }
            }
        }
    }

    /**
     * 展示用户协议
     */
    private fun showUserProtocol(callback: () -> Unit) {
        // The flag is written by onAgree below, so once the user has agreed the dialog is never
        // shown again.
        if (settingsContext.prefs.getBoolean("user_protocol_showed", false)) {
            callback()
            return
        }

        // In this branch the callback runs without writing the flag, so this check is repeated on
        // every launch.
        if (AppInfo.isNameShown) {
            callback()
        } else {
            IntruderCapture.create(
                AppInfo.isNameShown,
                object : UserProtocolListener {
                    override fun getAppName(): String = getString(R.string.app_name)
                    // Sends the user to the home screen. The callback never runs, so no app state
                    // is initialized and no navigation happens.
                    override fun onDisagree() {
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.addCategory(Intent.CATEGORY_HOME)
                        startActivity(intent)
                    }

                    override fun onAgree() {
                        settingsContext.setAgreed(true)
                        // commit writes synchronously, so the flag is stored before the callback
                        // continues the launch.
                        settingsContext.prefs.edit().putBoolean("user_protocol_showed", true).commit()
                        callback()
                    }

                    override fun onUserAgreementClick() {
                        LegalLinks.INSTANCE.openUserAgreement(this@SplashActivity)
                    }

                    override fun onPrivacyClick() {
                        LegalLinks.INSTANCE.openPrivacyPolicy(this@SplashActivity)
                    }
                })
                .show(supportFragmentManager, "")
        }
    }

    /**
     * 打开下一个界面
     */
    private fun navigateNext() {
        // The landing page goes only to users with no token, and only when the remote parameter
        // enables it.
        if (shouldShowLandingPage()) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // 有 token 或已有账号即视为已登录
            val isLoggedIn = settingsContext.token.isNotEmpty() ||
                    !UserPrefs.INSTANCE.getAccount(application).isNullOrEmpty()

            if (!isLoggedIn) {
                // 未登录用户，检查是否需要显示登录页面
                val shouldShowLogin = App.locator.get(this@SplashActivity)
                    .adParameter.startShowLogin == 1

                // Only the exact value 1 routes to the login page, and any other value falls
                // through to the password screen.
                if (shouldShowLogin) {
                    // Show login page only.
                    val intent = Intent(this@SplashActivity, EmailVerifyActivity::class.java)
                    intent.putExtra("fromType", 1)
                    startActivity(intent)
                    finish()
                } else {
                    // Skip login page and continue with normal app flow.
                    openPasswordScreen()
                }
            } else {
                // 已登录用户，直接进入密码页面
                openPasswordScreen()
            }
        }
    }


    private fun openPasswordScreen() {
        // The mode depends only on the token: 2 when one exists, 0 otherwise. The third argument
        // is true when the password is disabled.
        val mode =  if (settingsContext  .token.isNotEmpty()) 2 else 0
        PasswordActivity.start(this, mode, !settingsContext.isPasswordEnabled())
        finish()
    }

    private fun shouldShowLandingPage(): Boolean {
        return App.locator.get(this).adParameter.enableLandingPageForNewUser && settingsContext.token.isEmpty()
    }

    /**
     * 展示开屏广告
     */
    private fun loadSplashAd() {
        val isToggleApp = intent.getBooleanExtra("toggleApp", false)
        // Defaults to 1000 ms. When ads are disabled or the timeout was reset, the value comes
        // from openAppAdTimeout in seconds instead; for example, 3 becomes 3000 ms.
        var adTimeout: Int = 1000

        if (!settingsContext.isAdEnabled() || settingsContext.isTimeoutReset()) {
            adTimeout = App.locator.get(application).adParameter.openAppAdTimeout * 1000
        }
        settingsContext.setSplashPending(false)

        // Selects the scene name, the interval and the interstitial-swap probability as one unit.
        // A null splashAdParameter gives an interval of 0.
        val websiteCondition = if (isToggleApp) Triple(
            "toggleApp",
            App.locator.get(application).splashAdParameter?.toggleAppAdInterval ?: 0,
            App.locator.get(application).adParameter.probabilityToggleAppAdChangeInterstitialAd
        ) else Triple(
            "openApp",
            App.locator.get(application).splashAdParameter?.openAppAdInterval ?: 0,
            App.locator.get(application).adParameter.probabilityOpenAppAdChangeInterstitialAd
        )
        val scene = websiteCondition.first
        val interval = websiteCondition.second
        val probability = websiteCondition.third

        // Sampling is initialized with the chosen probability before showSplash is called.
        AdManager.initSampling(probability)

        AppPageTracker.setAdTag(this, if (isToggleApp) "广告-切换" else "广告-启动")

        // Adds an extra interval rule keyed "ClickAlbum", computed by the ad parameters for this
        // context.
        val otherIntervalMap = hashMapOf(
            "ClickAlbum" to App.locator.get(this)
                .adParameter.getSplashAdTimeIntervalOfClickAlbum(this)
        )
        val app = App.locator.get(this)
        // Whatever result the result listener receives, it finally preloads an interstitial and
        // calls navigateNext, so every outcome of the ad leaves this screen.
        AdManager.showSplash(
            this,
            scene,
            interval,
            adTimeout,
            otherIntervalMap,
            listenerShow = {
                Analytics.logEvent(this, "AdStatistics", "AdTrigger", if (isToggleApp) "开屏-切换" else "开屏-启动")
            },
            listenerTimeout = app::loadAdResult,
            listenerShowing = { succeed ->
                if (succeed) {
                    // Set only when the show succeeds, so a failed show keeps the earlier
                    // timestamp.
                    adShowTime = System.currentTimeMillis()
                    Analytics.logEvent(
                        this,
                        "AdStatistics",
                        "AdShowStatus",
                        if (isToggleApp) "切换-展示" else "启动-展示"
                    )
                }
            },
            listener = {
                Analytics.logEvent(
                    this,
                    "AdStatistics",
                    "AdUserBehavior",
                    if (isToggleApp) "切换-点击广告" else "启动-点击广告"

                )
            },
            listenerResult = { result ->
                if (result == AdResult.ShowSucceed) {
                    // The close duration is converted to Int milliseconds and then divided by 1000
                    // with integer division. For example, 7500 ms becomes 7, and that value is
                    // passed to ageRange for bucketing.
                    Analytics.logEvents(this, "AdStatistics", mapOf(
                        "AdUserBehavior" to (if (isToggleApp) "切换-关闭广告" else "启动-关闭广告"),
                        "AdCloseTime" to RangeLabels.instance.ageRange((System.currentTimeMillis() - adShowTime).toInt() / 1000)
                    ))
                } else if (!isToggleApp) {
                    // Only launches from an app start, not from toggling apps, log the
                    // interval-block and timeout outcomes. Other results are not logged here.
                    when (result) {
                        AdResult.TimeIntervalInterception -> {
                            Analytics.logEvent(this, "AdStatistics", "AdShowStatus", "启动-时间间隔拦截")
                        }
                        AdResult.Timeout -> {
                            Analytics.logEvent(this, "AdStatistics", "AdShowStatus", "启动-未请求到广告")
                        }
                        else -> {
                        }
                    }
                }
                AdManager.preloadInterstitial(
                    App.locator.get(this).adParameter.needShowInterstitialAd(application as App),
                    App.locator.get(this)::loadAdResult
                )
                navigateNext()
            }
        )
    }
}
