/*
 * Hosts the theme page fragment and may show a purchase retention dialog when the user presses
 * back. On back, the dialog appears only if the exit prompt is enabled, the user is new, the
 * yearly SKU reports a trial of more than zero days and the app context allows the popup.
 * Otherwise the activity finishes. Showing the dialog turns the prompt off, so a second back press
 * finishes. The dialog's DONE1 action opens the VIP screen and sets a flag that makes onResume
 * finish this activity on return; any other action finishes at once.
 */
package com.rallevex.gallery.ui.theme

import android.os.Bundle
import action.ItemAction
import app.crypto.BillingManager
import app.theme.ThemePageFragment
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.vip.MemberRetentionDialog
import com.rallevex.gallery.ui.vip.SkuItem
import com.rallevex.gallery.ui.vip.VipActivity

class ThemeActivity : ThemeActivityBase() {

    override fun shouldFinishOnStart() = true

    /**
     * Set only after the VIP screen is opened from the dialog; checked in onResume so returning
     * here closes this screen.
     */
    private var shouldFinish = false
    private var exitDialogEnabled = true

    fun setExitDialogEnabled(enabled: Boolean) {
        exitDialogEnabled = enabled
    }

    private fun showPurchaseDialog(price: String) {
        exitDialogEnabled=false
        MemberRetentionDialog.create(price, "theme"){action ->
            when(action){
                ItemAction.DONE1 -> {
                    shouldFinish=true
                    VipActivity.start(this,"主题挽留弹窗","")
                }
                else -> {
                    finish()
                }
            }
        }.show(supportFragmentManager, null)

    }

    override fun onBackPressed() {
        if (exitDialogEnabled && BillingManager.isNewUser) {
            val sku = "com.gallery.year1"
            val skuDetails = BillingManager.findSkuDetails(sku)
            val price= skuDetails?.price ?: ""
            val trialEnable =
                (skuDetails?.freeTrialPeriod?.let { SkuItem.parseTrialDays(it) } ?: 0) > 0
            if (trialEnable && App.locator.get(this).appContext.checkVipThemePopup()
            ) {
                showPurchaseDialog(price)
                return
            }

        }
        finish()
    }

    companion object {}

    override fun getPageName(): String {
        return ""
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_layout)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ThemePageFragment().apply {
                // The icon-type extra is forwarded only when present; otherwise the fragment gets
                // no arguments.
                intent?.getStringExtra("key_app_icon_type")?.let {
                    arguments = Bundle().apply {
                        putString("key_app_icon_type",it)
                    }
                }
            })
            .commit()
    }

    override fun onResume() {
        super.onResume()
        if (shouldFinish){
            finish()
        }
    }
}
