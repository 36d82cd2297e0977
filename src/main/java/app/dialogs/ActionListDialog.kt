/*
 * Shows up to three tappable text options, each tied by position to an ItemAction, and hands the
 * tapped action to a callback before closing. newInstance fills the names, actions, optional
 * colors and callback. onViewCreated then binds tv_option1 to tv_option3 and hides the second and
 * third options when their name or action is missing. Each click handler reads the matching index
 * of actionTypes, invokes the callback and dismisses, and onDismiss drops the callback so nothing
 * is reported afterwards.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import action.ItemAction
import com.rallevex.gallery.R
import app.locale.StyleRes

class ActionListDialog : BaseDialogFragment(){
    override fun getTagName(): String {
        return tagName
    }

    /**
     * Returned by getTagName; it stays empty unless newInstance is given a tag.
     */
    private var tagName = ""
    protected fun setTagName( tag: String) {
        this.tagName = tag
    }


    private var layoutRes = R.layout.dialog_bottom_three
    /**
     * These arrays and the callback are set only by newInstance and are not written to the saved
     * state, so a dialog rebuilt by the framework has them uninitialized and the callback null;
     * the isInitialized checks keep view binding from throwing then.
     */
    private lateinit var itemNames: Array<String>
    private lateinit var actionTypes: Array<ItemAction>

    /**
     * These are color resource ids, not color values; each is resolved through
     * ContextCompat.getColor for the option at the same index.
     */
    private lateinit var itemTextColors: Array<Int>

    private var callback: ((ItemAction) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            StyleRes.styleDialog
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
        callback = null
    }


    private fun onItemOneClick(view: View) {
        // Index 0 matches tv_option1, the one option that is made clickable without a size check.
        if (this::actionTypes.isInitialized) callback?.invoke(actionTypes[0])
        dismiss()
    }


    private fun onItemTwoClick(view: View) {
        if (this::actionTypes.isInitialized) callback?.invoke(actionTypes[1])
        dismiss()
    }

    private fun onItemThreeClick(view: View) {
        if (this::actionTypes.isInitialized) callback?.invoke(actionTypes[2])
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Option 1
        view.findViewById<TextView>(R.id.tv_option1)?.also { optionView ->
            if(this::itemTextColors.isInitialized&&itemTextColors.isNotEmpty()) optionView.setTextColor(
                ContextCompat.getColor(optionView.context, itemTextColors[0])
            )
            if(this::itemNames.isInitialized) optionView.text = itemNames[0]
            optionView.setOnClickListener(this::onItemOneClick)
        }

        // Option 2
        view.findViewById<TextView>(R.id.tv_option2)?.also { optionView ->
            if(this::itemTextColors.isInitialized&&itemTextColors.size>1) optionView.setTextColor(
                ContextCompat.getColor(optionView.context, itemTextColors[1])
            )
            // The action and the name must both exist at index 1. For example, two names with one
            // action hide this option, so its listener is never set and actionTypes[1] is never
            // read.
            if(this::actionTypes.isInitialized&&actionTypes.size>1&&this::itemNames.isInitialized&&itemNames.size>1){
                optionView.text = itemNames[1]
                optionView.visibility = View.VISIBLE
                optionView.setOnClickListener(this::onItemTwoClick)
            }else optionView.visibility = View.GONE

           // The divider copies the option's visibility, so a hidden option leaves no stray line.
           view.findViewById<View>(R.id.divider2)?.visibility=optionView.visibility
        }


        // Option 3
        view.findViewById<TextView>(R.id.tv_option3)?.also { optionView ->
            if(this::itemTextColors.isInitialized&&itemTextColors.size>2) optionView.setTextColor(
                ContextCompat.getColor(optionView.context, itemTextColors[2])
            )
            if(this::actionTypes.isInitialized&&actionTypes.size>2&&this::itemNames.isInitialized&&itemNames.size>2){
                optionView.text = itemNames[2]
                optionView.visibility = View.VISIBLE
                optionView.setOnClickListener(this::onItemThreeClick)
            }else optionView.visibility = View.GONE
            view.findViewById<View>(R.id.divider3)?.visibility=optionView.visibility
        }

        // With no callback, no choice could be delivered, so the dialog closes once its views are
        // bound.
        if (callback == null) dismiss()
    }


    companion object {

        fun newInstance(
            tagName: String ="",
            layoutRes: Int = R.layout.dialog_bottom_three,
            itemNames: Array<String>,
            actionTypes: Array<ItemAction>,
            itemTextColors: Array<Int> = arrayOf(),
            callback: (ItemAction) -> Unit
        ): ActionListDialog {
            val dialog = ActionListDialog()
            dialog.setTagName(tagName)
            dialog.layoutRes = layoutRes
            dialog.itemNames = itemNames
            dialog.actionTypes = actionTypes
            dialog.itemTextColors = itemTextColors
            dialog.callback = callback
            return dialog
        }
    }
}
