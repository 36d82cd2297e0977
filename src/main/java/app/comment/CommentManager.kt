/*
 * Decides when to ask the user for a rating, either through the Play in-app review flow or one of
 * two custom dialogs, and keeps its state in the "appComment" SharedPreferences plus a few
 * in-memory day counters. recordAppUse is meant to run on launches: it counts distinct days of use
 * into two counters that the gating methods read. Those counters are reset to zero after a
 * successful Play launch or when custom dialog 2 is shown. maybeRequestReview uses the stored
 * request result (0, 1 or 2) to decide whether enough days or calls have passed, then runs the
 * Play flow and falls back to custom dialog 1 when it fails. The three maybeShowCustomDialog
 * methods gate custom dialog 2 by elapsed days, call count or days of use, and every path reports
 * a shown flag and a MediaPreviewHost value to the optional callback.
 */
package app.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import action.ItemAction
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.feq.FeqActivity
import app.market.AppMarket
import app.date.DateUtils
import app.locale.Analytics
import com.google.android.play.core.review.ReviewManagerFactory
import app.dialogs.MessageDialog
import kotlin.random.Random

object CommentManager {

    private var cachedPreferences: SharedPreferences? = null
    /**
     * Hash of the Application last seen by getAppPreferences; recordAppUse compares against it to
     * notice a different Application instance and drop the in-memory counters.
     */
    private var appHashCode: Int = 0

    // 上次使用的日期(天)
    private var lastUseDayMillis: Long = 0
    // 使用天数
    private var useDaysSystemOrCustom1: Int = 0
    /**
     * Distinct days of use counted for custom dialog 2; it is reset separately when that dialog is
     * shown, so it can differ from useDaysSystemOrCustom1.
     */
    private var useDaysCustom2: Int = 0

    /**
     * Returns the private "appComment" preferences of the activity's Application, storing that
     * Application's hash in appHashCode whenever it takes the lookup branch.
     */
    private fun Activity.getAppPreferences(): SharedPreferences {
        return if (cachedPreferences != null && application.hashCode() == appHashCode) {
            cachedPreferences!!
        } else {
            appHashCode = application.hashCode()
            application.getSharedPreferences("appComment", Context.MODE_PRIVATE)
        }
    }

    fun recordAppUse(activity: Activity) {

        // This check must come before getAppPreferences, which overwrites appHashCode; clearing
        // the counters makes the block below reload them from preferences.
        if (activity.application.hashCode() != appHashCode) {
            lastUseDayMillis = 0
            useDaysSystemOrCustom1 = 0
            useDaysCustom2 = 0
        }

        val sp = activity.getAppPreferences()
        val currentTimeMillis = System.currentTimeMillis()
        val currentDayMillis = DateUtils.INSTANCE.epochDayOf(currentTimeMillis)

        // A zero counter is treated as not loaded, and the default of 1 makes the first day count
        // as day one. A counter reset and persisted as 0 reloads as 0 and only grows on the next
        // new day.
        if (useDaysSystemOrCustom1 == 0)
            useDaysSystemOrCustom1 = sp.getInt("SP_UseDaysForSystemOrCustom1", 1)
        if (useDaysCustom2 == 0)
            useDaysCustom2 = sp.getInt("SP_UseDaysForCustom2", 1)
        if (lastUseDayMillis == 0L) {
            // Without a stored time today is used and stored, so the first launch does not count
            // as a new day.
            if (!sp.contains("SP_LastTimeOfUseApp"))
                sp.edit { putLong("SP_LastTimeOfUseApp", currentTimeMillis) }
            lastUseDayMillis = DateUtils.INSTANCE.epochDayOf(sp.getLong("SP_LastTimeOfUseApp", currentTimeMillis))
        }

        // Counts distinct days with a launch, not elapsed days: last day 19000 and today 19003
        // adds 1 to each counter, not 3, and further launches on the same day add nothing.
        if (currentDayMillis != lastUseDayMillis) {
            useDaysSystemOrCustom1 += 1
            useDaysCustom2 += 1
            lastUseDayMillis = DateUtils.INSTANCE.epochDayOf(currentTimeMillis)
            sp.edit { putInt("SP_UseDaysForSystemOrCustom1", useDaysSystemOrCustom1) }
            sp.edit { putInt("SP_UseDaysForCustom2", useDaysCustom2) }
            sp.edit { putLong("SP_LastTimeOfUseApp", currentTimeMillis) }

            Log.d(
                "example-comment",
                "CommentManager---- appUseDaysStatistical-----:  $useDaysSystemOrCustom1  $useDaysCustom2"
            )
        }
    }

