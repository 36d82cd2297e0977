/*
 * Wraps one switch control, chosen at construction, and forwards its check changes through
 * onCheckChanged with the inner control as the view. If the switch_thumb drawable loads, a
 * SwitchView is used; if loading throws or returns null, a CheckSwitch built from this layout's
 * attributes is used instead.
 */
package com.rallevex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import app.ui.widget.CheckSwitch
import app.ui.widget.SwitchView
import com.rallevex.base.R

class UserSwitch2(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {
    /**
     * The callback receives the view, whether the user made the change, and the new checked state.
     */
    var onCheckChanged: ((View, Boolean, Boolean) -> Unit)? = null

    init {
        initSwitchView(context, attr);
    }

    private fun initSwitchView(content: Context, attr: AttributeSet?) {
        // runCatching prints and swallows a load failure, so a broken drawable falls through to
        // the CheckSwitch branch rather than failing inflation.
        val view: View = runCatching {
            AppCompatResources.getDrawable(
                content, R.drawable.switch_thumb
            )
        }
            .onFailure(Throwable::printStackTrace)
            .getOrNull()
            ?.let {
                SwitchView(context).apply {
                    attachCheckListener()
                    onCheckChanged = { fromUser, isChecked ->
                        this@UserSwitch2.onCheckChanged?.invoke(this, fromUser, isChecked)
                    }
                }
            } ?: run {
            CheckSwitch(context, attr).apply {
                setupView()
                setOnCheckChanged { fromUser, isChecked ->
                    this@UserSwitch2.onCheckChanged?.invoke(this, fromUser, isChecked)
                }
            }
        }

        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        })
    }

    /**
     * Both this and bindChecked act on child 0, the switch added in init, and do nothing if that
     * child is neither switch type.
     */
    fun setChecked(boolean: Boolean) {
        (getChildAt(0))?.run {
            if (this is CheckSwitch) this.setChecked(boolean)
            if (this is SwitchView) this.setChecked(boolean)
        }
    }

    companion object {
        @JvmStatic
        fun bindChecked(view: UserSwitch2, checked: Boolean) {
            (view.getChildAt(0))?.run {
                if (this is CheckSwitch) this.setChecked(checked)
                if (this is SwitchView) this.setChecked(checked)
            }
        }
    }

}
