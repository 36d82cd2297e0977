/*
 * Screen that sends files over Wi‑Fi: the user types an address, pressing Send opens a
 * SocketClient to it, and the screen moves through the "init", "transferring" and "complete" UI
 * states. Socket events come back as messages to the main-thread handler, keyed by a byte code.
 * The handler updates the accepted and transferring flags and the views, and asks
 * TransferViewModel to start, resend or stop. Progress callbacks reach the views through
 * onSendAcknowledged. resetTransfer, onDestroy, cancel and completion each clear sender, and every
 * path except onDestroy also puts the UI back in a fresh state.
 */
package com.rallevex.gallery.ui.transfer

import action.ItemAction
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.transfer.model.BaseMessage
import app.databinding.TransferBaseBinding
import app.dialogs.MessageDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.IpValidator
import app.settings.ThemeManager
import app.socket.SocketClient
import app.cloudsync2.TransferRequestStore
import app.locale.onDebouncedClick as setOnClick

class WifiTransferSentActivity : WifiTransferSentActivityBase() {
    override fun shouldFinishOnStart(): Boolean = false

    /**
     * Supplies sentInfoJson, the request text resent on retries, and sentRequest, which
     * setUiState("transferring") dereferences with !!, so sentRequest must be set before Send is
     * pressed.
     */
    @Inject lateinit var transferContext: TransferRequestStore

    private lateinit var binding: TransferBaseBinding
    private val transferViewModel: TransferViewModel by viewModels()

    /**
     * Set true only by handler code 101; it decides whether a disconnect shows the pause tip or
     * the failure tip, and whether code 121 resends with send(103, …) or sendText.
     */
    private var accepted = false
    /**
     * True from a valid Send press until reset, cancel or the completion teardown; besides the
     * back button, SocketClient reads it through the { !transferring } lambda each time it
     * evaluates it.
     */
    private var transferring = false
    /**
     * At most one client is kept; a Send press while one exists reuses it instead of connecting
     * again.
     */
    private var sender: SocketClient? = null

    override fun getPageName() = "WiFi传输发送页"

    override fun defaultPageName() = "WifiTransfer"

