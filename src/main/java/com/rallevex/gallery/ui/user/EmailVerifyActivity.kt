/*
 * Collects an email address, either typed into the edit field or picked from the device's Google
 * accounts, and binds it to the user. Typed input is checked against Patterns.EMAIL_ADDRESS,
 * stored in viewModel.account and sent through viewModel.verify, and on success the flow moves on
 * to VerificationCodeActivity. A picked account is saved straight to AccountStore and the activity
 * finishes. viewModel.fromType decides which exit button is shown and which analytics labels are
 * sent. The submitting flag is shared by the submit button, the verify callback and the delayed
 * loading view, and keeps a second request from starting while one is pending.
 */
package com.rallevex.gallery.ui.user

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.branding.UsageTracker
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.pwd.PasswordActivity
import app.databinding.BaseSearchBinding
import javax.inject.Inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionFragment
import app.settings.UserPrefs.INSTANCE as AccountStore
import app.settings.ThemeManager
import app.locale.Analytics
import app.locale.onDebouncedClick as clickWithDebounce
import app.ui.widget.MessageBanner

class EmailVerifyActivity : EmailVerifyInjectActivity() {

    /**
     * Read by getThemeResId for the theme and by the tourist button for currentPage, so it must be
     * injected before either of them runs.
     */
    @Inject
    lateinit var appContext: UsageTracker

    private lateinit var binding: BaseSearchBinding

    override fun getPageName(): String = "邮箱绑定页"

    override fun shouldFinishOnStart(): Boolean {
        return true
    }

    /**
     * The viewModels delegate is lazy, so the first read of viewModel creates the activity-scoped
     * UserViewModel, which then survives configuration changes.
     */
    private val viewModelDelegate = viewModels<UserViewModel>()
    private val viewModel: UserViewModel
        get() = viewModelDelegate.value

    /**
     * Set to true in submitEmail and cleared in the verify callback. While it is true, btnBack
     * ignores clicks, and setLoading's delayed task may still show the loading view.
     */
    private var submitting = false

    override fun getThemeResId(): Int {
        return appContext.storageHelper.currentTheme.styleResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fixedThemeId = ThemeManager.getThemeColor(this, 50)
        initStatusBar(fixedThemeId)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_email_verify)
        binding.lifecycleOwner = this
        binding.btnExit.clickWithDebounce {
            Analytics.logEvent(this, pageNameForState(), "返回")
            finish()
        }
        binding.btnTourists.clickWithDebounce {
            Analytics.logEvent(this, pageNameForState(), "立即使用")
            // The first argument is 0 when appContext.currentPage is empty and 2 otherwise. The
            // activity closes right after launching PasswordActivity.
            PasswordActivity.start(this, if (appContext.currentPage.isEmpty()) 0 else 2, true)
            finish()
        }
        // The longer 2000 ms debounce and the submitting check together stop repeated taps from
        // sending a second verify request.
        binding.btnBack.clickWithDebounce(2000) {
            if (submitting) {
                return@clickWithDebounce
            }
            Analytics.logEvent(this, pageNameForState(), "确定")
            submitEmail()
        }
        binding.btnClear.clickWithDebounce {
            binding.edit.setText("")
        }

