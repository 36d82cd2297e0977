/*
 * Shows a paged list of albums to pick a destination from, then moves files into the picked album
 * once the user confirms. The view model's isRecovery flag chooses the path. In recovery mode, the
 * files in viewModel.afiles are moved with a progress dialog. Otherwise, moveFiles sorts the files
 * into repeat and non-repeat lists and confirmMove finishes the move. Both paths set RESULT_OK
 * with the album as the "album" extra and finish. A create button opens a name-input dialog whose
 * validator checks the name against existing albums, and observeData ties the adapter's load state
 * to the empty tip and progress bar.
 */
package com.rallevex.gallery.ui.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.rallevex.gallery.R
import action.ItemAction
import app.databinding.AbstractAddMediaBinding
import app.dialogs.MessageDialog
import app.locale.onDebouncedClick as clickWithDebounce
import app.locale.currentToast
import app.questionnaire.InputDialog
import app.ui.list.AlbumSelectAdapter
import com.rallevex.gallery.ui.album.data.Album
import com.rallevex.gallery.ui.albumfile.ProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.LoadState

@AndroidEntryPoint
class AlbumSelectActivity : Hilt_AlbumSelectActivity(){

    /**
     * The page name differs between recovery mode and move mode, so reading it touches the view
     * model.
     */
    override fun getPageName() =
        if (viewModel.isRecovery) "回收站恢复选择页" else "移动选择页"

    override fun shouldFinishOnStart(): Boolean {
        return false
    }

    /**
     * Assigned in onCreate before any listener or observer can read it; reading it earlier throws.
     */
    private lateinit var binding: AbstractAddMediaBinding

    private val viewModel by viewModels<AlbumSelectViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_select)
        binding.lifecycleOwner = this
        binding.btnExit.setOnClickListener(::onBackClick)

        binding.btnAdd.clickWithDebounce {
            InputDialog.create(
                "弹窗-创建相册",
                R.layout.dialog_input_img_tip, getString(R.string.create_new_album),
                "", getString(R.string.enter_album_name), getString(R.string.confirm),
                true
            ) {
                // The validator builds an Album with only the typed name and asks the view model
                // whether it already exists: true shows the exists error, false clears it with
                // null.
                setValidator { name, error ->
                    viewModel.checkAlbumName(Album(name = name)) {
                        if (it) {
                            error(getString(R.string.album_already_exist_tip))
                        } else {
                            error(null)
                        }
                    }
                }

                setOnCancel {
                    // do nothing.
                }
            }.show(supportFragmentManager, "")
        }


        // Only item is used; it must be an album.model.AlbumModel, or the cast throws when the
        // dialog title is built.
        val adapter = AlbumSelectAdapter(false) { item, position, actionType ->
            MessageDialog.newInstance(
                "弹窗-${if (viewModel.isRecovery) "回收站恢复" else "移动"}确认",
                R.layout.dialog_custom_alert_title_two,
                titleStr = getString(
                    R.string.sure_move_to,
                    (item as album.model.AlbumModel).name
                ),
                button3TextRes = R.string.cancel,
                button1TextRes = R.string.confirm
            ) {
                // Only DONE1 starts a move; any other action from the dialog does nothing here.
                if (it == ItemAction.DONE1) {
                    if (viewModel.isRecovery) {
                        val itemList = viewModel.afiles
                        // A null or empty list skips the move entirely, and the activity stays
                        // open.
                        if (!itemList.isNullOrEmpty()) {
                            val progressDialog = ProgressDialog.create(
                                this@AlbumSelectActivity,
                                "弹窗-回收站文件恢复中"
                            )

                            progressDialog.show()
                            // Read once after the emptiness check, so it is at least 1 and the
                            // division below cannot be by zero.
                            val totalCount = viewModel.afiles!!.size
                            progressDialog.setProgress(0, getString(
                                R.string.recovering_progress, 0, totalCount
                            )
                            )

                            // The task handed to the first callback is registered as a dismiss
                            // action on the progress dialog; the builder block wires progress and
                            // completion.
                            viewModel.moveAlbumFiles(item, { task ->
                                progressDialog.addDismissAction(task)
                            }) {
                                // A doneCount of 0 is skipped because 0 was already shown. With 3
                                // of 8 done, 3 * 10000 / 8 = 3750. Converting to Long keeps the
                                // product from overflowing Int for large counts.
                                onProgress { doneCount, uri ->
                                    if (doneCount > 0) {
                                        // progress is expressed in ten-thousandths
                                        val percent =
                                            doneCount.toLong() * 10000 / totalCount
                                        progressDialog.setProgress(
                                            percent,
                                            getString(
                                                R.string.recovering_progress,
                                                doneCount,
                                                totalCount
                                            )
                                        )
                                    }
                                }
                                // Both completion arguments are ignored; the dialog is closed
                                // before the result is set and the screen finishes.
                                onComplete { _, _ ->

                                    progressDialog.dismiss()
                                    showToast(
                                        getString(R.string.files_move_succeed)
                                    )

                                    setResult(
                                        Activity.RESULT_OK, Intent().putExtra("album", item)
                                    )
                                    finish()
                                }
                            }
                        }
                    } else
                        viewModel.moveFiles(item) { repeatList, notRepeatList ->
                            viewModel.confirmMove(true, repeatList, notRepeatList, item) {
                                // In move mode, moveFiles hands back repeatList and notRepeatList,
                                // which go straight to confirmMove with true; this runs once
                                // confirmMove calls back.
                                showToast(
                                    getString(R.string.files_move_succeed)
                                )

                                setResult(
                                    Activity.RESULT_OK, Intent().putExtra("album", item)
                                )

                                finish()
                            }
                        }
                }
            }.show(supportFragmentManager, "")
        }

        // Must come before observeData, which casts binding.recycler.adapter to a
        // PagingDataAdapter and to AlbumSelectAdapter.
        binding.recycler.adapter = adapter

        observeData()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    // Replaces any toast still on screen with a new long one
    private fun showToast(text: String) {
        // currentToast is shared, so the old toast is cancelled before being replaced.
        currentToast?.cancel()
        currentToast = null
        // The toast is created with null text and filled in by setText on the next line.
        currentToast = Toast.makeText(applicationContext, null, Toast.LENGTH_LONG)
        currentToast?.setText(text)
        currentToast?.show()
    }


    private fun observeData() {
        lifecycleScope.launch {
            (binding.recycler.adapter as androidx.paging.PagingDataAdapter<*, *>).loadStateFlow.collectLatest {
                // loading has finished and no more pages are expected
                val shouldDisplay =
                    it.append is LoadState.NotLoading && it.append.endOfPaginationReached &&
                            it.refresh is LoadState.NotLoading

                // When loading is done with 0 items, the spinner hides and the empty tip shows.
                // With any items, both hide. Otherwise (still loading, no items) the empty tip
                // shows and the progress bar is left as it was.
                if (shouldDisplay && binding.recycler.adapter!!.itemCount == 0) {
                    binding.progressBar.visibility = View.GONE
                    binding.emptyTip.visibility = View.VISIBLE
                } else if (binding.recycler.adapter!!.itemCount > 0) {
                    binding.progressBar.visibility = View.GONE
                    binding.emptyTip.visibility = View.GONE
                } else {
                    binding.emptyTip.visibility = View.VISIBLE
                }
            }
        }

        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives; the cast
            // to PagingData<Any> matches the adapter's item type.
            viewModel.pagingFlow.collectLatest {
                (binding.recycler.adapter as AlbumSelectAdapter).submitData(it as androidx.paging.PagingData<Any>)
            }
        }
    }

}
