/*
 * Shows a title, a tip, up to three buttons and a close control from a chosen layout, and reports
 * which button closed it through an ItemAction callback. newInstance stores the texts, resource
 * ids, layout, gravity and window style in fields. onCreate applies the style, onViewCreated fills
 * whichever known view ids the layout holds and wires their clicks, and onStart sizes the window.
 * Every button click sets clicked before dismissing, so onDismiss sends DISMISS only when the
 * dialog closed some other way, and then it clears the callback.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import action.ItemAction
import com.rallevex.gallery.R
import app.locale.StyleRes
import app.locale.onDebouncedClick as setOnDebounceListener

open class MessageDialog : BaseDialogFragment() {

    override fun getTagName(): String {
        return tagName
    }

    private var tagName = ""
    protected fun setTagName( tag: String) {
        this.tagName = tag
    }


    private var layoutRes = R.layout.dialog_custom_alert_title_two
    private var gravity = Gravity.CENTER
    /**
     * This is applied in onCreate through setStyle, so it must be set before the fragment is
     * created, as newInstance does.
     */
    private var windowStyle = StyleRes.styleTitle

    /**
     * Each text has a resource id and a string. A non-empty string wins, otherwise a non-zero id
     * is used, and when the string is empty and the id is 0 the layout's own text stays.
     */
    private var tipRes = 0
    private var tip = ""
    private var titleRes = 0
    private var title = ""

    private var button1TextRes = 0

    private var button1Text = ""

    private var button2TextRes = 0

    private var button2Text = ""

    private var button3TextRes = 0

    private var button3Text = ""
    private var onAction: ((ItemAction) -> Unit)? = null
    /**
     * This becomes true once a button, the close control or the missing-callback check has ended
     * the dialog, and it keeps onDismiss from also reporting DISMISS.
     */
    private var clicked = false
    private var onCreated: ((View) -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null

    protected fun setOnAction(block: ((ItemAction) -> Unit)?) {
        onAction = block
    }
    protected fun setButton3TextRes(value: Int) {
        button3TextRes = value
    }

    protected fun setButton3Text(str: String) {
        button3Text = str
    }
    protected fun setTipRes(value: Int) {
        tipRes = value
    }

    protected fun setTip(str: String) {
        tip = str
    }

    fun setOnDismissed(onDismissed: (() -> Unit)?) {
        this.onDismissed = onDismissed
    }

    protected fun setButton2TextRes(value: Int) {
        button2TextRes = value
    }

    protected fun setButton2Text(str: String) {
        button2Text = str
    }

    protected fun setButton1TextRes(value: Int) {
        button1TextRes = value
    }

    protected fun setButton1Text(str: String) {
        button1Text = str
    }


    protected fun setGravity(value: Int) {
        gravity = value
    }

    protected fun setLayoutRes(res: Int) {
        layoutRes = res
    }

    protected fun setOnCreated(value: ((View) -> Unit)?) {
        onCreated = value
    }


    protected fun setWindowStyle(value: Int) {
        windowStyle = value
    }

    protected fun setTitleRes(value: Int) {
        titleRes = value
    }

    protected fun setTitle(str: String) {
        title = str
    }

    protected fun setClicked(clicked: Boolean) {
        this.clicked = clicked
    }
    protected fun getOnAction(): ((ItemAction) -> Unit)? {
        return onAction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            windowStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, tapping btn_done sends DONE1 and sets clicked, so nothing more is sent
        // here; closing the dialog any other way leaves clicked false and sends DISMISS.
        if (!clicked) onAction?.invoke(ItemAction.DISMISS)
        onDismissed?.invoke()
        // The callback is cleared after the other callbacks have run, so any click handled after
        // dismissal invokes nothing.
        onAction = null
    }

    override fun onStart() {
        super.onStart()
        // The attributes object is changed and then assigned back to the window, because that
        // assignment is what applies the new gravity and full width.
        dialog?.window?.attributes?.apply {
            this.gravity = this@MessageDialog.gravity
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a callback no choice can be reported; clicked is set first so that onDismiss
        // does not treat this as a DISMISS.
        if (onAction == null) {
            clicked = true
            dismiss()
        }



        // The close control ends the dialog without calling onAction, and because clicked is set,
        // no action at all is reported.
        view.findViewById<View>(R.id.btn_close)?.setOnDebounceListener {
            clicked = true
            dismissAllowingStateLoss()
        }
        // btn_cancel maps to DONE3, btn_done to DONE1 and btn_done2 to DONE2; newInstance fills
        // their texts from cancelStr, doneStr and done2Str respectively.
        view.findViewById<TextView>(R.id.btn_cancel)?.also { txt ->
            if(button3Text.isEmpty()){
                if (button3TextRes != 0) txt.setText(button3TextRes)
            }else txt.text=button3Text
            txt.setOnDebounceListener {
                clicked = true
                onAction?.invoke(ItemAction.DONE3)
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.btn_done)?.also { txt ->
            if(button1Text.isEmpty()){
                if (button1TextRes != 0) txt.setText(button1TextRes)
            }else txt.text=button1Text
            txt.setOnDebounceListener {
                clicked = true
                onAction?.invoke(ItemAction.DONE1)
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.btn_done2)?.also { txt ->
            if(button2Text.isEmpty()){
                if (button2TextRes != 0) txt.setText(button2TextRes)
            }else txt.text=button2Text
            txt.setOnDebounceListener {
                clicked = true
                onAction?.invoke(ItemAction.DONE2)
                dismissAllowingStateLoss()
            }
        }

        view.findViewById<TextView>(R.id.tv_title)?.also { txt ->
            if(title.isEmpty()){
                if (titleRes != 0) txt.setText(titleRes)
            }else txt.text=title
        }

        view.findViewById<TextView>(R.id.tv_tip)?.also { txt ->
            if(tip.isEmpty()){
                if (tipRes != 0) txt.setText(tipRes)
            }else txt.text=tip
        }
        // This runs last, so the caller can change views after the standard texts and listeners
        // are in place.
        onCreated?.invoke(view)
    }


    companion object {

        fun newInstance(
            tagName: String = "",
            @LayoutRes layoutRes: Int,
            @StringRes titleRes: Int = 0,
            @StringRes tipRes: Int = 0,
            titleStr: String = "",
            tipStr: String = "",
            @StringRes button3TextRes: Int = 0,
            cancelStr: String = "",
            @StringRes button1TextRes: Int = 0,
            doneStr: String = "",
            @StringRes button2TextRes: Int = 0,
            done2Str: String = "",
            gravity: Int = Gravity.CENTER,
            windowStyle: Int = StyleRes.styleTitle,
            onCreated: ((View) -> Unit)? = null,
            block: (ItemAction) -> Unit
        ): MessageDialog {
            val dialog = MessageDialog()
            dialog.setTagName(tagName)
            dialog.setLayoutRes(layoutRes)
            dialog.setGravity(gravity)
            dialog.setWindowStyle(windowStyle)
            // block is stored as onAction, and it is the only place where the chosen button is
            // reported.
            dialog.setOnAction(block)
            dialog.setOnCreated(onCreated)
            dialog.setTitleRes(titleRes)
            dialog.setTitle(titleStr)
            dialog.setTipRes(tipRes)
            dialog.setTip(tipStr)
            dialog.setButton3TextRes(button3TextRes)
            dialog.setButton3Text(cancelStr)
            dialog.setButton1TextRes(button1TextRes)
            dialog.setButton1Text(doneStr)
            dialog.setButton2TextRes(button2TextRes)
            dialog.setButton2Text(done2Str)
            return dialog
        }
    }
}
