/*
 * Shows a full-width, non-cancelable panel at the bottom with a label, two progress bars and one
 * button, and keeps the screen on while it is shown. Callers push updates through setProgress and
 * setSecondProgress once onCreate has bound the views. The button runs the confirm callback and,
 * unless that is turned off, dismisses. An attached flag kept by the window callbacks gates
 * dismiss, so it acts only while the dialog is on a window.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.rallevex.gallery.R
import app.locale.StyleRes
import com.google.android.material.button.MaterialButton

abstract class ProgressDialog( context: Context) : LoadingDialog(context,StyleRes.styleButton) {

    private var onConfirmClick: (() -> Unit)? = null

    /**
     * getTitle returns the message set through setMessage, which is empty by default.
     */
    override fun getTitle() = message
    private lateinit var tvProgress: TextView
    private lateinit var btnCancel: MaterialButton
    private lateinit var progressBar: ProgressBar
    private lateinit var progressBar2: ProgressBar
    private var attached = false


    private var message = ""

    private var layoutRes = R.layout.dialog_progress

    /**
     * When false, the button only runs the confirm callback and the dialog stays open.
     */
    private var dismissOnClick = true

    private fun onCancelClick(view: View) {
        onConfirmClick?.invoke()
        if (dismissOnClick) dismiss()
    }


    protected fun setOnConfirm(callback: (() -> Unit)?) {
        onConfirmClick = callback
    }

    protected fun setDismissOnClick(dismiss: Boolean) {
        dismissOnClick = dismiss
    }

    protected fun setLayoutRes(res: Int) {
        layoutRes = res
    }

    protected fun setMessage(message: String) {
        this.message = message
    }

     /**
      * Call this only after onCreate, since the views are lateinit; the Long is converted with
      * toInt, so values outside Int range wrap.
      */
     fun setProgress(progress:Long, describe: String){
         tvProgress.setText(describe)
         progressBar.progress=progress.toInt()
     }

     fun setSecondProgress(progress:Long){
         progressBar2.progress=progress.toInt()
     }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A confirm callback is required; without one, the dialog closes once it is attached.
        if (onConfirmClick == null) {
            // Posting defers the call past onCreate, because dismiss does nothing until
            // onAttachedToWindow has set attached.
            window?.decorView?.post { dismiss() }
        }
        setContentView(layoutRes)
        setCancelable(false)
        window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        tvProgress=findViewById(R.id.tv_progress)
        progressBar=findViewById(R.id.progress_bar)
        progressBar2=findViewById(R.id.progress_bar2)
        btnCancel = findViewById(R.id.btn_cancel)
        btnCancel.setOnClickListener(this::onCancelClick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    // Only dismisses while the dialog is attached to a window
    override fun dismiss() {
        if (attached) super.dismiss()
    }

    companion object
}