    // 距离指定时间达到天数后显示自定义弹窗2(只显示一次)
    fun maybeShowCustomDialogByTime(
        activity: FragmentActivity,
        lastUseAppTimeForShowCustom: Long,
        reviewImageTimeForShowCustom: Int,
        tip: String = "",
        callback: ((Boolean, MediaPreviewHost) -> Unit)? = null
    ) {
        // A threshold of 0 turns this trigger off.
        if (reviewImageTimeForShowCustom == 0) {
            callback?.invoke(false, MediaPreviewHost.NONE)
            return
        }

        // With a threshold of 3 and a timestamp on day 100, the dialog is allowed from day 102 on,
        // because the gap of 2 meets 3 - 1.
        val dayDiff = DateUtils.INSTANCE.epochDayOf(System.currentTimeMillis()) - DateUtils.INSTANCE.epochDayOf(lastUseAppTimeForShowCustom)
        val conditions: Boolean = dayDiff >= reviewImageTimeForShowCustom - 1
        if (conditions) {
            val sp = activity.getAppPreferences()
            // showCustomDialog sets this flag whenever dialog 2 is shown, from any trigger, so
            // after that this method only reports NONE.
            if (!sp.getBoolean("alreadyShowCustomCommentDialog", false)) {
                // 条件满足,并且弹框没显示过
                val scoreType = MediaPreviewHost.CustomDialog2
                activity.showCustomDialog(scoreType, tip)
                // The callback reports true at once, while the dialog itself is shown later from
                // launchWhenCreated.
                callback?.invoke(true, scoreType)
            } else {
                callback?.invoke(false, MediaPreviewHost.NONE)
            }
        } else {
            callback?.invoke(false, MediaPreviewHost.NONE)
        }
    }

    // 调用次数累计达到指定次数后显示自定义弹窗2
    fun maybeShowCustomDialogByInterval(
        activity: FragmentActivity,
        fromType: String,
        reviewImageTimes: Int,
        tip: String,
        callback: ((Boolean, MediaPreviewHost) -> Unit)?
    ) {
        if (reviewImageTimes == 0) {
            callback?.invoke(false, MediaPreviewHost.NONE)
            return
        }

        val sp = activity.getAppPreferences()
        if (!sp.getBoolean("alreadyShowCustomCommentDialog", false)) {

            // The count is kept per fromType key and stored only while below the threshold. With a
            // threshold of 3, calls one and two store 1 and 2, and the third reaches 3 and shows
            // the dialog; a negative threshold shows it on the first call.
            var callTimes = sp.getInt("showCustomCommentDialogInterval$fromType", 0)
            callTimes += 1
            if (callTimes >= reviewImageTimes) {
                val scoreType = MediaPreviewHost.CustomDialog2
                activity.showCustomDialog(scoreType, tip)
                callback?.invoke(true, scoreType)
            } else {
                callback?.invoke(false, MediaPreviewHost.NONE)
                sp.edit { putInt("showCustomCommentDialogInterval$fromType", callTimes) }
            }
        } else {
            callback?.invoke(false, MediaPreviewHost.NONE)
        }
    }

