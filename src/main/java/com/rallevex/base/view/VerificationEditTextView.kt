package com.rallevex.base.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input for the e-mail verification code: digits only, at most CODE_LENGTH of them. Each edit
 * reports (isComplete, code); a complete code is reported once, until the text changes or
 * resetState is called.
 */
class VerificationEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onInputComplete: ((Boolean, String) -> Unit)? = null
    private var completeReported = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                val complete = code.length == CODE_LENGTH
                if (complete && completeReported) return
                completeReported = complete
                onInputComplete?.invoke(complete, code)
            }
        })
    }

    fun setOnInputCompleteListener(listener: (Boolean, String) -> Unit) {
        onInputComplete = listener
    }

    /**
     * Lets the next complete entry be reported again, e.g. the same code typed after a failure.
     */
    fun resetState() {
        completeReported = false
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