        // The account picker link is shown only on Android O and above, the same versions on which
        // pickGoogleAccount launches the system chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.tvTitle.isVisible = true
            binding.tvTitle.clickWithDebounce {
                pickGoogleAccount()
            }
        } else {
            binding.tvTitle.isVisible = false
        }

        // The confirm button starts disabled. The watcher enables it, and shows the clear button,
        // only while the field has text: typing "a" turns both on, and btnClear setting "" turns
        // both off again.
        binding.btnBack.isEnabled = false
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnClear.isVisible = (s?.length ?: 0) > 0
                binding.btnBack.isEnabled = (s?.length ?: 0) > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })
        observeLoginState()
        // AndroidX requires registering before the activity reaches STARTED, which is why the
        // launcher is created here in onCreate rather than in pickGoogleAccount.
        accountPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAccountPicked(it)
        }
    }

    private lateinit var accountPickerLauncher: ActivityResultLauncher<Intent>

    /**
     * Logs a successful bind through the account picker, with the label chosen by fromType. A null
     * fromType, 4 or any other value logs nothing.
     */
    private fun reportBindEmailEntry() {
        when (viewModel.fromType.value) {
            1 -> {
                Analytics.logEvent(this, "successfullyBingEmailEntry", "第一次进入首页")
            }

            2 -> {
                Analytics.logEvent(this, "successfullyBingEmailEntry", "设置页_帐户")
            }

            3 -> {
                Analytics.logEvent(this, "successfullyBingEmailEntry", "提醒用户绑定邮箱弹窗")
            }

            5 -> {
                Analytics.logEvent(this, "successfullyBingEmailEntry", "提醒用户绑定邮箱弹窗-首页")
            }

            6 -> {
                Analytics.logEvent(this, "successfullyBingEmailEntry", "提醒用户绑定邮箱弹窗-相册页")
            }

            7 -> {
                Analytics.logEvent(this, "successfullyBingEmailEntry", "提醒用户绑定邮箱弹窗-预览页")
            }

        }
    }

    /**
     * Values 3, 5, 6 and 7 share one page name. A null or any unlisted value falls back to the
     * same name as 1.
     */
    private fun pageNameForState(): String {
        return when (viewModel.fromType.value) {
            1 -> "firstHomePage_inputEmailPage"
            2 -> "settings_inputEmailPage"
            3,
            5,
            6,
            7,
                -> {
                "BindEmailWindow_inputEmailPage"
            }

            else -> "firstHomePage_inputEmailPage"
        }
    }

    /**
     * If any screen has saved an account while this one was in the background, returning here
     * closes it at once.
     */
    override fun onResume() {
        super.onResume()
        if (AccountStore.getAccount(this.application).isNullOrEmpty().not()) {
            finish()
        }
    }

    /**
     * Runs only after GET_ACCOUNTS is granted. On O and above, the chooser is limited to the
     * "com.google" account type, preselects no account and does not force a prompt, and its result
     * reaches onAccountPicked through accountPickerLauncher.
     */
    private fun pickGoogleAccount() {
        requestAccountsPermission(getString(R.string.use_google_account)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val accountManager = AccountManager.get(this)
                val intent = AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf("com.google"),
                    false,
                    null,
                    null,
                    null,
                    null
                )
                accountPickerLauncher.launch(intent)
            } else {
                val accounts = AccountManager.get(this).getAccountsByType("com.google")
                Log.d("EmailAccount", "Account count: ${accounts.size}")
                for (i in accounts.indices) {
                    Log.d("EmailAccount", "Account: ${accounts[i].name}")
                }
            }
        }
    }

    /**
     * "authAccount" is the AccountManager key for the chosen account's name. A cancelled chooser,
     * or a result without that extra, leaves the activity open and saves nothing.
     */
    private fun onAccountPicked(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data
        val email = data?.getStringExtra("authAccount")
        val accountType = data?.getStringExtra("accountType")

        if (email != null) {
            AccountStore.saveAccount(application, email)
            reportBindEmailEntry()
            finish()
        }
    }

    /**
     * This callback fires both when focus is gained and when it is lost. The 100 ms post gives the
     * window time to settle before the keyboard is requested.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        binding.edit.postDelayed({
            requestInputFocus()
        }, 100)
    }

    private fun requestInputFocus() {
        // launchWhenResumed holds the block until the activity is resumed, so focus and the soft
        // keyboard are never requested while it is paused.
        lifecycleScope.launchWhenResumed {
            binding.edit.requestFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding.edit,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    private fun submitEmail() {
        val email = binding.edit.text.toString()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            MessageBanner.show(
                getString(R.string.enter_email_error_tip),
                binding.content,
                color = ThemeManager.getThemeColor(this, 43)
            )
            return
        }
        if (email.isNotEmpty()) {
            setLoading(true)
            submitting = true
            viewModel.account.value = email
            // The callback clears submitting before calling setLoading(false), so a delayed
            // loading task that has not yet run will find it false and will not show the view.
            viewModel.verify { success, msg ->
                submitting = false
                if (success) {
                    // This activity is not finished here. It stays under VerificationCodeActivity
                    // and closes later in onResume once an account has been stored.
                    startActivity(
                        Intent(
                            this,
                            VerificationCodeActivity::class.java
                        ).apply {
                            putExtra("account", viewModel.account.value)
                            putExtra("fromType", viewModel.fromType.value)
                        })
                } else {
                    MessageBanner.show(
                        msg,
                        binding.content,
                        color = ThemeManager.getThemeColor(this, 43)
                    )
                }
                setLoading(false)
            }
        }
    }

    /**
     * The tag and the permission array go to PermissionFragment, and callback runs only from
     * onGranted. A denial shows a dialog whose confirm button leads to the app's system settings
     * page.
     */
    private fun requestAccountsPermission(alertMessage: String, callback: () -> Unit) {
        val dataTag = "帐户列表-邮箱绑定"
        PermissionFragment.request(
            this,
            dataTag,
            arrayOf(
                android.Manifest.permission.GET_ACCOUNTS
            )
        ) {
            onGranted {
                callback()
            }
            onDenied {
                MaterialAlertDialogBuilder(this@EmailVerifyActivity)
                    .setTitle(R.string.sys_album_permission_to_setting_title)
                    .setMessage(alertMessage)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, ::openAppSettings)
                    .show()
            }
            onPermanentlyDenied {
            }
        }
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as
     * ::openAppSettings. It opens the details page for this package, and FLAG_ACTIVITY_NEW_TASK
     * starts that page in its own task.
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * The edit field and the tourist button are disabled at once, while the loading view waits.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.edit.isEnabled = !isLoading
        binding.btnTourists.isEnabled = !isLoading

        if (isLoading) {
            // The loading view only appears if the request is still running after a second
            lifecycleScope.launch(Dispatchers.Default) {
                // For example, if verify answers after 400 ms, submitting is already false at the
                // 1000 ms check and the view never appears. If it answers after 3 s, the view
                // appears at 1 s and setLoading(false) hides it.
                delay(1000)
                // Views may only be touched on the main thread, so the check and the visibility
                // change switch back from Dispatchers.Default.
                withContext(Dispatchers.Main.immediate) {
                    if (submitting) {
                        binding.vEtInputBg.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            binding.vEtInputBg.visibility = View.GONE
        }
    }


    /**
     * LiveData delivers the current fromType as soon as the observer is attached and again on each
     * change, so the entry event is logged on every delivery. Value 1 shows the tourist button and
     * hides exit, 2, 3, 5, 6 and 7 do the reverse, and any other value leaves the layout's
     * defaults.
     */
    private fun observeLoginState() {
        viewModel.fromType.observe(this) {
            when (it) {
                1 -> {
                    Analytics.logEvent(this, "bingEmailEntry", "第一次进入首页")
                    binding.btnTourists.isVisible = true
                    binding.btnExit.isVisible = false
                }

                2 -> {
                    Analytics.logEvent(this, "bingEmailEntry", "设置页_帐户")
                    binding.btnTourists.isVisible = false
                    binding.btnExit.isVisible = true
                }

                3 -> {
                    Analytics.logEvent(this, "bingEmailEntry", "提醒用户绑定邮箱弹窗")
                    binding.btnTourists.isVisible = false
                    binding.btnExit.isVisible = true
                }

                5 -> {
                    Analytics.logEvent(this, "bingEmailEntry", "提醒用户绑定邮箱弹窗-首页")
                    binding.btnTourists.isVisible = false
                    binding.btnExit.isVisible = true
                }

                6 -> {
                    Analytics.logEvent(this, "bingEmailEntry", "提醒用户绑定邮箱弹窗-相册页")
                    binding.btnTourists.isVisible = false
                    binding.btnExit.isVisible = true
                }

                7 -> {
                    Analytics.logEvent(this, "bingEmailEntry", "提醒用户绑定邮箱弹窗-预览页")
                    binding.btnTourists.isVisible = false
                    binding.btnExit.isVisible = true
                }
            }
        }
    }

    /**
     * Returns an empty string when the application context is not App or when it has no
     * settingsContext.
     */
    override fun getLanguage(context: Context): String {
        val app = context.applicationContext as? App
        return app?.settingsContext?.languageLocale ?: ""
    }
}
