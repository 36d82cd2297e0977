/*
 * Shows a non-cancelable membership-retention message dialog whose content depends on values the
 * factory sets before it is shown: a price text, a layout variant key and an action callback.
 * onCreate picks one of three layouts from the variant key. onViewCreated then styles the title,
 * inserts the price into the subscribe tip, makes the subscribe button report DONE1 and dismiss,
 * and starts a flash effect on the done layout. A private span draws the highlighted title words
 * as a gradient badge.
 */
package com.rallevex.gallery.ui.vip

import action.ItemAction
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import app.dialogs.MessageDialog
import app.locale.onDebouncedClick as setOnDebounceClickListener
import com.rallevex.gallery.R

class MemberRetentionDialog : MessageDialog() {

    companion object FACTORY {
        fun create(
            price: String,
            exitTipType: String,
            callback: (ItemAction) -> Unit
        ): MemberRetentionDialog {
            // These values live only in fields, so an instance built any other way keeps empty
            // strings, which selects the default layout and skips the price text.
            return MemberRetentionDialog().also {
                it.setOnAction(callback)
                it.price = price
                it.exitTipType = exitTipType
            }
        }
    }

    var price: String = ""
    var exitTipType: String = ""

    override fun getTagName(): String =
        "弹窗-会员挽留"

    // Draws the highlighted part of the title as a rounded gradient badge.
    private class GradientSpan(private val radius: Float) : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // Reserves one radius of margin on each side plus one radius of padding on each side
            // of the text: with radius 10 and text width 50 the span is 90 wide.
            return paint.measureText(text, start, end).toInt() + (radius * 4).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val rect = RectF(
                x + radius,
                top.toFloat(),
                x + paint.measureText(text, start, end) + radius * 3,
                bottom.toFloat()
            )
            // The gradient runs diagonally from 6px inside the left edge to 65% of the badge width
            // at the bottom, and CLAMP repeats the end colours beyond that range.
            paint.shader = LinearGradient(
                rect.left + 6,
                rect.top,
                rect.left + (rect.right - rect.left) * 0.65f,
                rect.bottom,
                intArrayOf(
                    Color.parseColor("#FFB441"),
                    Color.parseColor("#FF9045"),
                    Color.parseColor("#CE69EB")
                ),
                floatArrayOf(0f, 0.3f, 1f),
                Shader.TileMode.CLAMP
            )
            canvas.drawRoundRect(rect, radius, radius, paint)
            // Clears the shader so the text is filled with solid white instead of the gradient.
            paint.shader = null
            paint.color = Color.WHITE
            // Text starts two radii in, past the outer margin and the inner padding, on the line's
            // baseline y.
            canvas.drawText(text!!, start, end, x + radius * 2, y.toFloat(), paint)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other exitTipType value, including an empty one, falls back to the default layout.
        setLayoutRes(when (exitTipType) {
            "theme" -> R.layout.dialog_vip_exit_tip_theme
            "cloudSync" -> R.layout.dialog_vip_exit_tip_cloud
            else -> R.layout.dialog_vip_exit_tip
        })
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a callback the layout stays as inflated, with no title styling, price text or
        // listeners.
        if (getOnAction() == null) {
            return
        }
        applyTitleStyle(view)
        val tvSubscribeTip = view.findViewById<TextView>(R.id.tv_subscribe_tip)
        if (price.isNotEmpty() && tvSubscribeTip != null) {
            val about = getString(R.string.vip_retention_subscribe_tip2)
            // Replaces the literal "%s" token rather than calling a format method.
            tvSubscribeTip.text = about.replace("%s", price, false)
        }
        val tvSubscribe = view.findViewById<View>(R.id.tv_subscribe)
        tvSubscribe?.setOnDebounceClickListener {
            // The callback runs before dismiss, so it still sees the dialog before it closes.
            setClicked(true)
            getOnAction()?.invoke(ItemAction.DONE1)
            dismiss()
        }
        view.findViewById<View>(R.id.layout_done)?.apply {
            VipViewHelper.startFlash(this@MemberRetentionDialog, this, 1000L, 0.065f)
        }
    }

    private fun applyTitleStyle(view: View) {
        val title = getString(R.string.vip_retention_title)
        val suffix = getString(R.string.vip_retention_title_style2)
        val spannable = SpannableString(title)
        // When the suffix is not found, indexOf returns -1, no span is set and the title shows as
        // plain text.
        val start = title.indexOf(suffix)
        val end = start + suffix.length
        // Converts 6dp to pixels, adding 0.5 as a rounding bias; at density 2 the radius is 12.5.
        val cornerRadius = 6f * view.context.resources.displayMetrics.density + 0.5f
        val span = GradientSpan(cornerRadius)
        if (start >= 0) {
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.findViewById<TextView>(R.id.tv_title)?.text = spannable
    }
}
