package com.rallevex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat

/**
 * 判断是否用户操作
 *
 * @property touched Boolean 用户是否点击开关
 * @property onCheckChanged Function2<Boolean, Boolean, Unit> from touched and new checked
 */
class UserSwitch @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, styleAttr: Int = androidx.appcompat.R.attr.switchStyle):SwitchCompat(context, attr, styleAttr) {
	/**
	 * Set while a touch event or click is handled and cleared afterwards, so a programmatic change
	 * reports false.
	 */
	private var touched = false
	var onCheckChanged: ((Boolean, Boolean) -> Unit)? = null

	override fun onFinishInflate() {
		super.onFinishInflate()
		// Installed here, so changes are reported only for switches inflated from layout.
		setOnCheckedChangeListener { buttonView, isChecked ->
			onCheckChanged?.let {
				it(touched, isChecked)
				// Cleared after reporting so a later setChecked call counts as non-user.
				touched = false
			}
		}
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		touched = true
		val handled = super.onTouchEvent(event)
		touched = false
		return handled
	}

	override fun performClick(): Boolean {
		touched = true
		val handled = super.performClick()
		touched = false
		return handled
	}
}
