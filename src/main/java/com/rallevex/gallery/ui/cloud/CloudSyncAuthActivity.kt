/*
 * Screen that asks the user to authorize cloud sync and handles the sign-in result. The action
 * button runs viewModel.syncNow, which either logs into the demo account and closes or starts the
 * cloud client's sign-in, while a coroutine briefly shows a "requesting" header. The result comes
 * back through onActivityResult, which passes it to the cloud client and, on success, logs in and
 * notes whether the account changed. cloudSyncContext is lateinit, so it must be assigned before
 * either path reads it, or the access throws.
 */
package com.rallevex.gallery.ui.cloud

import action.ItemAction
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.cloudsync2.CloudSyncManager
import com.rallevex.gallery.R
import app.databinding.SyncOptionBinding
import app.dialogs.MessageDialog
import app.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.UserPrefs
import app.locale.currentToast
import app.locale.onDebouncedClick as onClick

class CloudSyncAuthActivity : CloudSyncAuthActivityBase() {
    private lateinit var binding: SyncOptionBinding
    private val viewModel by viewModels<CloudSyncViewModel>()

    lateinit var cloudSyncContext: CloudSyncManager

    override fun getPageName() = "云同步授权页"
    override fun shouldFinishOnStart() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseActivity.applyStatusBarColor(this, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cloud_sync_auth)
        binding.lifecycleOwner = this
        // Top padding equal to the status bar height keeps the list below the status bar.
        binding.listLayout.setPadding(0, statusBarHeight, 0, 0)
        binding.closeIcon.onClick { finish() }
        binding.titleText.text =
            this@CloudSyncAuthActivity.getString(R.string.cloud_sync_auth_tip, getString(R.string.app_name))
        binding.actionButton.onClick {
            viewModel.syncNow {
                // True means no external sign-in is needed, so the page closes; otherwise signIn
                // starts a flow whose outcome is read in onActivityResult.
                if (cloudSyncContext.loginDemoIfActive()) {
                    finish()
                } else cloudSyncContext.cloudClient.signIn(this)
            }
            // Show the requesting state after a short delay and hide it again after a timeout
            this.lifecycleScope.launch(Dispatchers.IO) {
                // The header appears 1 s after the tap and is hidden again at about 11 s;
                // onActivityResult also hides it.
                delay(1000L)
                // View changes must run on the main thread, so each update leaves the IO
                // dispatcher.
                withContext(Dispatchers.Main.immediate) {
                    binding.headerBinding.message.setText(getString(R.string.cloud_sync_auth_requesting))
                    binding.headerBinding.rootLayout.visibility = View.VISIBLE
                }
                delay(10000L)
                withContext(Dispatchers.Main.immediate) {
                    binding.headerBinding.rootLayout.visibility = View.GONE
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.headerBinding.rootLayout.visibility = View.GONE
        cloudSyncContext.cloudClient.onActivityResult(this, requestCode, resultCode, data) { succeed, account ->
            if (succeed) {
                // Read before login so it still holds the previous account.
                val oldAccount = UserPrefs.INSTANCE.getAccount(application)
                // The flag is true when the stored account differs, including when none was
                // stored: old null, new "a" gives true.
                cloudSyncContext.login(account!!, oldAccount != account)
                // A first or repeated login closes at once; switching accounts shows a
                // non-cancelable dialog naming the old account, closing only on DONE1.
                if (oldAccount.isNullOrEmpty() || oldAccount == account) {
                    val context = this@CloudSyncAuthActivity
                    val text = context.getString(R.string.cloud_sync_auth_succeed)
                    // Cancelling the shared toast stops messages from queuing; applicationContext
                    // keeps the toast from holding the finishing activity.
                    currentToast?.cancel()
                    currentToast = null
                    currentToast = Toast.makeText(context.applicationContext, null, Toast.LENGTH_LONG)
                    currentToast?.setText(text)
                    currentToast?.show()
                    finish()
                } else {
                    MessageDialog.newInstance(
                        "弹窗-云同步授权成功",
                        R.layout.dialog_cloud_sync_auth_succeed,
                        tipStr = getString(R.string.cloud_sync_auth_succeed_tip, oldAccount)
                    ) {
                        if (it == ItemAction.DONE1) finish()
                    }.apply {
                        isCancelable = false
                    }.show(supportFragmentManager, null)
                }
            } else {
                // Failure only shows a toast and leaves the page open for another try.
                val context = this@CloudSyncAuthActivity
                val text = context.getString(R.string.cloud_sync_auth_fail)
                currentToast?.cancel()
                currentToast = null
                currentToast = Toast.makeText(context.applicationContext, null, Toast.LENGTH_LONG)
                currentToast?.setText(text)
                currentToast?.show()
            }
        }
    }
}
