/*
 * A dialog that lets the user pick a light, dark or automatic theme and reports the choice through
 * a callback. Build it with create, which stores the current theme and the callback on the
 * instance. When the view is created, the status marker for the current kind is drawn as selected.
 * Each row then calls back with the matching theme from ThemeManager and closes the dialog. If
 * either stored field is missing, the dialog dismisses itself straight away.
 */
package app.theme

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.dialogs.MessageDialog
import app.locale.ClickDebounce
import app.settings.ThemeManager
import com.rallevex.gallery.R
import model.ConfigItem
import model.SystemThemeHelper

class ThemeColorDialog : MessageDialog() {
    private var theme: ConfigItem? = null
    private var callback: ((ConfigItem) -> Unit)? = null

    companion object Factory {
        /**
         * The theme and callback live only in fields, not in arguments, so an instance made any
         * other way has both null and closes on view creation.
         */
        fun create(theme: ConfigItem, callback: (ConfigItem) -> Unit): ThemeColorDialog {
            val act = ThemeColorDialog()
            // Installs a no-op action, which onDismiss later clears by passing null.
            act.setOnAction({})
            act.theme = theme
            act.callback = callback
            return act
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutRes(R.layout.dialog_theme_color_select2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Local copies are needed because mutable properties cannot be smart-cast to non-null
        // inside the click lambdas below.
        val theme = theme
        val callback = callback

        if (theme == null || callback == null) {
            dismiss()
            return
        }

        // 初始化三个状态 View
        view.findViewById<View>(R.id.v_status_light)?.setBackgroundResource(
            if (theme.kind == 0) R.drawable.ic_select_icon else R.drawable.ic_unselect3_icon
        )
        // Kinds 0, 1 and 2 mark light, dark and auto, the same ids passed to getThemeById in the
        // click handlers.
        view.findViewById<View>(R.id.v_status_dark)?.setBackgroundResource(
            if (theme.kind == 1) R.drawable.ic_select_icon else R.drawable.ic_unselect3_icon
        )
        view.findViewById<View>(R.id.v_status_auto)?.setBackgroundResource(
            if (theme.kind == 2) R.drawable.ic_select_icon else R.drawable.ic_unselect3_icon
        )

        // 点击事件
        view.findViewById<View>(R.id.layout_light)?.let { v ->
            ClickDebounce.setOnDebouncedClick(v) {
                callback.invoke(ThemeManager.getThemeById(0))
                dismiss()
            }
        }
        view.findViewById<View>(R.id.layout_dark)?.let { v ->
            ClickDebounce.setOnDebouncedClick(v) {
                callback.invoke(ThemeManager.getThemeById(1))
                dismiss()
            }
        }
        view.findViewById<View>(R.id.layout_auto)?.let { v ->
            ClickDebounce.setOnDebouncedClick(v) {
                // The system dark state is read when the click happens, not when the dialog opens,
                // so the auto theme follows the setting at that moment.
                val isSystemDrk = SystemThemeHelper.isSystemDark(requireContext())
                callback.invoke(ThemeManager.getThemeById(2, isSystemDrk))
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the action set in create.
        setOnAction(null)
    }

    override fun getTagName(): String = "弹窗-主题色"
}
