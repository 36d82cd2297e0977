/*
 * Shows the recycle bin as a four-column grid whose items can be opened, multi-selected,
 * permanently deleted or sent to an album picker for recovery. Selection lives in two places that
 * must agree: each item's model.isSelected flag and the view model's selectedCount, which the
 * select, drag, select-all and reset paths adjust together. The items LiveData drives the adapter,
 * while selectedCount drives the select-all and hint labels. The selection-mode flag is read only
 * when an adapter is built, so entering or leaving selection mode rebuilds the adapter through
 * submitList. Deletion detaches the items observer until it finishes, then reattaches it.
 */
package com.rallevex.gallery.ui.recycle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import album.model.AlbumModel
import app.album2.RecycleBinModel
import app.cloudsync2.AppConfig
import action.ItemAction
import app.databinding.RecycleBinFragmentBinding
import app.dialogs.MessageDialog
import app.adapter.IntruderItem
import app.locale.Analytics
import app.locale.onDebouncedClick as throttleClick
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.album.AlbumSelectActivity
import com.rallevex.gallery.ui.albumfile.AlbumFileActivity
import com.rallevex.gallery.ui.albumfile.ProgressDialog
import gallery.album.AlbumItemAdapter as RecycleBinAdapter

class RecycleBinActivity : RecycleBinActivityBase() {

