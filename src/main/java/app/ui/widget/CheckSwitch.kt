package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat

/**
 * Plain switch that UserSwitch2 falls back to when its thumb drawable can't be loaded. Like
 * SwitchView, it reports each change as (fromUser, isChecked): a change right after a touch counts
 * as the user's, one made by setChecked from code does not.
 */
class CheckSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    private var userTouched = false

    private var onCheckChanged: ((Boolean, Boolean) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        userTouched = true
        val handled = super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) userTouched = false
        return handled
    }

    /**
     * Installs the change listener; a switch built in code has no inflation step to do it.
     */
    fun setupView() {
        setOnCheckedChangeListener { _, isChecked ->
            onCheckChanged?.invoke(userTouched, isChecked)
            userTouched = false
        }
    }

    fun setOnCheckChanged(listener: (Boolean, Boolean) -> Unit) {
        onCheckChanged = listener
    }
}
