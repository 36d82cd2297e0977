/*
 * Builds the first-start agreement dialog around a listener handed in by create(), and sends every
 * answer and link tap to that listener. onCreateDialog puts the two document names into the
 * message and turns each one into a clickable span. It then wraps the text in a padded TextView
 * that lets links take taps. The title names the app only when nameShown is set. Both fields live
 * only in the instance, so create() is needed to get a working dialog.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.rallevex.gallery.R

/**
 * The user-agreement dialog shown on first start. It cannot be dismissed without an answer; the
 * two legal documents open from links in its text.
 */
class IntruderCapture : DialogFragment() {

    private var nameShown = false
    private var listener: UserProtocolListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // After the null check below, this local copy is known to be non-null, so the button and
        // link lambdas can call it directly.
        val listener = listener
        // Rebuilt by the system without create(): nothing to answer to, so it closes.
        if (listener == null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        isCancelable = false
        val context = requireContext()
        val agreement = getString(R.string.setting_user_agreement)
        val privacy = getString(R.string.setting_privacy_policy)
        val text = SpannableStringBuilder(getString(R.string.user_protocol_content, agreement, privacy))
        text.link(agreement) { listener.onUserAgreementClick() }
        text.link(privacy) { listener.onPrivacyClick() }
        val message = TextView(context).apply {
            // This is 24 dp in pixels: on a density-2 screen it is 48, giving 48 px at the sides
            // and 24 px at the top.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, 0)
            this.text = text
            movementMethod = LinkMovementMethod.getInstance()
        }
        val title = if (nameShown) getString(R.string.user_protocol_title, listener.getAppName())
        else getString(R.string.user_protocol_title_plain)
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setView(message)
            .setPositiveButton(R.string.user_protocol_agree) { _, _ -> listener.onAgree() }
            .setNegativeButton(R.string.user_protocol_disagree) { _, _ -> listener.onDisagree() }
            .create()
    }

    private fun SpannableStringBuilder.link(part: String, onClick: () -> Unit) {
        // Only the first occurrence of the part gets a span, and when the message text does not
        // contain the name, no link is added for it.
        val start = indexOf(part)
        if (start < 0) return
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        fun create(nameShown: Boolean, listener: UserProtocolListener): IntruderCapture {
            val dialog = IntruderCapture()
            dialog.nameShown = nameShown
            dialog.listener = listener
            return dialog
        }
    }
}