    @Inject lateinit var factory: AppConfig
    private val viewModel: RecycleBinViewModel by viewModels()
    override fun getPageName(): String = "回收站页"
    private lateinit var binding: RecycleBinFragmentBinding
    /**
     * Both launchers are created as fields so that registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val albumSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onRecoverResult)
    private val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onMoveResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycle_bin)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.shareButton.setOnClickListener(::onBackClick)
        // Enters selection mode. The flag is set before submitList because the new adapter reads
        // it only once, when it is built. The count restarts at zero and the existing items are
        // reused.
        binding.restoreButton.throttleClick {
            viewModel.hasSelection.value = true
            binding.emptyHintText.setText("select file")
            viewModel.selectedCount.value = 0
            val list = (binding.recycler.adapter as RecycleBinAdapter)
                .currentList
            submitList(list)

        }
        // Leaves selection mode. Unlike entering it, this also clears every item flag, so a count
        // of zero matches the items again. The delete flow calls this button's click when it
        // finishes.
        binding.moveButton.throttleClick {
            viewModel.hasSelection.value = false
            binding.emptyHintText.setText("select file")
            viewModel.selectedCount.value = 0
            binding.recycler.clearSelection()
            val list = (binding.recycler.adapter as RecycleBinAdapter)
                .currentList
            for (f in list) {
                f.model.isSelected = false
            }
            submitList(list)
        }
        binding.emptyBinButton.setOnClickListener(::onSelectAllClick)
        // Deletion runs only after the dialog reports DONE1 and only when selectedCount holds a
        // value. That value is the total the progress text counts against.
        binding.deleteButton.throttleClick(500) {
            MessageDialog.newInstance(
                ID,
                R.layout.dialog_custom_alert_title_two,
                R.string.recycle_bin_delete_tip,
                button3TextRes = R.string.cancel,
                button1TextRes = R.string.confirm
            ) { action ->
                if (action == ItemAction.DONE1) {
                    viewModel.selectedCount.value?.let { count ->
                        with(ProgressDialog.create(this, "${ID}中")) {
                            show()
                            setProgress(0, getString(R.string.deleting_progress, 0, count))
                            // Items observation is dropped first, so list changes during deletion
                            // neither rebind the adapter nor trigger the finish-on-empty check.
                            // onComplete restores it.
                            observeDeleteState()
                            viewModel.deleteAll(::addDismissAction) {
                                onProgress { i, f ->
                                    if (i > 0) {
                                        // Progress is scaled to 10000 over the selected count. For
                                        // example, item 3 of 4 gives 10000*3/4 = 7500. The Long
                                        // literal keeps the product from overflowing Int.
                                        setProgress(
                                            10000L * i / count,
                                            getString(R.string.deleting_progress, i, count)
                                        )
                                    }
                                }
                                onComplete { _, _ ->
                                    observeRecycleList()
                                    dismiss()
                                    Analytics.logEvent(this@RecycleBinActivity,
                                        "recycleBin",
                                        "多选文件_删除"
                                    )
                                    // Reuses the leave-selection handler to reset the flags, the
                                    // count and the adapter after deletion.
                                    binding.moveButton.performClick()
                                }
                            }
                        }
                    }
                }
            }.show(supportFragmentManager, "")
        }
        // Does nothing when no item in the adapter is selected. The ids sent as afiles are taken
        // from viewModel.items rather than from the adapter list, and isRecovery is set to true.
        binding.selectAllButton.throttleClick(500) {
            // 跳转到相册选择
            (binding.recycler.adapter as RecycleBinAdapter).currentList
                .filter { it.model.isSelected }
                .map { it.model }.takeIf { it.isNotEmpty() }?.let {
                    val intent = Intent(this, AlbumSelectActivity::class.java)
                    intent.putExtra("album", viewModel.statistics.value)
                    intent.putExtra("isRecovery", true)
                    intent.putExtra("afiles", viewModel.items.value!!.filter { it1 -> it1.model.isSelected }.map { it1-> it1.model.id} as ArrayList<Long>)
                    albumSelectLauncher.launch(intent)
                }
        }
        // Installs an empty adapter up front because later code, including the selection-count
        // observer, casts binding.recycler.adapter and needs it to be present.
        submitList(null)
        binding.recycler.layoutManager =
            GridLayoutManager(this, 4).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With layoutType 0, each cell takes one of the four spans, giving four
                        // columns. Any other value, or statistics not yet loaded, makes each item
                        // fill a whole row.
                        return if (viewModel.statistics.value?.layoutType == 0) 1 else 4
                    }
                }
            }
        observeSelectionCount()
    }

    final override fun shouldFinishOnStart(): Boolean = false

    private fun onBackClick(v: View) {
        Analytics.logEvent(this, "recycleBin", "返回")
        finish()
    }

    /**
     * Selects all when the count differs from the item count, and clears otherwise. For example, 3
     * of 10 selected selects all 10, while 10 of 10 clears to 0. The flags are written directly,
     * so notifyDataSetChanged is needed to redraw every cell.
     */
    private fun onSelectAllClick(v: View) {
        val adapter = binding.recycler.adapter as RecycleBinAdapter
        val selectAll = viewModel.selectedCount.value != adapter.itemCount
        if (selectAll) {
            binding.recycler.selectAll()
            viewModel.selectedCount.value = adapter.itemCount
        } else {
            binding.recycler.clearSelection()
            viewModel.selectedCount.value = 0
        }
        for (f in adapter.currentList) {
            f.model.isSelected = selectAll
        }
        adapter.notifyDataSetChanged()
    }


    /**
     * Opens the returned album and closes this screen. A non-OK result or a missing album leaves
     * the bin open.
     */
    private fun onRecoverResult(data: ActivityResult) {
        if (data.resultCode == RESULT_OK) {
            Analytics.logEvent(this, "recycleBin", "多选文件_恢复")
            val album = data.data?.getParcelableExtra<AlbumModel>("album") ?: return
            startActivity(
                Intent(
                    this,
                    AlbumFileActivity::class.java
                ).apply {
                    putExtra("album", album)
                })
            finish()
        }
    }

    /**
     * Handles results from the detail screen the same way as recovery, but without logging an
     * event.
     */
    private fun onMoveResult(data: ActivityResult) {
        if (data.resultCode == RESULT_OK) {
            val album = data.data?.getParcelableExtra<AlbumModel>("album") ?: return
            startActivity(
                Intent(
                    this,
                    AlbumFileActivity::class.java
                ).apply {
                    putExtra("album", album)
                })
            finish()
        }
    }

