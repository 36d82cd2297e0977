/*
 * The factory sets the layout, texts, hints and callbacks as plain fields before the dialog is
 * shown. onCreateView inflates the chosen layout. onViewCreated copies the values into the two
 * edit fields and wires the two buttons. onStart closes the dialog when no callbacks are present.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import app.dialogs.BaseDialogFragment
import app.locale.onDebouncedClick as onClick
import com.rallevex.gallery.R

/**
 * Edits a saved website's name and address. Confirm hands both trimmed texts to onConfirmed;
 * Cancel calls onCancelled. Either closes the dialog.
 */
class WebsiteEditDialog : BaseDialogFragment() {

    companion object FACTORY {
        /**
         * The values live in fields, not fragment arguments, so a dialog recreated by the system
         * has no callbacks and closes itself in onStart.
         */
        fun create(
            @LayoutRes layoutId: Int,
            name: String = "",
            nameHint: String = "",
            url: String = "",
            urlHint: String = "",
            callbacks: EditCallbacks.() -> Unit
        ): WebsiteEditDialog {
            return WebsiteEditDialog().also {
                it.layoutId = layoutId
                it.name = name
                it.nameHint = nameHint
                it.url = url
                it.urlHint = urlHint
                // The builder lambda runs once, on a fresh EditCallbacks, so if onConfirmed or
                // onCancelled is called more than once, only the last call takes effect.
                it.callbacks = EditCallbacks().apply(callbacks)
            }
        }
    }

    /**
     * The setters are private, so callbacks are installed only through onConfirmed and
     * onCancelled. Either one can be left null, and its button then just closes the dialog.
     */
    class EditCallbacks {
        var confirmed: ((String, String) -> Unit)? = null
            private set
        var cancelled: (() -> Unit)? = null
            private set

        fun onConfirmed(callback: (name: String, url: String) -> Unit) {
            confirmed = callback
        }

        fun onCancelled(callback: () -> Unit) {
            cancelled = callback
        }
    }

    private var layoutId = R.layout.dialog_website_edit
    private var name = ""
    private var nameHint = ""
    private var url = ""
    private var urlHint = ""
    private var callbacks: EditCallbacks? = null

    override fun getTagName(): String = "弹窗-编辑网址"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A layout passed to create that lacks either edit field fails here with a
        // NullPointerException. The buttons below use safe calls and are simply left unwired if
        // they are missing.
        val nameEdit = view.findViewById<EditText>(R.id.et_website_name)!!
        val urlEdit = view.findViewById<EditText>(R.id.et_website_url)!!
        nameEdit.setText(name)
        nameEdit.hint = nameHint
        urlEdit.setText(url)
        urlEdit.hint = urlHint
        view.findViewById<View>(R.id.btn_cancel)?.onClick {
            callbacks?.cancelled?.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.btn_confirm)?.onClick {
            // The texts are read when the button is clicked, so the user's edits are passed on
            // with surrounding whitespace removed; for example, "  My Site " arrives as "My Site".
            callbacks?.confirmed?.invoke(nameEdit.text.toString().trim(), urlEdit.text.toString().trim())
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (callbacks == null) dismiss()
    }
}
