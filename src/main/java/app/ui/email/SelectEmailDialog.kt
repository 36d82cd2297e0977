/*
 * A bottom sheet lets the user pick one email from a list and confirm the choice. `create` stores
 * the list, title, button text and callback in plain fields. `onViewCreated` hands them to a
 * RecyclerView adapter that tracks a single selected row, starting at the first. Confirming passes
 * the selected email to the callback and dismisses, while the other button only dismisses. The
 * callback is cleared on dismiss, and a view created without a callback closes the sheet at once.
 */
package app.ui.email

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rallevex.gallery.R
import action.ItemAction
import app.databinding.ButtonListBinding
import app.databinding.EmailSelectBinding
import app.locale.onDebouncedClick as click
import app.dialogs.BaseBottomSheetFragment

class SelectEmailDialog : BaseBottomSheetFragment() {
    private var emails: List<String>? = null
    private var titleStr: String = ""
    private var btnStr: String = ""
    private var callback: ((String) -> Unit)? = null
    private val binding: ButtonListBinding by lazyBinding()
    override fun getTagName(): String =
        "弹窗-邮箱选择"
    override fun getLayoutId(): Int =
        R.layout.dialog_select_email
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        // The sheet is adjusted only once the dialog is shown, so `setupBottomSheet` reads the
        // sheet's laid-out height rather than a height from before layout.
        dialog.setOnShowListener { dl ->
            setupBottomSheet(dl as BottomSheetDialog)
        }
        return dialog
    }

    private fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog?) {
        val bottomSheet = bottomSheetDialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val coordinatorLayout: ViewGroup = bottomSheet!!.parent as CoordinatorLayout
        // Making the peek height equal to the sheet's full height lets the collapsed state show
        // the whole content instead of a partial strip.
        behavior.peekHeight = bottomSheet!!.height
        // Asks the coordinator's parent for a new layout pass so the changed peek height takes
        // effect.
        coordinatorLayout.parent.requestLayout()
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the callback releases the caller's lambda. If the view is created again
        // afterwards, `onViewCreated` finds it null and dismisses.
        callback = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These values exist only in fields, not in arguments, so a fragment instance that did not
        // come from `create` reaches this point with a null callback.
        if (callback == null) {
            // Without a callback there is nothing to report the choice to
            dismiss()
            return
        }
        binding.emptyText.text = titleStr
        binding.secondButton.text = btnStr
        binding.listView.apply {
            // Row taps are fully handled by the adapter's own selection logic, so the row callback
            // is a no-op here.
            adapter = LanguageAdapter { _, _, _ -> }.also {
                // The first email is preselected. With a null or empty list, `selectedItem` is
                // null and confirming just dismisses.
                it.selectedPosition = 0
                it.submitList(emails)
            }
        }
        binding.firstButton.click {
            dismissAllowingStateLoss()
        }
        // Reads the adapter's `selectedItem` at click time. When it is null, the callback is
        // skipped but the sheet still closes.
        binding.secondButton.click {
            (binding.listView.adapter as LanguageAdapter).selectedItem?.also {
                callback?.invoke(it)
            }
            dismissAllowingStateLoss()
        }
    }


    private class LanguageDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Each string is its own identity, so two equal emails count as the same item for diffing.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    class LanguageAdapter(
        private val callback: ((language: String, position: Int, action: ItemAction) -> Unit)
    ) :
        ListAdapter<String, LanguageAdapter.LanguageViewHolder>(LanguageDiffCallback()) {

        /**
         * Index into `currentList`. Holders read it through the provider lambda given in
         * `onCreateViewHolder`.
         */
        var selectedPosition = 0
        /**
         * Guards against an index past the end, e.g. two items with `selectedPosition` 2 yields
         * null.
         */
        val selectedItem get() = if (selectedPosition < currentList.size) currentList[selectedPosition] else null

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item, position)

            // The listener is set again on every bind. It uses `absoluteAdapterPosition` at click
            // time, because the bound `position` can be stale after list changes.
            holder.binding.actionButton.click {
                holder.apply {
                    // Skips clicks while the holder has no valid position (-1) or when the
                    // position is past the current list.
                    if(absoluteAdapterPosition >= 0 && currentList.size > absoluteAdapterPosition) {
                        if(absoluteAdapterPosition != selectedPosition){
                            val temp = selectedPosition
                            selectedPosition = absoluteAdapterPosition
                            // Both rows are rebound so their icons swap. With row 0 selected,
                            // tapping row 2 sets `selectedPosition` to 2, then rebinds rows 2 and
                            // 0.
                            notifyItemChanged(selectedPosition)
                            notifyItemChanged(temp)
                        }
                        // Fires even when the tapped row was already selected.
                        callback.invoke(
                            getItem(absoluteAdapterPosition),
                            absoluteAdapterPosition,
                            ItemAction.CLICK
                        )
                    }

                }
            }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LanguageViewHolder {
            val binding = EmailSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The lambda reads the adapter's current `selectedPosition` at each bind, not the
            // value at creation.
            return LanguageViewHolder(binding){
                selectedPosition
            }
        }

        class LanguageViewHolder(
            val binding: EmailSelectBinding,
            private val selectedPositionProvider: () -> Int
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(data: String, position: Int) {
                binding.emailText.text = data
                binding.actionButton.setIconResource(
                    if(position == selectedPositionProvider()) R.drawable.ic_select_icon18
                    else R.drawable.ic_unselect_icon18
                )

            }
        }
    }

    companion object {
        /**
         * Only the fields of the new instance are set here, and nothing is put into fragment
         * arguments.
         */
        fun create(emails: List<String>,
                   titleStr: String,
                              btnStr: String,// 确定按钮文案
                   callback: (String) -> Unit
        ): SelectEmailDialog {
            val fragment = SelectEmailDialog()
            fragment.emails = emails
            fragment.titleStr = titleStr
            fragment.btnStr = btnStr
            fragment.callback = callback
            return fragment
        }
    }
}
