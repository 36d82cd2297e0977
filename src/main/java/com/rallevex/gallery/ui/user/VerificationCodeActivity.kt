package com.rallevex.gallery.ui.user

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.branding.UsageTracker
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.pwd.PasswordActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractVerificationBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locale.Analytics
import app.locale.ClickDebounce
import app.settings.ThemeManager
import app.ui.widget.MessageBanner

/**
 * Screen where the user types an emailed verification code. A complete code is sent through
 * userViewModel.login, a new code is requested through userViewModel.verify, and
 * countDownViewModel.remainingSeconds drives the tvStatus text that gates resending.
 */
@AndroidEntryPoint
class VerificationCodeActivity : VerificationCodeInjectActivity() {

    private lateinit var binding: AbstractVerificationBinding
    private val userViewModel: UserViewModel by viewModels()
    private val countDownViewModel: CountDownViewModel by viewModels()
    /**
     * True from the moment a login or verify request starts until its callback runs. The delayed
     * check in scheduleStatusReveal reads it on the main thread to decide whether the request is
     * still pending.
     */
    private var isSubmitting = false
    @Inject
    lateinit var appContext: UsageTracker
    override fun getLanguage(context: Context): String {
        // Falls back to an empty string when the application context is not App, or when
        // settingsContext or languageLocale is null.
        return (context.applicationContext as? App)?.settingsContext?.languageLocale.orEmpty()
    }

    override fun getThemeResId(): Int {
        return appContext.storageHelper.currentTheme.styleResId
    }

    override fun getPageName() = "验证码页"

    override fun shouldFinishOnStart() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏颜色
        BaseActivity.applyStatusBarColor(this, statusBarColor = ThemeManager.getThemeColor(this, 50))

        // The !! turns a null binding into an immediate exception, so every later binding access
        // can assume it exists.
        binding = (DataBindingUtil.setContentView<AbstractVerificationBinding>(
            this,
            R.layout.activity_verification_code
        ))!!
        // Lets LiveData-backed expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this


        // 初始化点击事件
        ClickDebounce.click(binding.btnSubmit, action = {
            Analytics.track(this@VerificationCodeActivity, "inputCodePage", "返回")
            finish()
        })
        // Every tap reaches resendCode, but resendCode acts only once the countdown has reached
        // -1. Taps during the countdown do nothing.
        ClickDebounce.click(binding.tvStatus, action = { resendCode() })

        // 初始化 ViewModel 观察
        observeViewModels()

        // 初始化验证码输入框完成监听
        binding.codeInput.setOnInputCompleteListener { isComplete, code ->
            if (isComplete) {
                // Incomplete input never submits. Login starts only when the input view reports a
                // full code.
                submitCode(code)
            }
        }


        binding.tvSubtitle.visibility = View.VISIBLE
        // The countdown starts once here, and again after each successful resend. Each emitted
        // value reaches updateCountdownText through the observer set up in observeViewModels.
        countDownViewModel.startCountDown()

