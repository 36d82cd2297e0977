package app.web

import action.ItemAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialogs.BaseDialogFragment
import app.locale.onDebouncedClick as onClick
import app.website.WebsiteItem
import com.rallevex.gallery.R

/**
 * Options for a bookmark: the site's name with Edit and Delete. The choice goes to the callback as
 * ItemAction.EDIT or ItemAction.DELETE and closes the dialog.
 */
class WebsiteOptionsDialog : BaseDialogFragment() {

    companion object FACTORY {
        /**
         * The values live in fields, so a dialog recreated by the system has no callback and
         * closes itself in onStart.
         */
        fun create(item: WebsiteItem, callback: (ItemAction) -> Unit): WebsiteOptionsDialog {
            return WebsiteOptionsDialog().also {
                it.item = item
                it.callback = callback
            }
        }
    }

    private var item: WebsiteItem? = null
    private var callback: ((ItemAction) -> Unit)? = null

    override fun getTagName(): String = "弹窗-网址操作"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_website_edit_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title)?.text = item?.name
        view.findViewById<View>(R.id.btn_edit)?.onClick {
            callback?.invoke(ItemAction.EDIT)
            dismiss()
        }
        view.findViewById<View>(R.id.btn_delete)?.onClick {
            callback?.invoke(ItemAction.DELETE)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (callback == null) dismiss()
    }
}
