/*
 * Shows the subscription page: it picks one of two layouts from a remote setting, lists the
 * billing SKUs sorted by price, and rewrites the title, button and terms texts for the selected
 * SKU and the current purchase state. SKU data arrives through the
 * BillingManager.matchedSkuDetails observer, which picks a selection and calls updateSkuUi; item
 * clicks in VipSkuAdapter call updateSkuUi too. The subscribe button and the retention dialog both
 * lead to BillingManager.launchPurchaseFlow, after first storing an entrance label in the
 * companion's pendingEntrance. Leaving goes through finishIfSubscribed, which reports RESULT_OK
 * only when BillingManager.isVip() is true.
 */
package com.rallevex.gallery.ui.vip

import action.ItemAction
import app.vip.sku.VipSkuAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.crypto.BillingManager
import com.android.billingclient.api.SkuDetails
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import app.databinding.VipBaseBinding
import app.databinding.VipBinding
import app.dialogs.MessageDialog
import app.locale.onDebouncedClick as setDebouncedOnClickListener

class VipActivity : VipInjectActivity() {

    private val viewModel by viewModels<VipViewModel>()

    /**
     * Every lazy view is looked up on first access, so none may be touched before setContentView
     * in onCreate. Both layouts must contain these ids, except tvVipTermsContent1, which is
     * nullable.
     */
    private val btnBack by lazy<View> { findViewById(R.id.btn_back) }
    private val btnRestore by lazy<View> { findViewById(R.id.btn_restore) }

    private val tvVipTitle by lazy<AppCompatTextView> { findViewById(R.id.tv_vip_title) }
    private val tvVipTip by lazy<AppCompatTextView> { findViewById(R.id.tv_vip_tip) }
    private val tvVipMemberTip by lazy<AppCompatTextView> { findViewById(R.id.tv_vip_member_tip) }

    private val rvVip by lazy<RecyclerView> { findViewById(R.id.rv_vip) }
    private val bgBtnSubscribe by lazy<View> { findViewById(R.id.bg_btn_subscribe) }
    private val btnSubscribe by lazy<View> { findViewById(R.id.btn_subscribe) }
    private val tvSubscribe by lazy<AppCompatTextView> { findViewById(R.id.tv_subscribe) }
    private val tvVipSubscribeTip by lazy<AppCompatTextView> { findViewById(R.id.tv_vip_subscribe_tip) }

    // 订阅条款控件（tvVipTermsContent1 可能不在当前布局中）
    private val tvVipTermsContent1 by lazy<AppCompatTextView?> { findViewById(R.id.tv_vip_terms_content1) }
    private val tvVipTermsContent2 by lazy<AppCompatTextView> { findViewById(R.id.tv_vip_terms_content2) }

    // 当前会员页样式：1=activity_vip, 2=activity_vip2
    private var vipPageStyle: Int = 1

    // 来源类型，发起购买时记录为入口
    private var fromType: String = ""

    // 当前选中的商品埋点名称
    private var trackingLabel: String = ""

    // 是否已经展示过挽留弹窗，防止返回键多次弹出
    private var retentionShown: Boolean = false

    override fun getPageName(): String? = "会员页"

    override fun shouldFinishOnStart(): Boolean =
        false

    override fun onBackPressed() {
        // 如果存在挽留弹窗逻辑，优先处理挽留弹窗
        // 读取退出提示类型，传给挽留弹窗
        val exitTipType = intent.getStringExtra("exitTipType")
        // The dialog can appear at most once per activity instance. It needs a non-blank
        // exitTipType extra, and start() passes "def" unless the caller gives another value.
        if (!retentionShown && !exitTipType.isNullOrBlank() && App.get(this).appContext.checkVipRetentionPopup()) {
            // 取第一个可免费试用的商品
            val sku = (rvVip.adapter as VipSkuAdapter).currentList.firstOrNull { it.isTrialEligible() }
            // When no listed SKU is eligible for a trial, the code falls through and closes the
            // page as a normal back press would.
            if (sku != null) {
                showRetentionPopup(sku.price, exitTipType)
                return
            }
        }
        buriedPoint("关闭")
        finishIfSubscribed()
    }