        Analytics.track(this, "inputCodePage", "验证码发送成功次数")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on focus loss as well as focus gain. Each call posts a keyboard request 100 ms
        // later, so the input view has time to attach before it takes focus.
        binding.codeInput.postDelayed({ showKeyboard() }, 100L)
    }

    private fun showKeyboard() {
        // launchWhenResumed suspends the block until the activity is resumed. A request posted
        // while paused is therefore held back rather than run against a hidden window.
        lifecycleScope.launchWhenResumed {
            binding.codeInput.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.codeInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun showStatusText() {
        binding.dividerTop.visibility = View.GONE
        binding.tvStatus.visibility = View.VISIBLE
    }

    private fun submitCode(code: String) {
        scheduleStatusReveal()
        isSubmitting = true
        // The callback clears isSubmitting before anything else, so the delayed divider check sees
        // the request as finished.
        userViewModel.login(code) { isSuccess, msg->
            isSubmitting = false
            Analytics.track(
                this,
                "inputCodePage",if (isSuccess) "验证成功" else "验证失败"
            )
            if (isSuccess) {
                // Only values 1 to 7 have a branch. A null or other value matches nothing, and the
                // activity stays open with no navigation. Values 1 and 4 open PasswordActivity
                // without finishing this screen. Values 2, 3, 5, 6 and 7 log their source label
                // and close it.
                val type = userViewModel.fromType.value
                when(type){
                    1 -> {
                        Analytics.track(
                            this,
                            "successfullyBingEmailEntry",
                            "第一次进入首页"
                        )
                        PasswordActivity.start(this, 0, true)
                    }
                    2 -> {
                        Analytics.track(
                            this,
                            "successfullyBingEmailEntry",
                            "设置页_帐户"
                        )
                        finish()
                    }
                    3 -> {
                        Analytics.track(
                            this,
                            "successfullyBingEmailEntry",
                            "提醒用户绑定邮箱弹窗"
                        )
                        finish()
                    }
                    5 -> {
                        Analytics.track(
                            this,
                            "successfullyBingEmailEntry",
                            "提醒用户绑定邮箱弹窗-首页"
                        )
                        finish()
                    }
                    6 -> {
                        Analytics.track(
                            this,
                            "successfullyBingEmailEntry",
                            "提醒用户绑定邮箱弹窗-相册页"
                        )
                        finish()
                    }
                    7 -> {
                        Analytics.track(
                            this,
                            "successfullyBingEmailEntry",
                            "提醒用户绑定邮箱弹窗-预览页"
                        )
                        finish()
                    }
                    4 -> {
                        PasswordActivity.start(this, 0, true)
                    }
                }
            } else {
                // Success leaves tvStatus hidden because that path never calls showStatusText.
                // Only failures restore it here.
                showError(msg)
            }
        }
    }

    private fun resendCode() {
        val remainingSeconds = countDownViewModel.remainingSeconds.value
        // -1 is the finished-countdown state, the same value updateCountdownText renders as the
        // resend prompt. A null value also fails this check, so no request is made.
        if (remainingSeconds == -1) {
            Analytics.track(this, "inputCodePage", "再次获取验证码")
            // Clears any partly typed old code before the new one is requested.
            binding.codeInput.text?.clear()
            scheduleStatusReveal()

            isSubmitting = true
            userViewModel.verify{ isSuccess, msg->
                isSubmitting = false
                if(isSuccess){
                    Analytics.track(
                        this,
                        "inputCodePage",
                        "验证码发送成功次数"
                    )
                    binding.tvSubtitle.visibility = View.VISIBLE
                    countDownViewModel.startCountDown()
                }else{
                    MessageBanner.show(
                        msg,
                        binding.content,
                        color = ThemeManager.getThemeColor(this, 43)
                    )
                }
                // Runs on both success and failure. It hides the divider and brings tvStatus back,
                // either as a new countdown or still as the resend prompt.
                showStatusText()
            }
        }
    }

    private fun scheduleStatusReveal() {
        binding.tvStatus.visibility = View.GONE
        // The one-second wait happens on an IO thread so the main thread is never blocked. The
        // decision itself is made back on the main thread. For example, a callback arriving at 400
        // ms clears isSubmitting, so nothing changes at 1000 ms. One arriving at 1500 ms leaves
        // the divider visible from 1000 ms until showStatusText hides it.
        lifecycleScope.launch(Dispatchers.IO) {
            // 1 秒后仍在提交时显示 dividerTop
            Thread.sleep(1000)
            withContext(Dispatchers.Main.immediate) {
                if (!isSubmitting) {
                    return@withContext
                }
                binding.dividerTop.visibility = View.VISIBLE
            }
        }
    }

    private fun observeViewModels() {
        userViewModel.account.observe(this) { account ->
            binding.apply {
                // The subtitle is rebuilt whenever the account value changes, with the account
                // inserted into the email-sent message.
                tvSubtitle.text = getString(R.string.email_sent_tip,account)
            }
        }
        countDownViewModel.remainingSeconds.observe(this) { seconds ->
            updateCountdownText(seconds)
        }
    }

    private fun updateCountdownText(seconds: Int) {
        // -1 means the countdown is over. tvStatus then shows the plain resend prompt in
        // main_color and becomes the active resend control.
        if (seconds==-1){
            val tips = getString(R.string.verification_code_resend)
            binding.tvStatus.text = tips
            binding.tvStatus.let {
                if (it is TextView) {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.main_color))
                }
            }
        }else{
            val tips = getString(R.string.verification_code_resend_tip, seconds)
            val target = getString(R.string.locale_num_change, seconds)
            // The locale-formatted number is located inside the full tip, ignoring case. For
            // example, with 42 seconds the characters of that number get main_color. Everything
            // before index and everything from index plus target.length to the end gets sub_text9.
            val index = tips.indexOf(target, ignoreCase = true, startIndex = 0)

            val spanText = SpannableString(tips).apply {
                // 将目标字符串的文字变颜色
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@VerificationCodeActivity,
                            R.color.main_color
                        )
                    ), index, index + target.length, 0
                )

                // 将目标字符串后面的文字设为 sub_text9 颜色
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@VerificationCodeActivity,
                            R.color.sub_text9
                        )
                    ), index + target.length, tips.length, 0
                )

                // 将目标字符串前面的文字也设为 sub_text9 颜色
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@VerificationCodeActivity,
                            R.color.sub_text9
                        )
                    ), 0, index, 0
                )

            }
            // 设置文本
            binding.tvStatus.text = spanText
        }
    }

    /**
     * Shows the server message as a themed banner and restores tvStatus. It then clears the input
     * and resets its state, so the next full entry triggers a fresh submit.
     */
    private fun showError(errorMessage: String) {
        MessageBanner.show(errorMessage,
            binding.content,
            color = ThemeManager.getThemeColor(this, 43)
        )
        showStatusText()
        binding.codeInput.text?.clear()
        binding.codeInput.resetState()
    }
}
