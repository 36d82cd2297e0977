/*
 * Reports each checked change together with whether a touch or click on the switch caused it.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat

class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    /**
     * Set while a touch event or click is handled and cleared afterwards, so the callback can tell
     * user toggles from code changes.
     */
    private var userTouched = false

    /**
     * Called with (userTouched, isChecked); does nothing while null.
     */
    var onCheckChanged: ((Boolean, Boolean) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Wired only after XML inflation; a switch built in code must call attachCheckListener
        // itself.
        attachCheckListener()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        userTouched = true
        val handled = super.onTouchEvent(event)
        userTouched = false
        return handled
    }

    override fun performClick(): Boolean {
        userTouched = true
        val handled = super.performClick()
        userTouched = false
        return handled
    }

    fun attachCheckListener() {
        // Replaces any earlier listener, and setting another OnCheckedChangeListener later
        // silences onCheckChanged.
        setOnCheckedChangeListener { _, isChecked ->
            if (onCheckChanged != null) {
                onCheckChanged!!.invoke(userTouched, isChecked)
                // Cleared after each report, so only the first change within one touch or click is
                // flagged as a user toggle.
                userTouched = false
            }
        }
    }
}
