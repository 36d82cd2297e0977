/*
 * Lets the user pick albums for a WiFi transfer and hands the picks to the sent screen. The view
 * model's album list feeds the adapter, and its selectedCount LiveData drives the select-all
 * button icon. Item toggles and the select-all button both write selectedCount, which stays
 * between zero and the adapter's item count. On Next, the selected album ids and a request built
 * from the selected items go into transferContext before WifiTransferSentActivity starts. Because
 * transferContext is lateinit, it must be assigned before Next is tapped.
 */
package com.rallevex.gallery.ui.transfer

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import action.ItemAction
import app.cloudsync2.TransferRequestStore
import app.databinding.AbstractMediaSelectBinding
import app.locale.currentToast
import app.locale.onDebouncedClick
import app.settings.ThemeManager
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.album.AlbumViewModel
import com.rallevex.gallery.ui.transfer.adapter.TransferSelectAdapter
import com.rallevex.gallery.ui.transfer.model.TransferRequestInfo

open class TransferSelectActivity : TransferSelectActivityBase() {

    override fun shouldFinishOnStart() = true
    override fun getPageName(): String = "WiFi传输选择页"

    protected lateinit var binding: AbstractMediaSelectBinding
    protected val viewModel: AlbumViewModel by viewModels()
    lateinit var transferContext: TransferRequestStore

    private fun observeViewModel() {
        binding.progressBar.visibility = View.VISIBLE
        // 在数据源发生变化时进行操作
        viewModel.albumList.observe(this) { list ->
            (binding.recycler.adapter as TransferSelectAdapter).submitList(list)
            binding.progressBar.visibility = View.GONE
            // A null list counts as empty, the same as a list with no items.
            val empty = list?.isNotEmpty() != true
            binding.emptyTip.visibility = if (empty) View.VISIBLE else View.GONE
            binding.btnSelectAll.visibility = if (empty) View.GONE else View.VISIBLE
            // Re-posting the current count reruns the selectedCount observer against the new item
            // count, so the icon matches the new list.
            viewModel.selectedCount.postValue(viewModel.selectedCount.value)
        }

        viewModel.selectedCount.observe(this) {
            val button = binding.btnSelectAll
            // Three icon states: none selected (unselect icon tinted with theme color 8), some
            // selected, and all selected; with 5 items, a count of 3 gives the partial icon.
            val icon = when {
                it == 0 -> {
                    val color = ThemeManager.getThemeColor(this, 8)
                    button.iconTint = ColorStateList.valueOf(color)
                    AppCompatResources.getDrawable(this, R.drawable.ic_unselect_icon)
                }

                it != (binding.recycler.adapter as TransferSelectAdapter).itemCount -> {
                    button.iconTint = null
                    AppCompatResources.getDrawable(this, R.drawable.ic_select_icon18)
                }
                else -> {
                    button.iconTint = null
                    AppCompatResources.getDrawable(this, R.drawable.ic_select_icon)
                }
            }
            button.icon = icon
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar(ThemeManager.getThemeColor(this, 10))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_select)
        binding.lifecycleOwner = this
        binding.btnExit.onDebouncedClick { finish() }
        binding.recycler.adapter = TransferSelectAdapter { item, _, actionType ->
            if (actionType == ItemAction.SELECTED) {
                var count = viewModel.selectedCount.value ?: 0
                // The item's isSelected value decides whether the count moves up or down by one.
                count += if (item.isSelected) 1 else -1
                // 将选中数量限制在 0 到列表长度之间
                viewModel.selectedCount.setValue(when {
                    count < 0 -> {
                        0
                    }
                    count > (binding.recycler.adapter as TransferSelectAdapter).itemCount -> {
                        (binding.recycler.adapter as TransferSelectAdapter).itemCount
                    }
                    else -> {
                        count
                    }
                })
            }
        }
        binding.btnSelectAll.onDebouncedClick {
            val adapter = binding.recycler.adapter as TransferSelectAdapter
            val count = viewModel.selectedCount.value
            // A null count or any partial selection selects everything. The button clears the
            // selection only when every item is already selected.
            if (count == null || count != adapter.itemCount) {
                adapter.currentList.forEach { it.data.isSelected = true }
                viewModel.selectedCount.postValue(adapter.itemCount)
            } else {
                adapter.currentList.forEach { it.data.isSelected = false }
                viewModel.selectedCount.postValue(0)
            }
            // The selection flags are changed on the data objects directly, so all rows are
            // rebound to show the new state.
            adapter.notifyDataSetChanged()
        }
        binding.btnNext.onDebouncedClick {
            val adapter = binding.recycler.adapter as TransferSelectAdapter
            val selected = adapter.currentList.filter { it.data.isSelected }
            if (selected.isEmpty()) {
                val text = getString(R.string.file_transfer_select_tip)
                // The previous toast is cancelled first so repeated taps replace the message
                // instead of queueing more.
                currentToast?.cancel()
                currentToast = null
                currentToast = Toast.makeText(applicationContext, null, Toast.LENGTH_LONG)
                currentToast?.setText(text)
                currentToast?.show()
            } else {
                // Only album ids are kept as the selection; the full selected items are used to
                // build the request record.
                transferContext.selectedItems = selected.map { it.data.albumId }
                transferContext.recordSentRequest(TransferRequestInfo.buildFromItems(this, selected))
                startActivity(Intent(this, WifiTransferSentActivity::class.java))
            }
        }
        observeViewModel()
    }
}
