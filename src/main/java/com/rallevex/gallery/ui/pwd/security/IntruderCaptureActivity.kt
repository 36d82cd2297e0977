/*
 * Shows captured intruder photos and lets the user turn intruder capture on or off, with that
 * setting stored in the injected AppConfig. Turning the switch on never writes the setting
 * directly: it goes through a camera permission request. A permanent denial can send the user to
 * system settings, and the result is picked up in onResume through cameraPermissionPending. The
 * photo list comes from the intruders LiveData of IntrudersCaptureViewModel and feeds an
 * IntruderAdapter, whose click and delete actions open a preview or confirm a single deletion. VIP
 * status from BillingManager decides whether the settings block or the tip block is visible.
 */
package com.rallevex.gallery.ui.pwd.security

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import app.crypto.BillingManager
import com.rallevex.base.view.UserSwitch2
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.vip.VipActivity
import action.ItemAction
import app.cloudsync2.AppConfig
import app.databinding.MainFragmentBaseBinding
import app.dialogs.MessageDialog
import app.adapter.IntruderItem
import javax.inject.Inject
import permission.PermissionFragment
import app.settings.SettingsPermissionDialog
import app.base.BaseActivity
import app.security.intruder.IntruderAdapter
import app.locale.Analytics
import app.locale.ClickDebounce

class IntruderCaptureActivity : IntruderCaptureActivityBase() {
    private val intruderViewModel: IntrudersCaptureViewModel by viewModels()
    /**
     * Set only when the user chooses to go to system settings after a permanent camera denial.
     * onResume reads it once and always resets it, so only the first resume after that choice can
     * turn capture on.
     */
    private var cameraPermissionPending = false
    override fun getPageName(): String =
        "入侵者页"

    override fun shouldFinishOnStart(): Boolean {
        return true
    }

    private lateinit var binding: MainFragmentBaseBinding

    @Inject
    lateinit var settingsContext: AppConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseActivity.applyStatusBarColor(this, statusBarColor = 0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intruder_capture)
        binding.lifecycleOwner = this
        binding.layoutBody.setPadding(0, statusBarHeight, 0, 0)

        // 设置返回按钮点击事件
        ClickDebounce.click(binding.ivAvatar) {
            finish()
        }


        // AppConfig is passed to the layout as its viewModel variable, and lifecycleOwner is set
        // first so LiveData bindings in the layout can observe.
        binding.setViewModel(settingsContext)
        // Only user taps act here. The programmatic re-check in onResume reports fromUser as
        // false, so it cannot start a permission request or switch capture off. Turning the switch
        // on never saves true here; the permission callbacks or onResume do that once the camera
        // is granted.
        binding.switchIntruderCapture.onCheckChanged = { _, fromUser, isChecked ->
            if(fromUser){
                if(isChecked){
                    requestCameraPermission()
                } else {
                    Analytics.logEvent(this, "intruderSettingsPage", "已关闭")
                    settingsContext.setIntruderCapture(false)
                    updateSettingVisibility()
                }
            }

        }

        // If intruderCapture is true but the camera permission is missing, the permission is requested
        // again at startup.
        if(settingsContext.intruderCapture.value == true && !PermissionFragment.hasPermission(this, Manifest.permission.CAMERA)){
            requestCameraPermission()
        }

        ClickDebounce.click(binding.btnClear) {
            // Only a DONE1 result clears the captures; any other result leaves them as they are.
            MessageDialog.newInstance(
                tagName = "弹窗-入侵者-照片清空",
                layoutRes =  R.layout.dialog_custom_alert_title_two,
                titleRes = R.string.intruder_capture_delete_all_tip,
                button3TextRes = R.string.cancel,
                button1TextRes = R.string.delete,


            ) { result ->
                if(result == ItemAction.DONE1){
                    intruderViewModel.clearCaptures {}
                }
            }.show(supportFragmentManager, null)
        }

        ClickDebounce.click(binding.btnSecondary) {
            VipActivity.start(this, "入侵者抓拍页")
        }