    /**
     * Rebuilds the drag-select hooks and creates a new adapter. Passing null leaves the adapter
     * empty until the items observer fills it.
     */
    private fun submitList(list: List<IntruderItem<RecycleBinModel>>?) {
        binding.recycler.setupDragSelect(
            {
                viewModel.hasSelection.value ?: false
            },
            { item, _, v ->
                val f = item as IntruderItem<RecycleBinModel>
                // Changes the count only when the flag actually flips, and returns true only in
                // that case. Dragging over an item already in the target state therefore does not
                // count it twice.
                if (f.model.isSelected != v) {
                    f.model.isSelected = v
                    viewModel.selectedCount.value =
                        viewModel.selectedCount.value!! + (if (f.model.isSelected) 1 else -1)
                    true
                } else {
                    false
                }
            })
        binding.recycler.adapter =
            RecycleBinAdapter(viewModel.hasSelection.value ?: false, {
                viewModel.statistics.value?.layoutType != 0
            }) { f, p, a ->
                when (a) {
                    ItemAction.CLICK -> {
                        var intent = Intent(this, RecycleBinDetailActivity::class.java)
                        intent.putExtra("position",p)
                        intent.putExtra("media",f)
                        detailLauncher.launch(intent)
                    }

                    ItemAction.SELECTED -> {
                        // The count moves by one: up when the item now reports isSelected, down
                        // otherwise. The flag is read as already updated by the time SELECTED
                        // arrives.
                        viewModel.selectedCount.value =
                            viewModel.selectedCount.value!! + (if (!f.isSelected) -1 else 1)
                        binding.recycler.onItemSelected(p)
                    }

                    else -> {}
                }
            }.also {
                if (list != null)
                    it.submitList(list)
            }
    }

    private fun observeDeleteState() {
        viewModel.items.removeObservers(this)
    }

    private fun observeRecycleList() {
        // Each new list resets the count to zero and hides the loading bar. An empty list shows
        // the empty tip and then closes the activity, so emptying the bin by deletion exits the
        // screen.
        viewModel.items.observe(this) {
            val adapter = binding.recycler.adapter as RecycleBinAdapter
            adapter.submitList(it) {
                scrollToTop()
            }
            binding.progressBar.visibility = View.GONE
            viewModel.selectedCount.value = 0
            binding.emptyTip.visibility =
                if (it!!.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            if (it.isEmpty()){
                finish()
            }
        }
    }

    /**
     * 滚到顶部
     */
    private fun scrollToTop() {
        binding.recycler.scrollToPosition(0)
    }

    /**
     * 选择记录
     */
    private fun observeSelectionCount() {
        viewModel.selectedCount.observe(this) { count ->
            val adapter = binding.recycler.adapter as RecycleBinAdapter
            // Compares the count with the adapter's item count, so with every item selected the
            // button offers deselect instead of select all. A null count falls into the select-all
            // branch.
            if (count == null || count != adapter.itemCount) {
                binding.emptyBinButton.setText(getString(R.string.sys_album_select_all))
            } else {
                binding.emptyBinButton.setText(getString(R.string.sys_album_deselect))
            }
            // A null count also takes the first branch here and is formatted into the
            // selected-items text.
            if (count == null || count != 0) {
                binding.emptyHintText.setText(getString(R.string.selected_n_item, count))
            } else {
                binding.emptyHintText.setText(getString(R.string.select_files))
            }
        }
        // List observation starts only from here, after the count observer exists. onCreate
        // reaches this only once the adapter is installed.
        observeRecycleList()

    }

    companion object {
        /**
         * Used both as the delete dialog's identifier and inside the progress dialog's title text.
         */
        private const val ID = "弹窗-回收站文件删除"
    }
}
