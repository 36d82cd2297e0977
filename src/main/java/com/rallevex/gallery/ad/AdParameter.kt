/*
 * Holds the app's tunable settings for ads, subscription prompts, review and comment prompts,
 * questionnaires and share links. Each setting carries a config key and a default. The methods
 * combine these fields rather than exposing them raw. The ad switch needs both enableAd and
 * enableADForCurrentPkg. New users are gated per ad format through app.appContext.isNewUser().
 * Interval getters return the ByArea value when the billing currency code or the language tag
 * matches a comma-separated control list. The LiveData fields carry runtime state that other code
 * posts and observes.
 */
package com.rallevex.gallery.ad

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.crypto.BillingManager
import com.rallevex.gallery.App
import config.ConfigArray
import config.ConfigKey
import config.ConfigNested
import app.locale.ContextUtils
import app.ad.AdHolder

/**
 * Every constructor parameter has a default, so AdParameter() alone yields a complete fallback
 * configuration. The comma-separated control-list strings default to empty, which makes every area
 * and language check false until they are configured. questions is the only nullable parameter and
 * starts as null.
 */
class AdParameter(
    @ConfigKey(key = "p2")
    var startShowLogin: Int = 0,

    @ConfigKey(key = "03卸载app提示")
    var uninstallAppTipShow: Boolean = true,

    @ConfigKey(key = "03主题排序")
    var appThemeSort: String = "默认主题,相册2,天气,宠物,日历,时钟,计算器,相册1",
    @ConfigKey(key = "03默认密码长度")
    var passwordTypeDef: Int = 1,

    @ConfigKey(key = "03提醒设置邮箱")
    var remindBindEmailFileCount: Int = 100,
    @ConfigKey(key = "03提醒设置邮箱的页面")
    var remindBindEmailPage: String = "相册页",

    //版本升级和需要更新的文案说明
    @ConfigKey(key = "06弹窗-更新版本") val versionParameter: VersionParameter = VersionParameter(),
    @ConfigKey(key = "06弹窗-更新弹窗文案") @ConfigArray @ConfigNested var updateCopywriting : UpdateCopywriting = UpdateCopywriting(),
    //订阅
    @ConfigKey(key = "07订阅-提示文案切换")
    var vipVipBannerTip: Int = 2,
    @ConfigKey(key = "07订阅-订阅页文案切换")
    var vipVipPageUsedVipText: Int = 2,
    @ConfigKey(key = "07订阅-关闭广告")
    var vipShowVipPageCloseAdInterval: Int = 0,
    @ConfigKey(key = "07订阅-挽留弹窗")
    var vipRetentionPopupWindowInterval: Int = 0,
    @ConfigKey(key = "07订阅-挽留弹窗-主题")
    var vipRetentionPopupWindowOfThemeInterval: Int = 0,
    @ConfigKey(key = "07订阅-挽留弹窗-云同步")
    var vipRetentionPopupWindowOfCloudInterval: Int = 0,
    @ConfigKey(key = "07订阅-订阅页-切换")
    var vipDefaultVipPageUi: Int = 1,
    /**
     * 测试新旧用户
     */
    @ConfigKey(key = "07订阅-测试新旧用户")
    var testNewUser: Boolean = true,
    @ConfigKey(key = "07订阅-累积使用频次")
    var showVipByDays: Int = 5,
    @ConfigKey(key = "10评分-控制地区")
    var reviewControlArea: String = "",
    @ConfigKey(key = "10评分-控制语言-空货币编号")
    var reviewControlLanguageByNullCurrency: String = "",
    @ConfigKey(key = "10评分-控制语言")
    var reviewControlLanguage: String = "",

    @ConfigKey(key = "11评分-查看")
    var reviewIntervalPreviewAlbumReturnedDef: Int = 3,
    @ConfigKey(key = "11评分-查看-2")
    var reviewIntervalPreviewAlbumReturnedByArea: Int = 10,
    @ConfigKey(key = "12评分-封面")
    var reviewIntervalChangeCoverReturnedDef: Int = 2,
    @ConfigKey(key = "12评分-封面-2")
    var reviewIntervalChangeCoverReturnedByArea: Int = 10,
    @ConfigKey(key = "13评分-导入")
    var reviewIntervalImportReturned: Int = 0,

    //评论
    @ConfigKey(key = "13评论-导入")
    var commentIntervalImportReturned: Int = 5,
    @ConfigKey(key = "13评论-文件数量")
    var commentIntervalAddFolderNum: Int = 5,
    @ConfigKey(key = "14评论-累计使用")
    var commentDaysIntervalPreviewImageReturned: Int = 5,
    @ConfigKey(key = "15评分-未弹出")
    var reviewNotPoppedUpDaysInterval: Int = 5,
    @ConfigKey(key = "15评分-活跃")
    var reviewAgainOfActiveDays: Int = 15,
    @ConfigKey(key = "15评论-活跃")
    var commentAgainOfActiveDays: Int = 10,

    @ConfigKey(key = "21广告初始化-在线参数后")
    var adInitAfterRequestParameters: Boolean = false,

    //广告
    @ConfigKey(key = "22广告开关")
    var enableAd: Boolean = true,

    @ConfigKey(key = "24广告平台")
    var adPlatform: Int = 5,

    @ConfigKey(key = "p0-last-google-v1.1.22-1")
    val enableADForCurrentPkg: Boolean = true,
    //新用户：插屏、开屏
    @ConfigKey(key = "23新用户-启动开屏")
    var enableSplashAdForNewUser: Boolean = true,
    @ConfigKey(key = "23新用户-启动插屏")
    var enableInterstitialAdForNewUser: Boolean = true,
    //新用户：落地页
    @ConfigKey(key = "24新用户-落地页")
    var enableLandingPageForNewUser: Boolean = false,
    @ConfigKey(key = "24新用户-落地页类型")
    var landingPageForNewUser: Int = 0,

    //Banner广告
    @ConfigKey(key = "31Banner-首页")
    var bannerAdInHome: Boolean = true,
    @ConfigKey(key = "32Banner-相册页")
    var bannerAdInAlbum: Boolean = true,
    @ConfigKey(key = "51开屏-启动")
    var openAppAdInterval: Int = 1,
    @ConfigKey(key = "52开屏-切换")
    var toggleAppAdInterval: Int = 2,
    @ConfigKey(key = "61插屏-导入")
    var interstitialAdIntervalImportReturned: Int = 2,
    @ConfigKey(key = "62插屏-查看")
    var interstitialAdIntervalClickAlbum: Int = 2,
    @ConfigKey(key = "63插屏-浏览器图片保存")
    var interstitialAdIntervalWebImageSave: Int = 2,
    @ConfigKey(key = "64插屏-创建相册")
    var interstitialAdIntervalCreateAlbum: Int = 2,
    @ConfigKey(key = "65插屏-查看返回首页")
    var interstitialAdIntervalReturnHome: Int = 2,
    @ConfigKey(key = "66插屏-预览返回相册")
    var interstitialAdIntervalReturnAlbum: Int = 2,
    //原生广告
    @ConfigKey(key = "70原生广告主屏横屏")
    var nativeAdMainHorizontal: Boolean = false,
    @ConfigKey(key = "71原生-首页")
    var nativeAdInHome: Boolean = false,
    @ConfigKey(key = "72原生-相册页")
    var nativeAdInAlbum: Boolean = false,
    @ConfigKey(key = "73原生-弹窗页")
    var nativeAdInPopUps: Boolean = false,
    @ConfigKey(key = "74原生-图片预览页")
    var nativeAdInPreviewImage: Boolean = false,
    //广告穿插：插屏、开屏
    @ConfigKey(key = "85插屏替换-启动")
    var probabilityOpenAppAdChangeInterstitialAd: Int = 0,
    @ConfigKey(key = "86插屏替换-切换")
    var probabilityToggleAppAdChangeInterstitialAd: Int = 0,
    //广告间隔
    @ConfigKey(key = "81广告间隔-控制地区")
    var adControlArea: String = "",
    @ConfigKey(key = "81广告间隔-控制语言-空货币编号")
    var adControlLanguageByNullCurrency: String = "",
    @ConfigKey(key = "81广告间隔-控制语言")
    var adControlLanguage: String = "",

    //开屏加载时间
    @ConfigKey(key = "87开屏-加载时间")
    var openAppAdTimeout: Int = 5,

    @ConfigKey(key = "88广告-开插屏间隔")
    var splashAdAndInterstitialAdTimeInterval: Int = 45,
    @ConfigKey(key = "88广告-开插屏间隔2")
    var splashAdAndInterstitialAdTimeIntervalByArea: Int = 45,
    @ConfigKey(key = "89广告-开屏间隔")
    var splashAdTimeInterval: Int = 60,
    @ConfigKey(key = "89广告-开屏间隔2")
    var splashAdTimeIntervalByArea: Int = 60,
    @ConfigKey(key = "90广告-交互插屏间隔")
    var interstitialAdTimeInterval: Int = 60,
    @ConfigKey(key = "90广告-交互插屏间隔2")
    var interstitialAdTimeIntervalByArea: Int = 60,
    @ConfigKey(key = "91广告-交互插屏间隔-查看_导入")
    var interstitialAdTimeIntervalOfClickAlbumAndImport: Int = 60,
    @ConfigKey(key = "91广告-交互插屏间隔-查看_导入2")
    var interstitialAdTimeIntervalOfClickAlbumAndImportByArea: Int = 60,
    @ConfigKey(key = "91广告-开插屏间隔-查看")
    var splashAdTimeIntervalOfClickAlbum: Int = 60,
    @ConfigKey(key = "91广告-开插屏间隔-查看2")
    var splashAdTimeIntervalOfClickAlbumByArea: Int = 60,
    @ConfigKey(key = "91广告-交互插屏间隔-导入_预览返回相册")
    var interstitialAdTimeIntervalOfImportAndReturnAlbum: Int = 60,
    @ConfigKey(key = "91广告-交互插屏间隔-导入_预览返回相册2")
    var interstitialAdTimeIntervalOfImportAndReturnAlbumByArea: Int = 60,
    @ConfigKey(key = "91广告-交互插屏间隔-预览返回相册_查看返回首页")
    var interstitialAdTimeIntervalOfReturnAlbumAndReturnHome: Int = 60,
    @ConfigKey(key = "91广告-交互插屏间隔-预览返回相册_查看返回首页2")
    var interstitialAdTimeIntervalOfReturnAlbumAndReturnHomeByArea: Int = 60,

    //问卷
    @ConfigKey(key = "100问卷配置")
    var questionConfig: QuestionConfig = QuestionConfig(),
    @ConfigKey(key = "100问卷") @ConfigArray @ConfigNested
    var questions: QuestionContent? = null,
    //分享
    @ConfigKey(key = "p1")
    var shareEnable: Int = 1,

    //应用宝
    @ConfigKey(key = "p1-1")
    var shareUrlYingYongBao: String = "",
    //google
    @ConfigKey(key = "p1-2")
    var shareUrlGoogle: String = "",

    @ConfigKey(key = "p1-3")
    var shareUrlHuawei: String = "",
    @ConfigKey(key = "p1-4")
    var shareUrlXiaomi: String = "",
    @ConfigKey(key = "p1-5")
    var shareUrlOppo: String = "",
    @ConfigKey(key = "p1-6")
    var shareUrlVivo: String = "",
    @ConfigKey(key = "p1-7")
    var shareUrl360: String = "",
    @ConfigKey(key = "p1-8")
    val shareUrlsSamsung: String = "",

    )
    : AdBase() {

    // Starts at None, and nothing in this class assigns it afterwards. Other code must post a
    // ShowCommentType for observers to react to.
    var needShowComment = MutableLiveData(ShowCommentType.None)
    // Each holds the native ad last loaded for its placement, or null. There is
    // one holder per placement, matching the nativeAdIn* flags.
    var nativeAdInHomeView = MutableLiveData<AdHolder?>()
    var nativeAdInAlbumView = MutableLiveData<AdHolder?>()
    var nativeAdInPopUpsView = MutableLiveData<AdHolder?>()
    var nativeAdInPreviewImageView = MutableLiveData<AdHolder?>()

    // None means no prompt is pending. Three of the other values share their names with the review
    // interval triggers below, and PreviewImageReturned shares its name with
    // commentDaysIntervalPreviewImageReturned.
    enum class ShowCommentType{
        None,PreviewAlbumReturned,ChangeCoverReturned,ImportReturned,
        PreviewImageReturned,
    }

    //广告相关------------开始
    fun enableAd(): Boolean = this.enableAd && this.enableADForCurrentPkg

    // The result comes only from adPlatform (default 5); the context argument plays no part in it.
    fun platform(context: Context): Int = adPlatform

    //货币编号在控制地区列表中；货币编号为空时，语言在对应的语言列表中
    fun isAdControlArea(context: Context): Boolean = BillingManager.priceCurrencyCode2.let {
        // Both the list and the code are wrapped in commas so that only whole entries match. For
        // example, adControlArea "USD, EUR" becomes ",USD,EUR," after spaces are stripped. Then
        // "EUR" matches via ",EUR,", while "EU" does not. A blank currency code never matches this
        // branch.
        it.isNotBlank() && ("," + adControlArea.replace(" ", "") + ",")
            .contains(
                "," + it + ","
            )
    }
            || (BillingManager.priceCurrencyCode2.isBlank() && ContextUtils.getLanguageTag(context).let {
        // This fallback runs only when the currency code is blank. It matches the language tag
        // exactly and case-sensitively against adControlLanguageByNullCurrency, so "pt-BR" does
        // not match an entry "pt".
        it.isNotBlank() && ("," + adControlLanguageByNullCurrency.replace(" ", "") + ",")
            .contains(
                "," + it + ","
            )
    })

    //语言在控制语言列表中
    fun isAdControlLanguage(context: Context): Boolean = ContextUtils.getLanguageTag(context).let {
        // Unlike the fallback in isAdControlArea, this check ignores the currency code and tests
        // the language tag against adControlLanguage in every case.
        it.isNotBlank() && ("," + adControlLanguage.replace(" ", "") + ",")
            .contains(
                "," + it + ","
            )
    }

    // Either the area check or the language check is enough to select the ByArea value. Both
    // variants default to 45, so the switch only makes a difference once the config sets them
    // apart.
    fun getSplashAdAndInterstitialAdTimeInterval(context: Context): Int = if (isAdControlArea(context) || isAdControlLanguage(context)) {
        splashAdAndInterstitialAdTimeIntervalByArea
    } else splashAdAndInterstitialAdTimeInterval

    // Same selection rule as above; both splash variants default to 60.
    fun getSplashAdTimeInterval(context: Context): Int = if (isAdControlArea(context) || isAdControlLanguage(context)) {
        splashAdTimeIntervalByArea
    } else splashAdTimeInterval

    //-------------------插屏间隔-------------------
    fun getInterstitialAdTimeInterval(context: Context): Int = if (isAdControlArea(context) || isAdControlLanguage(context)) {
        // Every interval getter re-runs both checks on each call, reading the currency code and
        // language again. A result can therefore change once a currency code becomes known,
        // without any field being updated.
        interstitialAdTimeIntervalByArea
    } else interstitialAdTimeInterval

    //查看 导入
    fun getInterstitialAdTimeIntervalOfClickAlbumAndImport(context: Context): Int = if (isAdControlArea(context) || isAdControlLanguage(context)) {
        // Used for the pair of click-album and import interstitials; both variants default to 60.
        interstitialAdTimeIntervalOfClickAlbumAndImportByArea
    } else interstitialAdTimeIntervalOfClickAlbumAndImport

    //导入 预览返回相册
    fun getInterstitialAdTimeIntervalOfImportAndReturnAlbum(context: Context): Int = if (isAdControlArea(context) || isAdControlLanguage(context)) {
        // Covers the import and return-to-album pair, using the same area-or-language choice.
        interstitialAdTimeIntervalOfImportAndReturnAlbumByArea
    } else interstitialAdTimeIntervalOfImportAndReturnAlbum

    //预览返回相册 查看返回首页
    fun getInterstitialAdTimeIntervalOfReturnAlbumAndReturnHome(context: Context): Int = if (isAdControlArea(context) || isAdControlLanguage(context)) {
        // Covers the return-to-album and return-home pair, using the same area-or-language choice.
        interstitialAdTimeIntervalOfReturnAlbumAndReturnHomeByArea
    } else interstitialAdTimeIntervalOfReturnAlbumAndReturnHome

    //--------------------开屏插屏间隔-----------------
    fun getSplashAdTimeIntervalOfClickAlbum(context: Context): Int = if (isAdControlArea(context) || isAdControlLanguage(context)) {
        // The splash-side counterpart for album clicks; it still uses the ad control lists, not
        // the review ones.
        splashAdTimeIntervalOfClickAlbumByArea
    } else splashAdTimeIntervalOfClickAlbum


    // Three conditions must all hold: ads are switched on, the user is either not new or allowed
    // interstitials as new, and at least one of five placement counts is positive.
    // interstitialAdIntervalWebImageSave is not among those five. With defaults (all counts 2, new
    // users allowed) the result is true. If the five counts are set to 0, the result is false even
    // when the web-image-save count is 2.
    fun needShowInterstitialAd(app: App): Boolean {
        return enableAd() && (enableInterstitialAdForNewUser || !app.appContext.isNewUser())
                && (interstitialAdIntervalImportReturned > 0
                || interstitialAdIntervalClickAlbum > 0
                || interstitialAdIntervalCreateAlbum > 0
                || interstitialAdIntervalReturnHome > 0
                || interstitialAdIntervalReturnAlbum > 0)
    }


    // Returns this or null, so callers can chain with ?. on the parameters. It checks only the
    // new-user gate, not enableAd or any counts.
    fun ofInterstitial(app: App): AdParameter? = this.takeIf {
        app.appContext.isNewUser().not()
                || enableInterstitialAdForNewUser
    }

    // Same pattern as ofInterstitial, but gated by enableSplashAdForNewUser. Existing users always
    // get this back.
    fun ofSplash(app: App): AdParameter? = this.takeIf {
        app.appContext.isNewUser().not()
                || enableSplashAdForNewUser
    }

    //--------------------广告相关----------结束------------------------------------------


    //-----------------------评论评价 相关------开始---------------------------------------
    //货币编号在控制地区列表中；货币编号为空时，语言在对应的语言列表中
    fun isReviewControlArea(context: Context): Boolean = BillingManager.priceCurrencyCode2.let {
        // Mirrors isAdControlArea but reads reviewControlArea. The review lists are configured
        // independently of the ad lists, so a user can fall in one group and not the other.
        it.isNotBlank() && ("," + reviewControlArea.replace(" ", "") + ",")
            .contains(
                "," + it + ","
            )
    }
            || (BillingManager.priceCurrencyCode2.isBlank() && ContextUtils.getLanguageTag(context).let {
        // Fallback for a blank currency code: the language tag must equal an entry of
        // reviewControlLanguageByNullCurrency after spaces are removed.
        it.isNotBlank() && ("," + reviewControlLanguageByNullCurrency.replace(" ", "") + ",")
            .contains(
                "," + it + ","
            )
    })

    //语言在控制语言列表中
    fun isReviewControlLanguage(context: Context): Boolean = ContextUtils.getLanguageTag(context).let {
        // Applied regardless of the currency code, exactly like isAdControlLanguage but against
        // reviewControlLanguage.
        it.isNotBlank() && ("," + reviewControlLanguage.replace(" ", "") + ",")
            .contains(
                "," + it + ","
            )
    }

    //查看
    fun getReviewIntervalPreviewAlbumReturned(context: Context): Int =
        if (isReviewControlArea(context) || isReviewControlLanguage(context)) {
            // With defaults a matched user gets 10 instead of 3. Empty review lists leave everyone
            // on 3.
            reviewIntervalPreviewAlbumReturnedByArea
        } else reviewIntervalPreviewAlbumReturnedDef

    //封面
    fun getReviewIntervalChangeCoverReturned(context: Context): Int =
        if (isReviewControlArea(context) || isReviewControlLanguage(context)) {
            // With defaults a matched user gets 10 instead of 2.
            reviewIntervalChangeCoverReturnedByArea
        } else reviewIntervalChangeCoverReturnedDef
    //---------------------评价评论------结束---------------------------------------
}
