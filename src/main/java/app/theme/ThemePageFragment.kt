/*
 * A screen for choosing an app icon style from a horizontal list, with a preview and an apply
 * button. The list comes from storageHelper.sortedIconStyles. The first selection is the style
 * named by the "key_app_icon_type" argument, or the current style if that is missing. Tapping a
 * row refreshes the preview through updateSelection. The action button either opens the VIP page,
 * for a VIP style when the user is on the free tier, or applies the style and returns its id in
 * the activity result under the same key.
 */
package app.theme

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.branding.UsageTracker
import app.crypto.BillingManager
import app.databinding.ProfileRowBinding
import app.iconpicker.AppIconAdapter
import app.locale.ClickDebounce
import app.settings.AppIconStyle
import action.ItemAction
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.theme.ThemeActivity
import com.rallevex.gallery.ui.vip.VipActivity
import app.adapter.IntruderItem

class ThemePageFragment : BaseThemeFragment() {
    override fun getScreenName() = "主题页"

    override fun defaultPageName(): String = "themePage"

    override fun getLayoutId(): Int = R.layout.fragment_theme
    /**
     * Must be set before onViewCreated, because setupView and the items lazy both read it;
     * otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: UsageTracker

    private val binding by lazyBinding<ProfileRowBinding>()

    /**
     * Computed once, so its order stays fixed; the adapter's selectedPosition is used directly as
     * an index into this list.
     */
    private val items by lazy { appContext.storageHelper.sortedIconStyles }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClickDebounce.setOnDebouncedClick(binding.ivBack) {
            requireActivity().onBackPressed()
            buriedPoint("返回")
        }
        setupView()
    }

    private fun setupView() {
        val default = appContext.storageHelper.getCurrentIconStyle()
        val type = arguments?.getString("key_app_icon_type")
        // An argument id that matches no style also falls back to the current style.
        val current = items.firstOrNull{it.id == type} ?:default

        binding.recycler.addItemDecoration(object: RecyclerView.ItemDecoration(){
            // Rounds to whole pixels: at density 2.75, 4*2.75+0.5=11.5 gives 11.
            private val dp4 = (4*binding.recycler.context.resources.displayMetrics.density+0.5f).toInt()
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // With a single item, position 0 hits the first branch only, so it gets left
                // padding but no right padding.
                when(position){
                    0 -> outRect.left = dp4
                    (parent.adapter?.itemCount ?: 0)-1 -> outRect.right = dp4
                }

            }
        })
        val rv = binding.recycler
        val adapter = AppIconAdapter(true) { item, index, actionType->
            when(actionType){
                ItemAction.CLICK -> {
                    buriedPoint((item as AppIconStyle).desc)
                    // Compares against the style that was current when setup ran, not against any
                    // style applied later.
                    updateSelection(item, default)
                }
                else -> {}
            }
        }
         val selectedInitPos = items.indexOfFirst{it.id == current.id}
         // Set before submitList so the commit callback scrolls to the right position.
         adapter.setSelectedPositionSilently(selectedInitPos)
         val list = items.map{ IntruderItem(it)  }
        adapter.submitList(list) {
            scrollToSelected(adapter)
        }
        rv.adapter = adapter
        // Fills the preview before any click happens.
        updateSelection(current,default)
        ClickDebounce.setOnDebouncedClick(binding.actionButton){
            val adapter = binding.recycler.adapter as AppIconAdapter
            val selected = adapter.selectedPosition
            val isFree = BillingManager.isFree()
            // A VIP style chosen by a free-tier user opens the VIP page and returns before the
            // progress bar is shown.
            if (isFree && items[selected].isVip) {
                //新选中的是 VIP 且未购买，打开会员页
                (requireActivity() as ThemeActivity).setExitDialogEnabled(false)
                appContext.checkVipThemePopup(true)
                val from = "更换应用图标及名称页"
                val scene = "theme"
                VipActivity.start(requireContext(),  from, scene)
                return@setOnDebouncedClick
            }
            val loading = binding.progressBar
            // A visible progress bar means an apply is already running, so repeated taps are
            // ignored.
            if (loading.isVisible) {
                return@setOnDebouncedClick
            }
            binding.progressBar.isVisible = true
            buriedPoint("确认使用")
            //如果选中的不是 vip 或已买了 vip,则更换
            if (selected in 0..<items.size) {
                val newItem = items[selected]
                buriedPoint(newItem.desc, "themePageUse")
                appContext.storageHelper.applyIconStyle(newItem.id)
                val intent = Intent()
                // Returns the new id under the same key the screen reads from its arguments.
                intent.putExtra("key_app_icon_type",newItem.id)
                requireActivity().setResult(Activity.RESULT_OK, intent)
            }
        }
    }

    private fun scrollToSelected(adapter: AppIconAdapter) {
        // Keeps two items ahead of the selection in view: selection 5 scrolls to 3, while
        // selection 1 clamps to 0.
        binding.recycler.scrollToPosition(maxOf(0,adapter.selectedPosition-2))
    }

    private fun updateSelection(item: AppIconStyle, default: AppIconStyle) {
        val ui = appContext.storageHelper.getPasswordUiFor(item)
        //更改图标
        binding.dividerThree.setBackgroundResource(item.logo)
        binding.thumbnailImage.setBackgroundResource(ui.uiExample)
        binding.iconPasswordExamplesText.apply {
            if (this is TextView) {
                setTextColor(ContextCompat.getColor(context, ui.tipColor))
            }
        }
        // A logo of 0 means the style has no overlay logo, so the background is cleared instead of
        // being set to an invalid resource.
        if(ui.logo == 0) {
            binding.dividerFour.background = null
        }else{
            binding.dividerFour.setBackgroundResource(ui.logo)
        }
        // The button is disabled and shows in_now when the previewed style is already the default.
        val enable = item.id != default.id
        binding.actionButton.isEnabled = enable
        binding.actionButton.text = getText(if (enable) R.string.use_now else R.string.in_now)
        binding.spacer.isEnabled = enable
        // The VIP tag appears only when billing is available and the item is VIP.
        binding.vVipTag.visibility = if (BillingManager.isAvailable() && item.isVip) View.VISIBLE else View.GONE
    }

}