    //使用天数 回顾一次
    fun maybeShowCustomDialogByUseDays(
        activity: FragmentActivity,
        customCommentByUseDays: Int,
        tip: String = "",
        callback: ((Boolean, MediaPreviewHost) -> Unit)? = null
    ) {

        if (customCommentByUseDays == 0) {
            callback?.invoke(false, MediaPreviewHost.NONE)
            return
        }

        val sp = activity.getAppPreferences()
        // This trigger is gated by alreadyCommentForCustom2, which only the two action buttons of
        // dialog 2 set; a close leaves it unset, and because showing resets useDaysCustom2, the
        // dialog can return after another customCommentByUseDays days of use.
        if (!sp.getBoolean("alreadyCommentForCustom2", false)) {
            // Reads the in-memory counter, so recordAppUse must have run for this Application
            // instance first; otherwise it is 0 and any positive threshold fails.
            val conditions: Boolean = useDaysCustom2 >= customCommentByUseDays
            if (conditions) {
                // 条件满足,并且没有评论过
                val scoreType = MediaPreviewHost.CustomDialog2
                activity.showCustomDialog(scoreType, tip)
                callback?.invoke( true, scoreType)
            } else {
                callback?.invoke( false, MediaPreviewHost.NONE)
            }
        } else {
            callback?.invoke( false, MediaPreviewHost.NONE)
        }
    }

    fun maybeRequestReview(
        activity: FragmentActivity,
        //sp
        fromType: String, tag: String, installationDayMillis: Long,
        //指令
        commentDelayTimeAfterInstallDays: Int, commentReDisplayDays: Int, commentReDisplayCount: Int,
        callback: ((Boolean, MediaPreviewHost) -> Unit)? = null
    ) {

        // A count of 0 disables the review request entirely.
        if (commentReDisplayCount == 0) {
            // 次数为0时不显示
            activity.trackCommentScore("不显示-[$tag]")
            callback?.invoke( false, MediaPreviewHost.NONE)
            return
        }

        val sp = activity.getAppPreferences()

        //-------------------请求结果----------------------
        // 0 还没请求过, 1 弹出过, 2 请求成功但未弹出
        val requestResultGoogle = sp.getInt("requestSystemResult", 0)
        val days1970 = DateUtils.INSTANCE.epochDayOf(System.currentTimeMillis())
        // Reference day for the waits below: the last Play request or custom dialog 1 time, or
        // installationDayMillis when neither has been stored.
        val lastRequestScoreDaysFromCommentDelayTime =
            DateUtils.INSTANCE.epochDayOf(sp.getLong("requestSystemOrCustom1LastTime", installationDayMillis))

        // Each branch returns early while its wait is not over; a passing branch, or a stored
        // value other than 0, 1 or 2, falls through to the Play request.
        when (requestResultGoogle) {
            0 -> {
                // 还没请求过
                if (sp.getBoolean("alreadyShowSystemCommentScoreDialog", false)) {
                    // Custom dialog 1 was shown before: wait a random 15 to 30 days, stored so it
                    // stays fixed and redrawn only when the stored value lies outside that range.
                    var redisplayDaysOfterShowCustom1 =
                        sp.getInt("redisplayDaysOfterShowCustom1", 0)
                    if (redisplayDaysOfterShowCustom1 < 15 ||
                        redisplayDaysOfterShowCustom1 > 30
                    ) {
                        redisplayDaysOfterShowCustom1 = Random.nextInt(15, 31)
                        sp.edit { putInt("redisplayDaysOfterShowCustom1", redisplayDaysOfterShowCustom1) }
                    }
                    // The gap is counted inclusively: with a wait of 20 and dialog 1 shown on day
                    // 100, day 118 gives 19 and blocks, and day 119 gives 20 and passes.
                    if (days1970 - lastRequestScoreDaysFromCommentDelayTime + 1 <
                        redisplayDaysOfterShowCustom1
                    ) {
                        //已经显示过自定义1
                        activity.trackCommentScore("天数未到-显示过Custom1[或1.1.12前请求Google成功]")
                        callback?.invoke(false, MediaPreviewHost.NONE)
                        return
                    }
                } else {
                    // Per-fromType call count, written back only while blocked. With a count of 3
                    // the third call passes, and since the stored value stays at 2, every later
                    // call in this state passes too.
                    val times = sp.getInt("showSystemCommentScoreDialogInterval$fromType", 0)
                    val currentCount = times + 1
                    if (currentCount < commentReDisplayCount) {
                        activity.trackCommentScore("使用计数未到-[$tag]")
                        sp.edit { putInt("showSystemCommentScoreDialogInterval$fromType", currentCount) }
                        callback?.invoke(false, MediaPreviewHost.NONE)
                        return
                    }
                }
            }
            1 ->
                // 请求弹出成功
                if (useDaysSystemOrCustom1 < commentDelayTimeAfterInstallDays) {
                    activity.trackCommentScore("天数未到(回顾)-弹过")
                    callback?.invoke(false, MediaPreviewHost.NONE)
                    return
                }
            // Retries after a gap of commentReDisplayDays - 1 days: with 5 and the last request on
            // day 200, a retry is allowed from day 204. A value of 0 or below keeps this state
            // blocked.
            2 ->
                // 请求成功但未弹出(天数有效时间内可以多次尝试)
                if (!(days1970 - lastRequestScoreDaysFromCommentDelayTime >= commentReDisplayDays - 1
                            && commentReDisplayDays > 0)) {
                    activity.trackCommentScore("天数未到-未弹过(请求Google成功)")
                    callback?.invoke(false, MediaPreviewHost.NONE)
                    return
                }
        }

        // requestReview calls back true before it starts, so the caller first gets InAppReviews;
        // any later failure calls back false, which shows custom dialog 1 and invokes the caller's
        // callback a second time with CustomDialog1.
        activity.requestReview(tag, (requestResultGoogle == 1)) { b ->
            if (b)
                callback?.invoke(true, MediaPreviewHost.InAppReviews)
            else {
                activity.showCustomDialog(MediaPreviewHost.CustomDialog1)
                callback?.invoke(true, MediaPreviewHost.CustomDialog1)
            }
        }
    }

