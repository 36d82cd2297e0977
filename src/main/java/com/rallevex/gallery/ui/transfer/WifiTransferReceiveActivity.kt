package com.rallevex.gallery.ui.transfer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import action.ItemAction
import com.google.gson.Gson
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.transfer.model.BaseMessage
import com.rallevex.gallery.ui.transfer.model.TransferRequestInfo
import app.databinding.TransferBaseBinding
import app.dialogs.MessageDialog
import app.locale.onDebouncedClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkUtils
import app.socket.TransferServer
import storage.StorageUtils
import app.settings.ThemeManager
import app.cloudsync2.TransferRequestStore

class WifiTransferReceiveActivity : WifiTransferReceiveActivityBase() {

    private lateinit var binding: TransferBaseBinding

    lateinit var transferContext: TransferRequestStore
    private var destroyed = false

    //当前是否需要接收文件
    private var transferring = false
    private var transferTask: TransferServer? = null

    //断开Wifi后一直没连接上启动线程监听
    private var monitorRunning = false
    private var stopRequested = false

    private val handler = Handler(Looper.getMainLooper()) {
        // Message codes are narrowed to a byte first, so only codes from -128 to 127 reach a
        // branch; every code handled here is within that range.
        return@Handler when (it.what.toByte().toInt()) {

            //收到发送请求
            100 -> {
                buriedPoint("收到传输请求")
                if (!transferring) {
                    // A non-String payload or malformed JSON gives null, and the request is then
                    // ignored without reply.
                    val request = runCatching {
                        Gson().fromJson(it.obj as String, TransferRequestInfo::class.java)
                    }.getOrNull()
                    if (request != null) {
                        showTransferRequestDialog(request)
                    }
                }
                true
            }

            112 -> {
                if (transferring) {
                    buriedPoint("被取消发送")
                    // 停止当前传输任务
                    transferring = false
                    // The 500 ms pause lets in-flight data settle before the partial file is
                    // discarded.
                    lifecycleScope.launch(Dispatchers.Default) {
                        delay(500)
                        viewModel.discardFile()
                        withContext(Dispatchers.Main.immediate) {
                            updateStatus("init")
                            showTipDialog(
                                "弹窗-WiFi传输-被取消发送",
                                getString(R.string.file_transfer_cancel_tip),
                            ) {
                                finish()
                            }
                        }
                    }
                }
                true
            }

            111 -> {
                transferring = false
                updateStatus("complete")
                // Completion only closes the stream; the written file is kept, unlike the cancel
                // paths, which discard it.
                viewModel.closeStream()
                true
            }

            //连接断开，开始监测
            122 -> {
                (supportFragmentManager.findFragmentByTag("TransferRequest") as? DialogFragment)?.dismiss()
                startMonitor()
                true
            }

            //重新连接后，核对是否为同一个传输请求
            103 -> {
                (supportFragmentManager.findFragmentByTag("TipDialog") as? DialogFragment)?.dismiss()
                // The payload is parsed only while a transfer is running, so a reconnect when idle
                // always gets the failure reply (105).
                val request = if (transferring) runCatching {
                    Gson().fromJson(it.obj as String, TransferRequestInfo::class.java)
                }.getOrNull() else null
                lifecycleScope.launch(Dispatchers.IO) {
                    // Only a reconnect carrying the id of the accepted request resumes (104); any
                    // other id, or an unparseable payload, is refused (105).
                    if (request != null && request.id == transferContext.pendingRequest?.id) {
                        transferTask?.sendText(
                            104,
                            BaseMessage.transferReconnectSucceed()
                        )
                    } else {
                        transferTask?.sendText(
                            105,
                            BaseMessage.transferReconnectFailed()
                        )
                    }
                }
                true
            }

            125 -> {
                // Passing true makes the dialog's confirm button close the page.
                showPhoneStorageFullDialog(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    buriedPoint("取消接收-空间不足")
                    transferTask?.sendText(112, BaseMessage.transferCancel())
                    // Clearing the flag here stops incoming data from being written before
                    // discardFile runs.
                    transferring = false
                    //等待接收数据完成，此时请求取消，所以发送方不可能再发送数据，socket会自己断开关
                    delay(1000)
                    destroyed = true
                    transferTask?.interrupt()
                    transferTask = null
                    viewModel.discardFile()
                }
                true
            }

            else -> {
                true
            }
        }
    }

    protected val viewModel: TransferViewModel by viewModels()

    override fun defaultPageName() = "WifiTransfer"

    override fun getPageName(): String = "WiFi传输接收页"

