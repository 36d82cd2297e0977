/*
 * Shows a bottom sheet that lists the app's languages in a recycler, marks the current locale's
 * row and passes the chosen locale code to a callback when Done is pressed. Instances come from
 * create, which stores the current locale and the callback in fields. Without a callback, the
 * sheet closes itself in onViewCreated, and onDismiss clears the callback. When the sheet is
 * shown, it is collapsed with its peek height set to its own content height. The adapter gets a
 * handler that does nothing, so Done reads the adapter's selected item.
 */
package app.language

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import action.ItemAction
import app.databinding.AbstractSelectDoneBinding
import app.dialogs.BaseBottomSheetFragment
import app.locale.ContextUtils
import app.locale.onDebouncedClick as onClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rallevex.gallery.R

/** 语言选择弹窗 */
class LanguageDialog : BaseBottomSheetFragment() {

    //绑定：cancel done recycler(list)
    private val binding : AbstractSelectDoneBinding by lazyBinding()

    /**
     * Receives the chosen locale code; while null, pressing Done reports nothing.
     */
    private var listener: ((String) -> Unit)? = null
    /**
     * Compared against each item's code to pick which row starts selected.
     */
    private var selectedLocale: String = ""

    companion object {
        /** 创建悬窗 */
        fun create(locale: String, callback: (String) -> Unit): LanguageDialog {
            val sheet = LanguageDialog()
            // Both values live only in fields, not in the arguments Bundle, so a fragment rebuilt
            // by the system has a null listener and dismisses itself in onViewCreated.
            sheet.selectedLocale = locale
            sheet.listener = callback
            return sheet
        }

        //悬窗高度：折叠状态，peekHeight 设为内容高度
        private fun expandSheet(dialogInterface: DialogInterface) {
            // Assumes the dialog is a BottomSheetDialog; any other dialog makes this cast throw.
            val sheet = dialogInterface as BottomSheetDialog
            // The non-null assertion throws if the dialog has no Material bottom sheet container.
            val containerLayout = sheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(containerLayout).apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
                containerLayout.parent.also { parent ->
                    val coordinatorLayout = parent as CoordinatorLayout
                    // This runs from the show listener, after layout, so the height is measured; a
                    // collapsed sheet then shows all of its content, and the next line makes the
                    // coordinator's parent lay out again.
                    peekHeight = containerLayout.height
                    coordinatorLayout.parent.requestLayout()
                }
            }
        }
    }


    override fun getTagName(): String {
        return "弹窗-语言选择"
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_language
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs on every show, so each showing resets the sheet to collapsed at content height.
            setOnShowListener { expandSheet(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because onCreateDialog, which builds the dialog with this theme, runs
        // later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops the caller's callback so nothing is delivered after dismissal.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (listener == null) return this.dismiss()

        //recycler 限量高
        binding.recycler.layoutParams = binding.recycler.layoutParams.also { params ->
            val height = resources.displayMetrics.heightPixels - ContextUtils.dpToPx(requireContext(), 260).toInt()
            // The limit is screen height minus 260dp, applied only if it is at least 100dp. For
            // example, at density 2 on an 800dp screen, 1600 − 520 = 1080px, which is at least
            // 200px, so the list becomes 1080px tall; otherwise the layout keeps its own height.
            if (height >= ContextUtils.dpToPx(requireContext(), 100)) {
                params.height = height
            }
        }


        binding.recycler.apply {
            //准备
            val languageItems = listOf(
                LanguageItem(getString(R.string.theme_auto), ""),//自动（跟随系统）
                LanguageItem("English", "en"),
                LanguageItem("العربية", "ar"),
                LanguageItem("Deutsch", "de"),
                LanguageItem("Español", "es"),
                LanguageItem("हिन्दी", "hi"),
                LanguageItem("Indonesia", "in"),
                LanguageItem("日本語", "ja"),
                LanguageItem("한국어", "ko"),
                LanguageItem("Português", "pt"),
                LanguageItem("Русский", "ru"),
                LanguageItem("ไทย", "th"),
                LanguageItem("Türkçe", "tr"),
                LanguageItem("Tiếng Việt", "vi"),
                LanguageItem("简体中文", "zh-CN"),
                LanguageItem("繁體中文", "zh-TW"),
            )

            //找出selectedLocale
            val selectedIndex = languageItems.indexOfFirst { it.locale == selectedLocale }
            //覆盖
            adapter = LanguageAdapter(ItemClickIgnorer).apply {
                // indexOfFirst yields -1 when no code matches, and that value is passed on as is.
                setSelectedPosition(selectedIndex)
                submitList(languageItems)
            }
        }

        binding.btnCancel.run {
            onClick { dismissAllowingStateLoss() }
        }

        binding.btnDone.run {
            onClick {
                //根据"selectedPosition"->listener的locale
                ((binding.recycler.adapter) as LanguageAdapter).getSelectedItem()?.let {
                    listener?.invoke(it.locale)
                }
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Handler that ignores every item, position and action.
     */
    private object ItemClickIgnorer : (LanguageItem, Int, ItemAction) -> Unit {
        override fun invoke(item: LanguageItem, position: Int, action: ItemAction) {}
    }
}