    /**
     * 根据订阅状态更新页面 UI（标题、会员文字、按钮状态、说明文案、订阅条款）
     * 状态一：无订阅 -> 展示标题，按钮可用
     * 状态二：已订阅月度 -> 隐藏标题，展示会员文字，选中年度订阅时可升级
     * 状态三：已订阅年度 -> 隐藏标题，展示会员文字，置灰按钮
     * @param skuItem 当前的 SKU 项，用于条款模板
     */
    private fun updateSkuUi(skuItem: SkuItem) {
        // The annual check comes first in the when below, so the annual state wins if both
        // purchases are present.
        val annualPurchased = BillingManager.hasPurchase(SKU_ANNUAL)
        val monthlyPurchased = BillingManager.hasPurchase(SKU_MONTHLY)
        // 恢复按钮字体大小（免费试用时会被缩小）
        tvSubscribe.setTextSize(18f)

        when {
            // This branch leaves trackingLabel unchanged, so it keeps the label from the last SKU
            // that set one.
            annualPurchased -> {
                // 状态三：已订阅年度订阅 -> 按钮置灰
                tvVipTitle.visibility = View.GONE
                tvVipTip.visibility = View.GONE
                tvVipMemberTip.visibility = View.VISIBLE
                tvVipMemberTip.text = getString(R.string.vip_annual_title)

                bgBtnSubscribe.isSelected = false
                btnSubscribe.isEnabled = false
                tvSubscribe.text = getString(R.string.vip_subscribed)
                tvSubscribe.tag = false
            }

            monthlyPurchased -> {
                // 状态二：已订阅月度订阅
                tvVipTitle.visibility = View.GONE
                tvVipTip.visibility = View.GONE
                tvVipMemberTip.visibility = View.VISIBLE
                tvVipMemberTip.text = getString(R.string.vip_upgrade_to_annual)

                // A monthly subscriber can only act on the annual SKU. The monthly one is shown as
                // already subscribed.
                if (skuItem.sku == SKU_ANNUAL) {
                    // 当前选中的是年度订阅 -> 允许升级
                    bgBtnSubscribe.isSelected = true
                    btnSubscribe.isEnabled = true
                    trackingLabel = "年订阅-升级"
                    tvSubscribe.text = getString(R.string.vip_upgrade)
                    tvSubscribe.tag = null
                } else {
                    // 当前选中的不是年度订阅 -> 置灰
                    bgBtnSubscribe.isSelected = false
                    btnSubscribe.isEnabled = false
                    tvSubscribe.text = getString(R.string.vip_subscribed)
                    tvSubscribe.tag = false
                }
            }

            else -> {
                // 状态一：未订阅 -> 展示标题
                tvVipTitle.visibility = View.VISIBLE
                tvVipTitle.text = getString(R.string.vip_page_banner_title)
                tvVipTip.visibility = View.VISIBLE
                tvVipTip.text = getString(R.string.vip_page_banner_tip)
                tvVipMemberTip.visibility = View.GONE

                bgBtnSubscribe.isSelected = true
                btnSubscribe.isEnabled = true
                tvSubscribe.text = getString(R.string.vip_continue_subscribe)
                tvSubscribe.tag = null

                if (skuItem.sku == SKU_ANNUAL) {
                    // Both the trial eligibility and the remote flag value 1 are required. With
                    // either missing, the annual SKU shows the plain continue text.
                    if (skuItem.isTrialEligible() && App.get(this).adParameter.vipVipPageUsedVipText == 1 ) {
                        trackingLabel = "年订阅-免费试用"
                        tvSubscribe.text = getString(R.string.vip_free_trial)
                        tvSubscribe.setTextSize(16f)
                    } else {
                        trackingLabel = "年订阅-继续"
                        tvSubscribe.text = getString(R.string.vip_continue_subscribe)
                    }
                } else {
                    trackingLabel = "月订阅-继续"
                }
            }
        }

        // 更新底部说明文案与订阅条款
        val tipColor = Color.parseColor(if (vipPageStyle == 1) "#CCCCCC" else "#FFFFFF")

        if (skuItem.sku == SKU_ANNUAL) {
            // 年度订阅文案：年度试用条件满足时用试用版文案，否则用普通年订版文案
            if (skuItem.isTrialEligible() && App.get(this).adParameter.vipVipPageUsedVipText == 1) {
                // replace swaps every "%s" in the string for the price, so a template with two
                // placeholders gets the price twice.
                tvVipSubscribeTip.text = getString(R.string.vip_annual_trial_tip).replace("%s", skuItem.price)
            } else {
                tvVipSubscribeTip.text = getString(R.string.vip_annual_tip).replace("%s", skuItem.price)
            }
            // The terms text depends on hasFreeTrial(), while the tip above depends on
            // isTrialEligible() plus the remote flag. The two texts can therefore describe
            // different offers for the same SKU.
            if (skuItem.hasFreeTrial()) {
                VipViewHelper.setTermsText(tvVipTermsContent2, R.string.subscription_terms_annual_trial, skuItem.price, tipColor)
                // The safe call skips this text on a layout that has no tv_vip_terms_content1.
                tvVipTermsContent1?.text = getString(R.string.subscription_terms_annual_trial).replace("%s", skuItem.price)
            } else {
                VipViewHelper.setTermsText(tvVipTermsContent2, R.string.subscription_terms_annual, skuItem.price, tipColor)
                tvVipTermsContent1?.text = getString(R.string.subscription_terms_annual).replace("%s", skuItem.price)
            }
        } else {
            // 月度订阅文案
            tvVipSubscribeTip.text = getString(R.string.vip_monthly_tip).replace("%s", skuItem.price)
            VipViewHelper.setTermsText(tvVipTermsContent2, R.string.subscription_terms_monthly, skuItem.price, tipColor)
            tvVipTermsContent1?.text = getString(R.string.subscription_terms_monthly).replace("%s", skuItem.price)
        }
    }