        intruderViewModel.clearAllCaptures()
        // setupRecyclerView must run before observeData, because the observer casts the list's
        // adapter to IntruderAdapter.
        setupRecyclerView()
        observeData()
    }

    private fun setupRecyclerView() {
        binding.recyclerList.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 0 // Disable add animation
        }
        // A click passes the photo's path to IntruderPreviewActivity under the "path" extra. A
        // delete asks for confirmation and removes the photo by id only on DONE1. Any other action
        // is ignored.
        binding.recyclerList.adapter = IntruderAdapter { item, _, type ->
            when (type) {
                ItemAction.CLICK -> {
                    Analytics.logEvent(this, "intruderSettingsPage", "查看入侵者照片")
                    val intent = Intent(this, IntruderPreviewActivity::class.java)
                    intent.putExtra("path", item.getPath())
                    startActivity(intent)
                }

                ItemAction.DELETE -> {
                    MessageDialog.newInstance(
                        tagName = "弹窗-入侵者-照片删除",
                        layoutRes =  R.layout.dialog_custom_alert_title_two,
                        titleRes = R.string.intruder_capture_delete_tip,
                        button3TextRes = R.string.cancel,
                        button1TextRes = R.string.delete,


                    ) { result ->
                        if(result == ItemAction.DONE1){
                            intruderViewModel.deleteCapture(item.getId()) {}
                        }
                    }.show(supportFragmentManager, null)
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked again because returning from settings does not mean it was
        // granted. If it is still missing, capture stays off and the switch below shows the stored
        // value.
        if(cameraPermissionPending && PermissionFragment.hasPermission(this, Manifest.permission.CAMERA)){
            Analytics.logEvent(this, "intruderSettingsPage", "已开启")
            settingsContext.setIntruderCapture(true)
        }
        cameraPermissionPending = false
        // Re-syncs the switch from intruderCapture on each resume, including on return from system
        // settings.
        UserSwitch2.bindChecked(binding.switchIntruderCapture, settingsContext.intruderCapture.value == true)
    }


    private fun requestCameraPermission() {
        PermissionFragment.request(
            this,
            "相机-入侵者",
            arrayOf(Manifest.permission.CAMERA),
        ) {
            // Both forms of denial store false, so a switch tapped on without the permission does
            // not leave capture enabled in AppConfig.
            onGranted {
                Analytics.logEvent(this@IntruderCaptureActivity, "intruderSettingsPage", "已开启")
                settingsContext.setIntruderCapture(true)
            }
            onDenied {
                settingsContext.setIntruderCapture(false)
            }
            onPermanentlyDenied {
                settingsContext.setIntruderCapture(false)
                val content = getString(R.string.sys_album_permission_to_setting_camera_content)
                SettingsPermissionDialog.INSTANCE.showSettingsPermissionDialog(
                    this@IntruderCaptureActivity,
                    "弹窗-授权提示-相机-入侵者",
                    content,
                ) { goToSettings ->
                    if (goToSettings == true) {
                        // Only a true answer marks the request as pending; the setting stays false
                        // until onResume finds the camera granted.
                        cameraPermissionPending = true
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        appContext.windowController.setMode(0)
    }

    private fun observeData(){
        // The progress bar stays visible until the first list emission arrives.
        binding.progressBar.visibility = View.VISIBLE
        intruderViewModel.intruders.observe(this) { items->
            (binding.recyclerList.adapter as IntruderAdapter).submitList(items.map{
                IntruderItem(it)
            }){}
            binding.progressBar.visibility = View.GONE
            binding.emptyTip.visibility = if(items.isEmpty()) View.VISIBLE else View.GONE
            binding.btnClear.isInvisible = items.isEmpty()
        }
        // Visibility is re-evaluated on each VIP status emission, and also after the switch is
        // turned off.
        BillingManager.vipStatusData.observe(this){
            updateSettingVisibility()
        }
    }

    private fun updateSettingVisibility(){
        // Exactly one of the two blocks is visible. For example, isFree() returning true gives
        // isVip false, so settingContent is GONE and tipContent is VISIBLE.
        val isVip = !BillingManager.isFree()
        binding.settingContent.visibility = if(isVip) View.VISIBLE else View.GONE
        binding.tipContent.visibility = if(isVip) View.GONE else View.VISIBLE
    }

}
