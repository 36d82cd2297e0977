/*
 * Shows a confirmation for deleting the original local files after an import, with a toggle and a
 * slot for a native ad. newInstance stores the file count and the starting toggle state. It also
 * wraps the caller's callback so that each action also reports the toggle as it stands at that
 * moment. onViewCreated fills in the message, wires the toggle, delete and close controls, and
 * then binds the ad. The ad arrives through an observed holder that is tied to the view lifecycle.
 */
package com.rallevex.gallery.ui.albumfile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ad.AdClickType
import app.dialogs.MessageDialog
import app.locale.Analytics
import app.locale.onDebouncedClick as debounce
import action.ItemAction
import com.rallevex.gallery.App
import com.rallevex.gallery.R

class DeleteOriginalDialog : MessageDialog() {

    private var fileCount = 0
    private var deleteOriginalChecked = false

    companion object {
        fun newInstance(layoutRes: Int, fileCount: Int, checked: Boolean, callback: (ItemAction, Boolean) -> Unit): DeleteOriginalDialog {
            return DeleteOriginalDialog().apply {
                setLayoutRes(layoutRes)
                this.fileCount = fileCount
                setChecked(checked)
                // isChecked() is read when the action fires, not when the dialog is built, so
                // toggles made while the dialog is open reach the callback.
                setOnAction { action -> callback.invoke(action, isChecked()) }
            }
        }
    }

    fun isChecked() = deleteOriginalChecked

    fun setChecked(isChecked: Boolean) {
        deleteOriginalChecked = isChecked
    }

    override fun getTagName() = "弹窗-导入后删除本地文件"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no action handler set, the view is left unwired: no message, toggle listeners,
        // buttons or ad binding.
        if (getOnAction() == null) return
        view.findViewById<TextView>(R.id.content)?.apply {
            // fileCount fills the format argument, so a count of 3 is placed into the localized
            // message as 3.
            text = String.format(getString(R.string.import_file_delete_original), fileCount)
        }
        view.findViewById<View>(R.id.ll_check_container)?.apply {
            // The toggle row is hidden for VIP users, but the flag passed to the callback still
            // carries whatever setChecked gave it.
            val isPurchased = app.crypto.BillingManager.isVip()
            visibility = if (isPurchased) View.GONE else View.VISIBLE
        }
        // The row and the checkbox both flip the same flag and then redraw the icon, so either one
        // can be tapped.
        view.findViewById<View>(R.id.ll_check_container)?.setOnClickListener {
            deleteOriginalChecked = !deleteOriginalChecked
            updateCheckbox()
        }
        view.findViewById<View>(R.id.checkbox)?.setOnClickListener {
            deleteOriginalChecked = !deleteOriginalChecked
            updateCheckbox()
        }


        // setClicked(true) runs before the DONE1 action so the base dialog can tell that the
        // delete button, not a cancel, closed it.
        view.findViewById<TextView>(R.id.btn_delete)?.debounce {
            setClicked(true)
            getOnAction()?.invoke(ItemAction.DONE1)
            dismissAllowingStateLoss()
        }

        // The close icon reuses whatever handler the cancel button has, so both give the same
        // result.
        view.findViewById<View>(R.id.iv_close).debounce {
            view.findViewById<View>(R.id.btn_cancel).performClick()
        }
        updateCheckbox()

        //弹窗原生广告
        val ivBanner = view.findViewById<View>(R.id.iv_banner)
        val adLayout = view.findViewById<View>(R.id.ad_layout) as ViewGroup
        val adLine = view.findViewById<View>(R.id.ad_line)
        val adSpace = view.findViewById<View>(R.id.ad_space)
        bindNativeAd(ivBanner, adLayout, adLine, adSpace)
    }

    private fun bindNativeAd(ivBanner: View, adLayout: ViewGroup, adLine: View, adSpace: View) {
        // Observing with viewLifecycleOwner stops updates once the dialog view is destroyed, and a
        // new holder replaces the ad already shown.
        App.get(this).adParameter.nativeAdInPopUpsView.observe(viewLifecycleOwner) { adHolder ->
            adHolder?.attachTo(viewLifecycleOwner, null) { adClickType ->
                if (adClickType == AdClickType.ImageAdClick || adClickType == AdClickType.VideoAdClick || adClickType == AdClickType.AdClick) {
                    // The click type becomes the event suffix; for example, VideoAdClick logs
                    // "nativeAdInPopUps-Video", and AdClick logs "nativeAdInPopUps-Ad".
                    val typeStr = if (adClickType == AdClickType.VideoAdClick) "Video" else if (adClickType == AdClickType.ImageAdClick) "Image" else "Ad"
                    Analytics.logEvent(requireContext(), "AdNativeAdClick", "nativeAdInPopUps-$typeStr")
                }
            }
            adHolder?.apply {
                // The holder is marked not loaded once it is taken for display here.
                isLoaded = false
            }
            // An Android View can have only one parent, so the ad view is detached from any
            // earlier container before it is added. Showing it also reveals the spacer and divider
            // and hides the fallback banner.
            adHolder?.getAdView()?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                adLayout.removeAllViews()
                adLayout.visibility = View.VISIBLE
                adLayout.addView(it)
                adSpace.visibility = View.VISIBLE
                adLine.visibility = View.VISIBLE
                ivBanner.visibility = View.GONE
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Only buttons or back can close the dialog; a tap outside it does nothing.
        d.setCanceledOnTouchOutside(false)
        return d

    }

    /**
     * This reads the fragment's current view and does nothing when there is no view.
     */
    private fun updateCheckbox() {
        view?.findViewById<AppCompatImageView>(R.id.checkbox)?.apply {
            setImageResource(if (deleteOriginalChecked) R.drawable.ic_select_icon else R.drawable.ic_unselect_icon18)
        }
    }
}