    /** 如果已订阅则返回 RESULT_OK，并关闭页面 */
    private fun finishIfSubscribed() {
        // The page finishes in both cases. Only the result code depends on the VIP state.
        if (BillingManager.isVip()) {
            setResult(RESULT_OK)
        }
        finish()
    }

    /** 使用 RV 中当前选中的商品发起购买 */
    private fun purchaseSelectedSku() {
        // The entrance is stored before the selection check, so it is overwritten even when
        // nothing is selected and no purchase starts.
        pendingEntrance = fromType
        val adapter = rvVip.adapter as VipSkuAdapter
        val selected = adapter.selectedItem ?: return
        val needRefresh = BillingManager.shouldRefresh(true, true, selected.sku == SKU_ANNUAL)
        // The purchase flow starts only when shouldRefresh returns false. Otherwise this click
        // does nothing more here.
        if (!needRefresh) BillingManager.launchPurchaseFlow(this, SkuDetails(selected.json))
    }

    /** 直接购买年度订阅（用于挽留弹窗） */
    private fun purchaseAnnualSku() {
        pendingEntrance = "挽留弹窗"
        val adapter = rvVip.adapter as VipSkuAdapter
        // Returns silently if the annual SKU is not in the current list.
        val annualSku = adapter.currentList.firstOrNull { it.sku == SKU_ANNUAL } ?: return
        val needRefresh = BillingManager.shouldRefresh(true, true, true)
        if (!needRefresh) BillingManager.launchPurchaseFlow(this, SkuDetails(annualSku.json))
    }

    /** 显示会员挽留弹窗（MemberRetentionDialog） */
    private fun showRetentionPopup(price: String, popupId: String) {
        retentionShown = true
        buriedPoint("挽留弹窗", "VipSubscriptionEntrance")
        // DONE1 buys the annual SKU. Any other action closes the page, passing through the
        // RESULT_OK check.
        val dialog = MemberRetentionDialog.FACTORY.create(price, popupId) { action ->
            if (action == ItemAction.DONE1) {
                buriedPoint("继续订阅", "VipRetentionPopupWindow")
                purchaseAnnualSku()
            } else {
                buriedPoint("关闭", "VipRetentionPopupWindow")
                finishIfSubscribed()
            }
        }
        // The dialog is shown without a tag.
        dialog.show(supportFragmentManager, null)
    }

    private fun observeSkus() {
        // The activity is the lifecycle owner, so updates arrive only while it is started.
        // LiveData also delivers the latest SKU list when observation begins.
        BillingManager.matchedSkuDetails.observe(this) { detailsList ->
            // 排序与适配器提交
            val list = detailsList.sortedBy { it.priceAmountMicros }.map { skuDetails ->
                SkuItem.fromSkuDetails(skuDetails, vipPageStyle, this)
            }
            val adapter = rvVip.adapter as VipSkuAdapter
            if (list.isNotEmpty()) {
                btnSubscribe.visibility = View.VISIBLE
                // On the first delivery there is no selection yet, so the annual SKU is preferred.
                // Later deliveries keep the adapter's current item, and list[0] is used when
                // either lookup gives null.
                val selected = if (adapter.selectedPosition < 0) {
                    list.firstOrNull { it.sku == SKU_ANNUAL }
                } else {
                    adapter.selectedItem
                } ?: list[0]
                // The selection is set before submitList, so the rebinding after commit draws the
                // right item as selected.
                adapter.selectedPosition = list.indexOf(selected)
                updateSkuUi(selected)
            } else {
                // INVISIBLE keeps the button's layout space. The empty list is still submitted
                // below, which clears the rows.
                btnSubscribe.visibility = View.INVISIBLE
            }

            // The commit callback redraws every row, including rows whose data did not change, so
            // their selected state follows selectedPosition.
            adapter.submitList(list) {
                // 列表提交完成后刷新全部条目
                (rvVip.adapter as VipSkuAdapter).notifyDataSetChanged()
            }
        }
    }