    private fun FragmentActivity.showCustomDialog(scoreType: MediaPreviewHost, commentUrl: String = "") {
        if (scoreType == MediaPreviewHost.CustomDialog1) {

            //自定义-反馈第一步
            val message = getString(R.string.comment1_title, getString(R.string.app_name))

            // DONE1 opens the store listing, DONE2 opens FeqActivity, and any other action only
            // logs a close.
            val dialog = MessageDialog.newInstance(
                "弹窗-自定义评论1", R.layout.dialog_custom_comment1,
                titleStr = message
            ) {
                when (it) {
                    ItemAction.DONE1 -> trackPopupTap1("喜欢").also { AppMarket.openMarket(this, "google") }
                    ItemAction.DONE2 -> trackPopupTap1("不喜欢").also {
                        startActivity(
                            Intent(
                                this,
                                FeqActivity::class.java
                            )
                        )
                    }
                    else -> trackPopupTap1("关闭")
                }
            }
            // Back presses and outside touches do not dismiss the dialog.
            dialog.isCancelable = false
            // The writes run together with the show inside launchWhenCreated, so they happen only
            // once the lifecycle reaches CREATED. They mark dialog 1 as shown and set the time and
            // fresh random wait that maybeRequestReview measures from.
            lifecycleScope.launchWhenCreated {

                getAppPreferences().edit { putLong("requestSystemOrCustom1LastTime", System.currentTimeMillis()) }
                getAppPreferences().edit { putBoolean("alreadyShowSystemCommentScoreDialog", true) }
                //随机15-30天 后 对应requestSystemOrCustom1LastTime延时 重新出现
                getAppPreferences().edit { putInt("redisplayDaysOfterShowCustom1", Random.nextInt(15, 31)) }

                dialog.show(supportFragmentManager, null)
            }
            return
        }

        // commentUrl is used only here, as the dialog 2 text when it is not blank; otherwise the
        // comment2_tip string is used.
        if (scoreType == MediaPreviewHost.CustomDialog2) {
            //自定义评分2

            //显示过一次不再显示
            val customCommentByUseDays =
                if (commentUrl.isBlank()) getString(
                    R.string.comment2_tip,
                    getString(R.string.app_name)
                ) else commentUrl
            val dialog = MessageDialog.newInstance(
                "弹窗-自定义评论2", R.layout.dialog_custom_comment21,
                titleStr = customCommentByUseDays
            ) {
                // Only the two action buttons set alreadyCommentForCustom2, which
                // maybeShowCustomDialogByUseDays checks; a close leaves it unset.
                when {
                    it == ItemAction.DONE1 -> {
                        trackPopupTap2("评论")
                        AppMarket.openMarket(this, "google")
                        this.getAppPreferences().edit { putBoolean("alreadyCommentForCustom2", true) }
                    }
                    it == ItemAction.DONE2 -> {
                        trackPopupTap2("意见反馈")
                        startActivity(Intent(this, FeqActivity::class.java))
                        this.getAppPreferences().edit { putBoolean("alreadyCommentForCustom2", true) }
                    }
                    else -> trackPopupTap2("关闭")
                }
            }
            dialog.isCancelable = false
            // Showing sets alreadyShowCustomCommentDialog, which stops the time and interval
            // triggers. It also resets the dialog 2 day counter in memory and in preferences, so
            // the use-days trigger starts over.
            lifecycleScope.launchWhenCreated {
                getAppPreferences().edit { putBoolean("alreadyShowCustomCommentDialog", true) }
                getAppPreferences().edit { putLong("showCustom2LastTime", System.currentTimeMillis()) }
                //使用天数重置
                useDaysCustom2 = 0
                getAppPreferences().edit { putInt("SP_UseDaysForCustom2", useDaysCustom2) }
                dialog.show(supportFragmentManager, null)
            }
        }
    }

