/*
 * Shows a dialog with two buttons for choosing between the "length4" and "length6" password types,
 * and reports the choice through a callback. newInstance sets the layout, the current type and the
 * callback before the view exists. onViewCreated then marks the current type's button with the
 * selected icon and wires up both buttons. A click passes its type string to the callback and
 * dismisses the dialog.
 */
package com.rallevex.gallery.ui.pwd

import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import com.rallevex.gallery.R
import app.dialogs.MessageDialog

class PasswordTypeDialog : MessageDialog() {

    override fun getTagName(): String {
        return "弹窗-导出位置选择"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an action the buttons are neither marked nor wired. newInstance sets an empty
        // action, so dialogs built through it get past this check.
        if (getOnAction() == null) {
            return
        }
        val btnLength4 = view.findViewById<MaterialButton>(R.id.btn_length_4)
        val btnLength6 = view.findViewById<MaterialButton>(R.id.btn_length_6)

        // Any value other than "length4", including an unknown string, marks the length6 button as
        // selected.
        if (passwordType == "length4") {
            btnLength4?.setIconResource(R.drawable.ic_select_icon)
            btnLength6?.setIconResource(R.drawable.ic_unselect_icon)
        } else {
            btnLength4?.setIconResource(R.drawable.ic_unselect_icon)
            btnLength6?.setIconResource(R.drawable.ic_select_icon)
        }

        btnLength4?.setOnClickListener {
            onLength4Clicked(it)
        }

        btnLength6?.setOnClickListener {
            onLength6Clicked(it)
        }
    }

    private var passwordType = "length6"
    private var onTypeSelected: ((String) -> Unit)? = null

    companion object Factory {
        fun newInstance(
            passwordType: String,
            block: ((String) -> Unit),
        ): PasswordTypeDialog {
            val dialog = PasswordTypeDialog()
            dialog.setLayoutRes(R.layout.dialog_select_password_type)
            dialog.passwordType = passwordType
            // This empty action only satisfies the null check in onViewCreated; the chosen type is
            // delivered through onTypeSelected.
            dialog.setOnAction { }
            dialog.onTypeSelected = block
            return dialog
        }
    }

    private fun onLength4Clicked(view: View) {
        onTypeSelected?.invoke("length4")
        dismiss()
    }

    private fun onLength6Clicked(view: View) {
        onTypeSelected?.invoke("length6")
        dismiss()
    }
}