    public override fun defaultPageName(): String =
        "VipSubscriptionPage"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBar(this)
        // The status bar height is handed to the view model through its selectedTab value.
        viewModel.selectedTab.value = statusBarHeight
        val vipDefaultVipPageUi = App.get(this).adParameter.vipDefaultVipPageUi
        // Only the value 2 selects the second layout. Any other value falls back to style 1.
        // vipPageStyle must be set here, before observeSkus, because SkuItem.fromSkuDetails and
        // the terms color both read it.
        if (vipDefaultVipPageUi == 2){
            // 会员页样式 2
            vipPageStyle = 2
            val binding = DataBindingUtil.setContentView<VipBinding>(this, R.layout.activity_vip2)
            binding.lifecycleOwner = this
            binding.bindViewModel(viewModel)
        } else {
            // 会员页样式 1
            vipPageStyle = 1
            val binding = DataBindingUtil.setContentView<VipBaseBinding>(this, R.layout.activity_vip)
            binding.lifecycleOwner = this
            binding.setViewModel(viewModel)
            // 设置福利条目图标
            binding.benefit1Text.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(this, R.drawable.ic_vip_benefits_online_backup), null, null
            )
            binding.benefit2Text.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(this, R.drawable.ic_vip_benefits_fake_password), null, null
            )
            binding.benefit3Text.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(this, R.drawable.ic_vip_benefits_intruder_snapshot), null, null
            )
            binding.benefit4Text.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(this, R.drawable.ic_vip_benefits_emergency_switch), null, null
            )
            binding.benefit5Text.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(this, R.drawable.ic_vip_benefits_premium_themes), null, null
            )
            binding.benefit6Text.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(this, R.drawable.ic_vip_benefits_no_ads), null, null
            )
            binding.benefit7Text.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(this, R.drawable.ic_vip_benefits_wifi_transfer), null, null
            )
            binding.benefitsMoreText.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(this, R.drawable.ic_vip_benefits_more_features), null, null
            )

        }
        // 读取来源类型并上报来源埋点
        intent.getStringExtra(EXTRA_FROM)?.let {
            fromType = it
            buriedPoint(it, "VipSubscriptionEntrance")
        }
        appContext.recordVipPageEntered()
        // The back button goes through onBackPressed, so the retention dialog can also be
        // triggered from here.
        btnBack.setDebouncedOnClickListener {
            onBackPressed()
        }
        btnRestore.setDebouncedOnClickListener {
            buriedPoint("恢复购买")
            // The restore dialog gets an empty callback, so closing it has no further effect on
            // this page.
            MessageDialog.newInstance("弹窗-恢复购买", R.layout.dialog_restore_tip) {

            }.show(supportFragmentManager, null)
        }

        // RV 初始化
        val adapter = VipSkuAdapter { item, _ ->
            // 选中项变更时更新 UI
            updateSkuUi(item)
        }
        // The adapter must be attached before observeSkus runs, because the observer and other
        // methods cast rvVip.adapter to VipSkuAdapter.
        rvVip.adapter = adapter

        btnSubscribe.setDebouncedOnClickListener {
            // trackingLabel holds whatever the last updateSkuUi call left in it.
            buriedPoint(trackingLabel)
            purchaseSelectedSku()
        }

        // 开始脉冲动画
        VipViewHelper.startPulse(this, btnSubscribe, 1000L, 0.065f)

        // Observation starts last, after the layout, vipPageStyle and the adapter all exist.
        observeSkus()
    }
    companion object {
        // 会员页来源类型 Key
        private const val EXTRA_FROM = "fromType"

        private const val SKU_ANNUAL = "com.gallery.year1"
        private const val SKU_MONTHLY = "com.gallery.month"

        /** 发起购买时记录的入口 */
        private var pendingEntrance: String = ""

        fun getPendingEntrance(): String = pendingEntrance

        /**
         * exitTipType defaults to "def", which is non-blank, so callers that omit it still meet
         * the blank check in onBackPressed.
         */
        fun start(context: Context, fromType: String, exitTipType: String = "def") {
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtra(EXTRA_FROM, fromType)
            intent.putExtra("exitTipType", exitTipType)
            context.startActivity(intent)
        }
    }
}