    /**
     * Logs taps on custom dialog 1; trackPopupTap2 does the same for dialog 2 under its own event
     * name.
     */
    private fun Context.trackPopupTap1(label: String) {
        Analytics.logEvent(this, "OperationCustomCommentPopupTap1", label)
    }

    private fun Context.trackPopupTap2(label: String) {
        Analytics.logEvent(this, "OperationCustomCommentPopupTap2", label)
    }

    /**
     * Runs the Play review flow, where requestReviewFlow must succeed before launchReviewFlow.
     * Failures at four points (setup, request task, launch call, launch task) each log a numbered
     * label and call back false without touching the stored state.
     */
    private fun Activity.requestReview(
        sourceFlag: String,
        granted: Boolean,
        callback: (Boolean) -> Unit
    ) {
        val sp = getAppPreferences()
        //成功弹出防误差的提前处理
        callback.invoke(true)

        trackCommentScore("Google-请求-[$sourceFlag]")
        runCatching {
            // 谷歌请求
            val reviewManager = ReviewManagerFactory.create(this)

            val requestReviewFlow = reviewManager.requestReviewFlow()
            requestReviewFlow.addOnCompleteListener { task ->
                // 必须先请求 requestReviewFlow 然后调用 launchReviewFlow
                if (task.isSuccessful) {
                    Log.d("example-comment", "CommentManager----requestReviewFlow result=${task.isSuccessful}")
                    // 谷歌弹出请求
                    runCatching {
                        // We got the ReviewInfo object
                        val reviewInfo = task.result
                        val launchReviewFlow = reviewManager.launchReviewFlow(this, reviewInfo)
                        val context = applicationContext
                        launchReviewFlow
                            .addOnCompleteListener {
                                Log.d(
                                    "example-comment",
                                    "CommentManager----launchReviewFlow result=${it.isSuccessful}"
                                )
                                //弹出具体有效无效。
                                if (it.isSuccessful) {
                                    // isNoOp=false 表示系统弹框出现了
                                    val result2 = reviewInfo.toString()
                                    // The launch task succeeds whether or not the prompt appeared,
                                    // so the ReviewInfo string is searched for its isNoOp value; a
                                    // string with neither value counts as not shown.
                                    val isShown = result2.contains("isNoOp=false")

                                    val s1 = if (result2.contains("isNoOp=true")) "未弹出" else
                                        if (isShown) {
                                            "弹出"
                                        } else {
                                            "其他"
                                        }
                                    context.trackCommentScore("Google-请求成功-$s1")
                                    // Counts consecutive launches without a prompt, reset to 0 on
                                    // a shown one. Previous 2 and not shown stores 3 and logs 3;
                                    // previous 3 and shown stores 0 and logs the 3 misses before
                                    // it.
                                    val previousNoShowCount =
                                        sp.getInt("SP_NoShowCountForSystemPopup", 0)
                                    val noShowCountForSystemPopup =
                                        if (isShown) 0 else previousNoShowCount + 1
                                    // 弹出时统计之前累计的未弹出次数
                                    val countForAnalytics =
                                        if (isShown) previousNoShowCount else noShowCountForSystemPopup

                                    // The when takes its first match, so 15 falls in 11-15 and the
                                    // 15-19 bucket only receives 16 to 19.
                                    val s = when (countForAnalytics) {
                                        0 -> "0"
                                        1 -> "1"
                                        2 -> "2"
                                        3 -> "3"
                                        4 -> "4"
                                        5 -> "5"
                                        6 -> "6"
                                        in 7..10 -> "7-10"
                                        in 11..15 -> "11-15"
                                        in 15..19 -> "15-19"
                                        else -> "20及以上"
                                    }
                                    if (!isShown) {
                                        if (granted) {
                                            context.trackCommentScore("Google-请求成功-[弹过后]未弹出次数-$s")
                                        } else {
                                            context.trackCommentScore("Google-请求成功-[从没]未弹出次数-$s")
                                        }
                                    } else {
                                        if (granted) {
                                            context.trackCommentScore("Google-请求成功-弹出-[弹过后]未弹出次数-${s}后")
                                        } else {
                                            context.trackCommentScore("Google-请求成功-弹出-[从没]未弹出次数-${s}后")
                                        }
                                    }

                                    // Every successful launch, shown or not, restarts the
                                    // reference time and the use-day counter that
                                    // maybeRequestReview waits on.
                                    sp.edit { putInt("SP_NoShowCountForSystemPopup", noShowCountForSystemPopup) }
                                    sp.edit { putLong("requestSystemOrCustom1LastTime", System.currentTimeMillis()) }
                                    // granted is true only when the stored state was already 1, so
                                    // state 1 persists once reached; a first launch without a
                                    // prompt stores 2 and maybeRequestReview retries after
                                    // commentReDisplayDays.
                                    sp.edit { putInt("requestSystemResult", if (isShown || granted) 1 else 2) }

                                    // 使用天数置零
                                    useDaysSystemOrCustom1 = 0
                                    sp.edit { putInt("SP_UseDaysForSystemOrCustom1", useDaysSystemOrCustom1) }
                                    return@addOnCompleteListener
                                }
                                context.trackCommentScore("Google-请求失败4")
                                Log.e(
                                    "example-comment",
                                    "CommentManager----launchReviewFlow Failure"
                                )
                                it.exception?.printStackTrace()
                                // Launch failure: the caller receives false and shows custom
                                // dialog 1 instead.
                                callback.invoke(false)
                            }
                    }.onFailure { t ->
                        trackCommentScore("Google-请求失败3")
                        Log.e(
                            "example-comment",
                            "CommentManager----launchReviewFlow Error"
                        )
                        t.printStackTrace()
                        callback.invoke(false)
                    }
                } else {
                    trackCommentScore("Google-请求失败2")
                    Log.e(
                        "example-comment",
                        "CommentManager----requestReviewFlow Failure"
                    )
                    task.exception?.printStackTrace()
                    callback.invoke(false)
                }
            }
        }.onFailure { t ->
            trackCommentScore("Google-请求失败1")
            Log.e(
                "example-comment",
                "CommentManager----requestReviewFlow Error"
            )
            t.printStackTrace()
            callback.invoke(false)
        }
    }

    /**
     * Every gate decision and Play outcome in maybeRequestReview and requestReview is logged under
     * this single event name, told apart by label.
     */
    private fun Context.trackCommentScore(label: String) {
        Analytics.logEvent(this, "CommentScoreTriggerStatistics", label)
    }
}