    /**
     * While transferring, back asks for confirmation instead of leaving.
     */
    override fun onBackPressed() {
        if (transferring) showCancelDialog() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The mask drops the alpha byte, e.g. 0xFF112233 and 0xFFFFFF gives 0x112233.
        initStatusBar(ThemeManager.getThemeColor(this, 10) and 0xFFFFFF, true)
        // Cleared again in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_transferring)
        binding.lifecycleOwner = this
        binding.toolbarLayout.setPadding(0, statusBarHeight, 0, 0)

        setUiState("init")

        binding.exitButton.setOnClick { onBackPressed() }

        binding.etSentIp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString().orEmpty()
                if (text.length > 15) {
                    binding.etSentIp.setText(text.substring(0, 15))
                    binding.etSentIp.setSelection(15)
                    return
                }
                validateIp(text)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The keyboard's send key runs the same path as the button, then hides the keyboard;
        // returning true consumes the action.
        binding.etSentIp.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.btnSent.performClick()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.btnSent.windowToken, 0)
                return@setOnEditorActionListener true
            }
            false
        }

        binding.btnSent.setOnClick {
            val ip = binding.etSentIp.text?.toString().orEmpty()
            // Validated with isEdit = false, unlike the keystroke check, which uses the default
            // true; on failure the field shows its error and nothing is sent.
            if (!validateIp(ip, isEdit = false)) return@setOnClick

            buriedPoint("点击发送")
            transferring = true
            setUiState("transferring")
            binding.loadingInclude.message.text = getString(R.string.transfer_requesting)
            binding.loadingInclude.rootLayout.visibility = View.VISIBLE

            // A new client is built only when none exists; an existing one just resends the
            // request text on the IO dispatcher, and with no request text the transfer is reset
            // and the screen closed.
            if (sender == null) {
                accepted = false
                // The client reports events through handler; its acknowledgement callback passes
                // the received file id, cast to Int, to the view model.
                sender = SocketClient(
                    ip,
                    transferContext,
                    handler,
                    { !transferring },
                    { transFileId ->
                        transferViewModel.onSendAcknowledged(
                            sc = sender,
                            receivedPosition = transFileId as Int,
                            onComplete = { handler.sendMessage(handler.obtainMessage(111)) },
                            onOverallProgress = { totalCount, currIndex, totalBytes, sentBytes ->
                                // Progress in hundredths of a percent, by bytes when known, else by file count
                                val progress = when {
                                    // Byte-based when the total is known, e.g. 512000 of 2048000
                                    // bytes gives 2500, shown as "25.0".
                                    totalBytes > 0L -> (sentBytes * 10000) / totalBytes
                                    // Fallback by file count, e.g. file 3 of 4 gives 7500.
                                    totalCount > 0 -> (currIndex * 10000L) / totalCount
                                    else -> 0L
                                }
                                if (progress > 0L) {
                                    binding.progressBar.progress = progress.toInt()
                                    binding.tvProgressTip.text = getString(
                                        R.string.transferring_progress_tip,
                                        (progress.toFloat() / 100).toString(),
                                        currIndex,
                                        totalCount
                                    )
                                }
                            },
                            onFileProgress = { totalBytes, sentBytes ->
                                if (totalBytes > 0L)
                                    binding.progressBar2.progress = ((sentBytes * 10000L) / totalBytes).toInt()
                            }
                        )
                    }
                )
            } else if (transferContext.sentInfoJson != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    sender?.sendText(transferContext.sentInfoJson!!)
                }
            } else {
                resetTransfer()
                finish()
            }
        }

        binding.button.setOnClick {
            onBackPressed()
        }

        // Prefilling fires the text watcher, so this partial address is validated as an edit at
        // once.
        binding.etSentIp.setText("192.168.")
        setupViews()
    }

    /**
     * Clearing transferring lets the client's stop lambda report true before it is interrupted.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        transferring = false
        sender?.interrupt()
        sender = null
    }

    /**
     * Shows or clears the field's error to match the result and returns it.
     */
    private fun validateIp(ip: String, isEdit: Boolean = true): Boolean {
        val valid = IpValidator.isValid(ip, isEdit)
        if (valid) binding.etSentIp.error = null
        else binding.etSentIp.error = getString(R.string.ip_address_input_error)
        return valid
    }

    // Messages from the socket client, keyed by message type byte
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what.toByte()) {
            101.toByte() -> {
                buriedPoint("被同意传输")
                accepted = true
                binding.loadingInclude.rootLayout.visibility = View.GONE
                // Sending starts with whatever client is current when the acceptance arrives.
                transferViewModel.startSend(sender)
            }
            // The tip has no dismiss action, so the screen stays open for another try.
            102.toByte() -> {
                resetTransfer()
                val tip = getString(R.string.file_transfer_request_denied_tip)
                showTipDialog("弹窗-WiFi传输-请求已被拒绝", tip)
            }
            106.toByte() -> {
                buriedPoint("服务被占用")
                resetTransfer()
                val tip = getString(R.string.file_transfer_request_occupied_tip)
                showTipDialog("弹窗-WiFi传输-服务被占用", tip)
            }
            // Unlike code 106, codes 105 and 112 close the screen once their tip is confirmed.
            105.toByte() -> {
                buriedPoint("重连失败")
                resetTransfer()
                val tip = getString(R.string.file_transfer_interrupt_tip)
                showTipDialog("弹窗-WiFi传输-重连失败", tip) { finish() }
            }
            112.toByte() -> {
                buriedPoint("被取消接收")
                resetTransfer()
                val tip = getString(R.string.file_transfer_cancel_tip)
                showTipDialog("弹窗-WiFi传输-被取消接收", tip) { finish() }
            }
            // Also posted by the onComplete callback; the completion message is sent, then after
            // one second the flag and client are cleared from the IO dispatcher.
            111.toByte() -> {
                buriedPoint("传输完成")
                setUiState("complete")
                lifecycleScope.launch(Dispatchers.IO) {
                    sender?.send(111.toByte(), BaseMessage.toCompleteJson(), null, null)
                    delay(1000)
                    transferring = false
                    sender?.interrupt()
                    sender = null
                }
            }
            104.toByte() -> {
                buriedPoint("重连成功")
                binding.loadingInclude.rootLayout.visibility = View.GONE
                transferViewModel.resendCaches()
            }
            // Ignored unless a transfer is running and neither the cancel nor the tip dialog is
            // showing, so repeated disconnect events raise at most one dialog. After acceptance
            // the transfer is only paused; before it, confirming the tip resets.
            123.toByte(), 124.toByte() -> {
                if (!transferring) return@Handler true
                val cancelVisible = (supportFragmentManager.findFragmentByTag("CancelTransfer") as? DialogFragment)?.isVisible == true
                if (cancelVisible) return@Handler true
                val tipVisible = (supportFragmentManager.findFragmentByTag("TipDialog") as? DialogFragment)?.isVisible == true
                if (tipVisible) return@Handler true

                if (accepted) {
                    val tip = getString(R.string.wifi_transfer_pause_by_disconnect_tip)
                    showTipDialog("弹窗-WiFi传输-暂停发送", tip)
                } else {
                    val tip = getString(R.string.wifi_transfer_disconnect_tip)
                    showTipDialog("弹窗-WiFi传输-连接失败", tip) { resetTransfer() }
                }
            }
            // Any open tip is dismissed, then the request is resent: after acceptance as a
            // code-103 message, before it through sendText; with no request text the screen resets
            // and closes.
            121.toByte() -> {
                buriedPoint("发送传输请求")
                (supportFragmentManager.findFragmentByTag("TipDialog") as? DialogFragment)?.dismiss()
                if (transferContext.sentInfoJson != null) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (accepted) sender?.send(103.toByte(), transferContext.sentInfoJson!!, null, null)
                        else sender?.sendText(transferContext.sentInfoJson!!)
                    }
                } else {
                    resetTransfer()
                    finish()
                }
            }
        }
        true
    }

    /**
     * The flag is cleared before the interrupt so the client's stop lambda already reads true; the
     * UI then returns to "init" and the view model stops sending.
     */
    private fun resetTransfer() {
        transferring = false
        sender?.interrupt()
        sender = null
        setUiState("init")
        binding.loadingInclude.rootLayout.visibility = View.GONE
        transferViewModel.stopSending()
    }

    private fun showCancelDialog() {
        // runCatching drops any exception thrown while building or showing the dialog.
        runCatching {
            MessageDialog.newInstance(
                tagName = "弹窗-WiFi传输-取消发送",
                layoutRes = R.layout.dialog_custom2_title_tip_two,
                titleRes = R.string.file_transfer,
                tipRes = R.string.file_cancel_sent_tip,
                button1TextRes = R.string.confirm,
                button3TextRes = R.string.close
            ) { action ->
                if (action == ItemAction.DONE1) {
                    // The cancel message is sent before local state is reset. The old connection
                    // is only interrupted 1 second later.
                    val client = sender
                    // The client is captured first so that, if a new sender was created meanwhile,
                    // the identity check below leaves it in place.
                    lifecycleScope.launch(Dispatchers.IO) {
                        client?.send(112.toByte(), BaseMessage.toCancelJson(), null, null)
                        transferViewModel.stopSending()
                        withContext(Dispatchers.Main.immediate) {
                            transferring = false
                            if (sender === client) sender = null
                            setUiState("init")
                            binding.loadingInclude.rootLayout.visibility = View.GONE
                        }
                        // finally makes the interrupt run even if lifecycleScope is cancelled
                        // during the delay.
                        try {
                            delay(1000)
                        } finally {
                            client?.interrupt()
                        }
                    }
                }
            }.show(supportFragmentManager, "CancelTransfer")
        }
    }

    /**
     * Dismissing the previous tip keeps a single "TipDialog"; onDismiss runs only when its button
     * gives DONE1.
     */
    private fun showTipDialog(dialogName: String, tip: String, onDismiss: (() -> Unit)? = null) {
        (supportFragmentManager.findFragmentByTag("TipDialog") as? DialogFragment)?.dismiss()
        runCatching {
            MessageDialog.newInstance(
                tagName = dialogName,
                layoutRes = R.layout.dialog_custom_alert_title_one,
                tipStr = tip,
                button1TextRes = R.string.got_it
            ) { action ->
                if (action == ItemAction.DONE1) onDismiss?.invoke()
            }.show(supportFragmentManager, "TipDialog")
        }
    }

    private fun setupViews() {}

    /**
     * Only "init", "transferring" and "complete" turn views on; any other string hides every
     * state-specific view and the bottom button.
     */
    private fun setUiState(state: String) {
        val isComplete = state == "complete"
        val isInit = state == "init"
        val isTransferring = state == "transferring"

        binding.okIcon.visibility = if (isComplete) View.VISIBLE else View.INVISIBLE
        binding.tvOk.visibility = if (isComplete) View.VISIBLE else View.GONE
        // In every state this button leads to onBackPressed; only its label changes.
        binding.button.setText(if (isComplete) R.string.confirm else R.string.cancel)

        binding.tvSentIpTitle.visibility = if (isInit) View.VISIBLE else View.GONE
        binding.etSentIp.visibility = if (isInit) View.VISIBLE else View.GONE
        binding.tvSentTip.visibility = if (isInit) View.VISIBLE else View.GONE
        binding.btnSent.visibility = if (isInit) View.VISIBLE else View.GONE
        binding.tvReceiveTip.visibility = View.GONE
        binding.tvReceiveIp.visibility = View.GONE
        binding.tvTransferringWarnTip2.visibility = View.GONE
        binding.progressBar.visibility = if (isTransferring) View.VISIBLE else View.GONE
        binding.progressBar2.visibility = if (isTransferring) View.VISIBLE else View.GONE
        binding.tvTransferringTip.visibility = if (isTransferring) View.VISIBLE else View.GONE
        binding.tvProgressTip.visibility = if (isTransferring) View.VISIBLE else View.GONE

        binding.tvTransferringTip.setText(R.string.file_transferring_sent_tip)
        // Bars are zeroed only on return to init, so a completed transfer keeps its last progress
        // values.
        if (isInit) {
            binding.progressBar.progress = 0
            binding.progressBar2.progress = 0
        }
        if (isTransferring) {
            // Throws if no request was stored, before any progress arrives.
            val info = transferContext.sentRequest!!
            binding.tvProgressTip.text = getString(R.string.transferring_progress_tip, "0", 0, info.totalFileCount)
        }
        binding.tvTransferringWarnTip.visibility = if (isTransferring) View.VISIBLE else View.GONE
        // The bottom button shows only while transferring or complete, which is when the address
        // input is hidden.
        binding.button.visibility = if (isTransferring || isComplete) View.VISIBLE else View.GONE
    }
}
