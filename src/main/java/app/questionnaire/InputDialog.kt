/*
 * Bottom-sheet dialog fragment that asks for one line of text, set up through
 * InputDialogFactory.create and an InputCallbacks builder lambda. The factory copies its arguments
 * into private fields. onStart binds these to views found by fixed IDs in the chosen layout:
 * title, hint, initial text, confirm label and length limit. A text watcher keeps the confirm
 * button's enabled state, the input background and the clear button in step with the text.
 * Confirming hands the text to the callbacks, where a validator can report an error or let the
 * dialog close.
 */
package app.questionnaire

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import app.dialogs.BaseDialogFragment
import app.locale.onDebouncedClick as onClick
import app.ui.widget.LengthLimitFilter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rallevex.gallery.R

class InputDialog() : BaseDialogFragment() {
	companion object InputDialogFactory {
		fun create(
            tagName: String = "",
			layoutId: Int = R.layout.dialog_input_img_tip,
			title: String,
			content: String,
			contentTip: String = "",
			completed: String = "",
			mustInput: Boolean = false,
			maxLength: Int = 0,
			callback: InputCallbacks.() -> Unit,
		): InputDialog {
			return InputDialog().also {
                it.tagName = tagName
				it.layoutId = layoutId
				it.title = title
				it.content = content
				it.contentTip = contentTip
				it.completed = completed
				it.mustInput = mustInput
				it.maxLength = maxLength
				// The builder lambda runs on a fresh InputCallbacks bound to this dialog, so
				// setValidator and setOnCancel have stored their lambdas before create returns.
				it.callbacks = it.InputCallbacks().also { cbs -> callback.invoke(cbs) }
			}
		}
	}


	private var tagName: String = ""
	override fun getTagName() = tagName

	inner class InputCallbacks() {
		/**
		 * The validator gets the entered text and a result callback. Calling that callback with
		 * null or an empty string closes the dialog; any other string is shown as the error tip.
		 */
		fun setValidator(savedCheck: (String, (String?) -> Unit) -> Unit) {
			this.savedCheck = savedCheck
		}

		fun setOnCancel(onCancel: () -> Unit) {
			this.onCancel = onCancel
		}

		var onConfirm: ((String) -> Unit)? = null
			private set
		var savedCheck: ((String, (String?) -> Unit) -> Unit)? = null
			private set
		var onCancel: (() -> Unit)? = null
			private set
	}

	private var callbacks: InputCallbacks? = null

    private var errorTip: TextView? = null
    private var confirmView: TextView? = null
    private var delView: View? = null
    private var watchedEdit: AppCompatEditText? = null

	private var mustInput = false

	private var maxLength = 0

	private var layoutId = R.layout.dialog_input_img_tip
	private var title = ""
	private var content = ""
	private var contentTip = ""
	private var completed = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_FRAME, R.style.InputDialog)
		dialog?.window?.attributes?.also { params ->
			params.width = MATCH_PARENT
			params.height = WRAP_CONTENT
			params.gravity = Gravity.BOTTOM
			params.windowAnimations = 0
			dialog?.window?.attributes = params
		}
		dialog?.window?.setWindowAnimations(0)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		dialog?.setOnShowListener {
			(it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
				?.let {
					val parent = it.parent as CoordinatorLayout
					val behavior = BottomSheetBehavior.from(it)
					// Setting the peek height to the sheet's full measured height makes the bottom
					// sheet open fully instead of partly collapsed.
					behavior.peekHeight = it.height
					parent.parent.requestLayout()
				}
		}
		return inflater.inflate(layoutId, container, false)
	}

	override fun onStart() {
		super.onStart()
		callbacks ?: run {
			dismiss()
		}
		view?.also { view ->
			dialog?.window?.also { window ->
				window.setLayout(-1, -1)
				window.clearFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
				)
				window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
			}
			val inputEdit = view.findViewById<AppCompatEditText>(R.id.edit)
            view.findViewById<AppCompatTextView>(R.id.tv_input_title)?.text = title
            errorTip = view.findViewById(R.id.tv_error_tip)
            confirmView = view.findViewById<TextView>(R.id.btn_completed).apply {
                // With mustInput, confirm starts disabled while the field is empty; without it,
                // confirm is always enabled.
                this.isEnabled = !mustInput || !inputEdit.text.isNullOrEmpty()
				text = completed
				// Both paths can run on one click: a set onConfirm receives the text and
				// dismisses, and a set validator is still called afterwards.
				onClick {
					inputEdit.text?.let {
						callbacks?.onConfirm?.let { confirm ->
							confirm.invoke(it.toString())
							dismiss()
						}
					}
					callbacks?.savedCheck?.invoke(
						"${inputEdit.text}"
					) { success ->
						if (!success.isNullOrEmpty()) {
                            errorTip?.text = success
						} else {
							dismiss()
						}
					}
				}
			}
			view.findViewById<AppCompatButton>(R.id.btn_cancel)?.setOnClickListener {
				callbacks?.onCancel?.invoke()
				dismiss()
			}
            delView = view.findViewById<View>(R.id.btn_clear)?.apply {
                setOnClickListener {
                    inputEdit.setText("")
                }
            }

			inputEdit.hint = contentTip
			if (maxLength != 0) {
				// The filter receives twice the requested value, so maxLength 10 installs
				// LengthLimitFilter(20), while 0 leaves the layout's own filters in place.
				inputEdit.filters = arrayOf<InputFilter>(LengthLimitFilter(maxLength * 2))
			}
			inputEdit.setOnEditorActionListener { _, actionId, _ ->
				if (actionId == 6) {
					confirmView?.performClick()
					true
				} else {
					false
				}
			}

			// onStart can run again on the same view, for example after returning from the
			// background. The identity check adds the watcher and sets the initial content only
			// once per inflated EditText, so typed text is not reset and watchers do not stack.
			if (watchedEdit !== inputEdit) {
			watchedEdit = inputEdit
			inputEdit.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
				}

				override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
				}

				override fun afterTextChanged(p0: Editable?) {
					val textLength = p0?.length ?: 0
					// For example, with mustInput true, clearing the field disables confirm,
					// switches to the default background and hides the clear button; typing one
					// character reverses all three.
					confirmView?.isEnabled = !mustInput || textLength != 0

                    if (textLength == 0) {
                        inputEdit.setBackgroundResource(R.drawable.bg_input_box_def)
                        delView?.isVisible = false
                    }
                    else {
                        inputEdit.setBackgroundResource(R.drawable.bg_input_box)
                        delView?.isVisible = true
                    }
				}

			})
			// Setting content after the watcher is attached makes the watcher run for it, so the
			// button, background and clear-button state match the preset text.
			inputEdit.setText(content)
			}
			inputEdit.requestFocus()
		}
	}
}
