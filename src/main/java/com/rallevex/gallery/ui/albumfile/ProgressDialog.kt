/*
 * Wraps the library progress dialog with a factory that applies the app's progress layout, message
 * and click-dismiss setting, plus a way to attach a confirm action.
 */
package com.rallevex.gallery.ui.albumfile

import android.content.Context
import android.os.Bundle
import app.dialogs.ProgressDialog as BaseDialog
import com.rallevex.gallery.R

class ProgressDialog(context: Context) : BaseDialog(context) {

    private var dismissAction: (() -> Unit)? = null

    /**
     * The confirm handler runs the stored dismissAction first, then the given action, and skips
     * either when it is null.
     */
    fun addDismissAction(action: (() -> Unit)?) {
        setOnConfirm {
            dismissAction?.invoke()
            action?.invoke()
        }
    }

    companion object {
        fun create(
            context: Context,
            tagName: String = "",
            dismissOnClick: Boolean = true
        ): ProgressDialog = ProgressDialog(context).apply {
            setMessage(tagName)
            setLayoutRes(R.layout.dialog_progress)
            // Starts with an empty confirm handler until addDismissAction sets one.
            setOnConfirm { }
            setDismissOnClick(dismissOnClick)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