    override fun shouldFinishOnStart() = false

    override fun onBackPressed() {
        if (transferring) {
            //弹框确定取消
            showCancelTransferDialog()
        } else {
            //关闭
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Masking with 0x00FFFFFF clears the alpha byte, so 0xFF3366CC becomes 0x003366CC, a fully
        // transparent color.
        val color = ThemeManager.getThemeColor(
            this,
            idx = 10
        ) and 0x00FFFFFF

        initStatusBar(statusBarColor = color, lightIfSupported = true)
        //设置页面保持常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_wifi_transferring)
        binding.apply {
            lifecycleOwner = this@WifiTransferReceiveActivity
            toolbarLayout.setPadding(0, statusBarHeight, 0, 0)
        }
        updateStatus("init")

        binding.exitButton.click { onBackPressed() }
        binding.button.click { onBackPressed() }

        val localIp = NetworkUtils.localIp()

        binding.tvReceiveIp.text = localIp
        if (!localIp.isNullOrEmpty()) {
            //启动文件接收服务
            transferTask = TransferServer(
                transferContext,
                handler, {
                    // The server polls this flag; once it is true, the server treats the page as
                    // closed.
                    destroyed
                }
            ) { buffer, type, len ->
                if (transferring) {
                    // Overall progress uses a 0..10000 scale, so 2.5 GB of 10 GB gives 2500 and
                    // the tip shows "25.0". With no total size it falls back to the file count,
                    // e.g. 3 of 12 files gives 2500.
                    viewModel.handleMessage(transferTask, buffer, type, len, { fileCount, totalFileCount, totalFileSize, fileSize ->
                        val p = if (totalFileSize > 0)
                            (fileSize * 10000 / totalFileSize)
                        else
                            if (fileCount > 0) (fileCount * 10000L / totalFileCount) else 0L
                        // A zero value never overwrites the "0 of N" text set when the
                        // transferring state is shown.
                        if (p > 0) {
                            binding.progressBar.progress = p.toInt()
                            binding.tvProgressTip.text =
                                getString(
                                    R.string.transferring_progress_tip,
                                    "${p / 100.0f}",
                                    totalFileCount,
                                    fileCount
                                )
                        }
                    }) { totalFileSize, fileSize ->
                        if (totalFileSize > 0) {
                            // The second bar tracks the current file on the same 0..10000 scale
                            // and stays unchanged while the total size is unknown.
                            binding.progressBar2.progress = (fileSize * 10000 / totalFileSize).toInt()
                        }
                    }
                }
            }
        } else {
            //无法获取到IP地址，弹窗提示
            showNoNetworkDialog()
        }

        // The monitor starts right away, so a missing network is reported even before any request
        // arrives.
        startMonitor()

        initExtras()
    }

    private fun initExtras(){

    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The flag is set before interrupting, so the server sees it whichever way it notices the
        // stop.
        destroyed = true
        transferTask?.interrupt()
        transferTask = null
    }

    //按状态更新界面显示
    private fun updateStatus(state: String) {
        //完成状态
        binding.okIcon.visibility = if (state == "complete") View.VISIBLE else View.INVISIBLE
        binding.tvOk.visibility = if (state == "complete") View.VISIBLE else View.GONE
        binding.button.setText(if (state == "complete") R.string.confirm else R.string.cancel)

        binding.tvSentIpTitle.visibility = View.GONE
        binding.etSentIp.visibility = View.GONE
        binding.tvSentTip.visibility = View.GONE
        binding.btnSent.visibility = View.GONE

        binding.tvReceiveTip.visibility = if (state == "init") View.VISIBLE else View.GONE
        binding.tvReceiveIp.visibility = if (state == "init") View.VISIBLE else View.GONE
        binding.tvTransferringWarnTip2.visibility = if (state == "init") View.VISIBLE else View.GONE

        binding.progressBar.visibility = if (state == "transferring") View.VISIBLE else View.GONE
        binding.progressBar2.visibility = if (state == "transferring") View.VISIBLE else View.GONE

        binding.tvTransferringTip.visibility = if (state == "transferring") View.VISIBLE else View.GONE
        binding.tvProgressTip.visibility = if (state == "transferring") View.VISIBLE else View.GONE

        binding.tvTransferringTip.setText(R.string.file_transferring_receive_tip)

        if (state == "init") {
            binding.progressBar.progress = 0
            binding.progressBar2.progress = 0
        }

        if (state == "transferring") {
            // This requires pendingRequest to be set first; the accept path assigns it before
            // switching to this state.
            val request = transferContext.pendingRequest!!
            binding.tvProgressTip.text = getString(R.string.transferring_progress_tip, "0", 0, request.totalFileCount)
        }

        binding.tvTransferringWarnTip.visibility = if (state == "transferring") View.VISIBLE else View.GONE
        binding.button.visibility = if (state == "transferring" || state == "complete") View.VISIBLE else View.GONE

        binding.loadingInclude.loading.visibility = View.GONE
    }

    //即将断开Wifi的定时器，定时检查连接状态
    private fun startMonitor() {
        // This guard keeps a single monitor thread; repeated disconnect messages return here.
        if (monitorRunning) {
            return
        }
        monitorRunning = true
        Thread {
            // The loop runs only while the server exists and is idle. Clearing transferTask or
            // setting stopRequested ends it within one 3-second sleep.
            while (!stopRequested && transferTask?.isIdle() == true) {
                // UI checks are posted to the main thread because this loop runs on a background
                // thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (transferring) {
                        val dialog =
                            supportFragmentManager.findFragmentByTag("CancelTransfer")
                                    as? DialogFragment
                        if (dialog?.isVisible == true) {
                            //正在取消发送，不需要显示提示
                            return@launch
                        }

                        val tipDialog =
                            supportFragmentManager.findFragmentByTag("TipDialog") as? DialogFragment
                        if (tipDialog?.isVisible == true) {
                            //已经显示
                            return@launch
                        }

                        //传输暂停
                        showTipDialog(
                            "弹窗-WiFi传输-暂停接收",
                            getString(R.string.wifi_transfer_pause_by_disconnect_tip),
                            null
                        )
                    } else {
                        val localIp = NetworkUtils.localIp()
                        if (localIp.isNullOrEmpty()) {
                            binding.tvReceiveIp.text = ""
                            //无网络，提示
                            showNoNetworkDialog()
                        }
                    }
                }
                Thread.sleep(3000)
            }
            monitorRunning = false
        }.apply {
            priority = Thread.MIN_PRIORITY
        }.start()
    }

    //显示弹窗，未连接到Wifi
    private fun showNoNetworkDialog() {
        // Monitoring stops while this dialog is up, so the same warning is not queued every 3
        // seconds. The flag is cleared again if showing fails.
        stopRequested = true
        val dialog = MessageDialog.newInstance(
            title = "弹窗-WiFi传输-服务网络失败",
            contentID = R.layout.dialog_custom_alert_title_one,
            contentText1 = R.string.wifi_transfer_get_ip_fail_tip,
            leftButtonText = R.string.got_it
        ) { it ->
            if (it == ItemAction.DONE1) {
                finish()
            }
        }
        dialog.isCancelable = false
        // show() can throw once the activity state is saved; a failure here only leaves the dialog
        // unshown.
        runCatching {
            dialog.show(supportFragmentManager, "NoNetworkDialog")
        }.onFailure {
            stopRequested = false
        }
    }

    //终端空间不足
    fun showPhoneStorageFullDialog(finish: Boolean = false) {
        val dialog = MessageDialog.newInstance(
            title = "弹窗-WiFi传输-空间不足",
            contentID = R.layout.dialog_custom_alert_title_one,
            contentText1 = R.string.file_transfer_phone_storage_full,
            leftButtonText = R.string.got_it
        ) { it ->
            if (it == ItemAction.DONE1 && finish) {
                finish()
            }
        }
        dialog.isCancelable = false
        runCatching {
            dialog.show(supportFragmentManager, "PhoneStorageFullDialog")
        }
    }

    //显示提示弹窗
    fun showTipDialog(title: String, tip: String, action: (() -> Unit)? = null) {
        // Any earlier tip is dismissed first, so at most one dialog carries the "TipDialog" tag.
        val tipDialog =
            supportFragmentManager.findFragmentByTag("TipDialog") as? DialogFragment
        tipDialog?.dismiss()
        val dialog = MessageDialog.newInstance(
            title = title,
            contentID = R.layout.dialog_custom_alert_title_one,
            contentString = tip,
            leftButtonText = R.string.got_it
        ) { it ->
            if (it == ItemAction.DONE1) {
                action?.invoke()
            }
        }
        runCatching {
            dialog.show(supportFragmentManager, "TipDialog")
        }
    }

    //显示弹窗，取消正在进行的发送
    private fun showCancelTransferDialog() {
        val dialog = MessageDialog.newInstance(
            title = "弹窗-WiFi传输-取消接收",
            contentID = R.layout.dialog_custom2_title_tip_two,
            contentText1 = R.string.file_transfer,
            contentText2 = R.string.file_cancel_receive_tip,
            leftButtonText = R.string.confirm,
            rightButtonText = R.string.close
        ) { it ->
            if (it == ItemAction.DONE1) {
                lifecycleScope.launch(Dispatchers.IO) {
                    buriedPoint("取消接收")

                    transferTask?.sendText(112, BaseMessage.transferCancel())
                    withContext(Dispatchers.Main.immediate) {
                        //显示初始界面
                        updateStatus("init")
                    }
                    // After this, the receive callback stops passing data to the view model, so
                    // nothing is written while the file is discarded.
                    transferring = false
                    //等待接收数据完成，此时请求取消，所以发送方不可能再发送数据，socket会自己断开关
                    delay(1000)
                    // Shutdown follows the same order as onDestroy: flag first, then interrupt,
                    // then drop the reference.
                    destroyed = true
                    transferTask?.interrupt()
                    transferTask = null
                    viewModel.discardFile()

                    withContext(Dispatchers.Main.immediate) {
                        finish()
                    }
                }
            }
        }
        runCatching {
            dialog.show(supportFragmentManager, "CancelTransfer")
        }
    }

    //收到传输请求，弹窗确认
    private fun showTransferRequestDialog(request: TransferRequestInfo) {
        (supportFragmentManager.findFragmentByTag("PhoneStorageFullDialog") as? DialogFragment)?.dismiss()
        (supportFragmentManager.findFragmentByTag("TipDialog") as? DialogFragment)?.dismiss()
        (supportFragmentManager.findFragmentByTag("CancelTransfer") as? DialogFragment)?.dismiss()
        (supportFragmentManager.findFragmentByTag("TransferRequest") as? DialogFragment)?.dismiss()
        val dialog = MessageDialog.newInstance(
            title = "弹窗-WiFi传输-接收确认",
            contentID = R.layout.dialog_custom2_title_tip_two,
            contentText1 = R.string.file_transfer_request,
            leftButtonText = R.string.reject,
            rightButtonText = R.string.receive,
            bindAction = { view ->
                val contentStr = getString(R.string.file_transfer_request_tip).replace("%s", request.deviceName)
                val absoluteSizeSpan = AbsoluteSizeSpan(17, true)
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color))
                val spannableStringBuilder = SpannableStringBuilder(contentStr)
                val interceptStrStart = contentStr.indexOf(request.deviceName)
                if (interceptStrStart >= 0) {
                    spannableStringBuilder.setSpan(
                        absoluteSizeSpan,
                        interceptStrStart,
                        interceptStrStart + request.deviceName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        colorSpan,
                        interceptStrStart,
                        interceptStrStart + request.deviceName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                view.findViewById<TextView>(R.id.tv_tip)?.text = spannableStringBuilder
            }
        ) { it ->
            if (it == ItemAction.DONE1) {
                //拒绝传输
                lifecycleScope.launch(Dispatchers.IO) {
                    buriedPoint("拒绝传输")
                    // A rejection closes the connection after sending, so the sender must connect
                    // again to retry.
                    transferTask?.sendTextAndClose(
                        102,
                        BaseMessage.transferReject()
                    )
                    delay(1000)
                }
            } else if (it == ItemAction.DONE2) {

                lifecycleScope.launch(Dispatchers.IO) {
                    //检查空闲空间
                    if (
                        StorageUtils.getStorageSpace(applicationContext).second
                            .toLong() - request.totalFileSize < 500 * 1000 * 1000
                    ) {
                        //存储空间不足，无法接收
                        buriedPoint("空间不足")
                        withContext(Dispatchers.Main.immediate) {
                            showPhoneStorageFullDialog()
                        }
                    } else {
                        //同意接收
                        buriedPoint("同意传输")
                        // The flag and the pending request are set before the agree message goes
                        // out. Otherwise the first incoming data would be dropped by the receive
                        // callback, and a reconnect check would see no matching request.
                        transferring = true
                        transferContext.pendingRequest = request
                        withContext(Dispatchers.Main.immediate) {
                            updateStatus("transferring")
                        }
                        // Progress is cleared before agreeing, so counters from an earlier
                        // transfer never show on the new one.
                        viewModel.resetProgress()
                        transferTask?.sendText(101, BaseMessage.transferAgree())
                    }
                }
            }
        }
        // This dialog can only be left through its buttons, so every request gets either a reject
        // or an accept reply.
        dialog.isCancelable = false
        runCatching {
            dialog.show(supportFragmentManager, "TransferRequest")
        }
    }
}
