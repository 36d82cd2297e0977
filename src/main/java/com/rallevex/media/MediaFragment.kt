/*
 * Shows a grid of media from an activity-scoped view model and lets the user select items by tap
 * or drag, or take a photo. onViewCreated builds the adapter, wiring its selection callbacks to
 * the view model, and installs drag-select. It then asks for storage permission, and only a grant
 * runs observeViewModel, which attaches observers for tab events, loaded media, removals and
 * pending selection. Camera requests go through requestCamera, which asks again after each denial
 * and counts the denials. canSelect requires the host to be MediaPickerActivity and keeps at most
 * one limit dialog, held in mediaCallback.
 */
package com.rallevex.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.base.BaseBindingFragment
import com.rallevex.gallery.R
import databinding.MediaRecyclerViewBinding
import app.dialogs.MessageDialog
import app.adapter.IntruderItem
import com.rallevex.media.model.MediaModel
import app.media2.MediaPosition
import permission.PermissionFragment
import kf.MediaPickerActivity
import app.settings.SettingsPermissionDialog
import app.locale.Analytics
import app.locale.onDebouncedClick as clickWithDebounce

class MediaFragment : BaseBindingFragment() {

    /**
     * Scoped to the activity, so the selection and the loaded media outlive this fragment's view.
     */
    private val viewModel: MediaViewModel by activityViewModels()

    private  lateinit var binding4: MediaRecyclerViewBinding
    /**
     * Holds the last limit dialog from canSelect so the next one can dismiss it; it can also be
     * read or replaced from outside.
     */
    private var mediaCallback:MessageDialog?=null
    /**
     * Set in onDestroyView and cleared in onViewCreated; observeViewModel checks it because a
     * permission result can arrive after the view is gone.
     */
    private var isViewDestroyed = false
    /**
     * Counts consecutive denials of the camera request; a grant resets it to zero.
     */
    private var cameraRequestCount = 0

    private fun requestCamera() {
        // Falls back to a fixed page name if the host is not a BaseActivity or getPageName throws;
        // the name only goes into titles and dialog tags.
        val pageName = runCatching { (requireActivity() as BaseActivity).getPageName() }.getOrNull()?:"系统相册页"
        val title = "相机-$pageName"
        // Camera and storage permissions are requested together, so onGranted reports one result
        // for the whole set.
        PermissionFragment.requestFromFragment(
            this,
            title,
            Manifest.permission.CAMERA,
            *PermissionFragment.storagePermissions()
        ) {
            // Only denials count and a grant resets the count, so after the sixth denial in a row
            // the settings dialog is shown instead of asking again.
            onGranted { granted ->
                if (granted) cameraRequestCount = 0 else cameraRequestCount += 1
                // After too many attempts, send the user to the system settings instead of asking again
                if (cameraRequestCount > 5) {
                    SettingsPermissionDialog.INSTANCE.showSettingsPermissionDialog(
                        requireActivity(),
                        "弹窗-授权提示-相机-$pageName",
                        getString(R.string.sys_album_permission_to_setting_camera_content) + "\n" +
                            getString(R.string.sys_album_permission_to_setting_photo_content), null
                    )
                } else if (granted) {
                    viewModel.photograph()
                } else {
                    // The request starts again at once, so the user is asked repeatedly until they
                    // grant it or the denial count passes five.
                    requestCamera()
                }
            }
            // Uses the camera text if CAMERA is among the permanently denied permissions,
            // otherwise the storage text.
            onPermanentlyDenied { permissions ->
                val message = if (permissions.contains(Manifest.permission.CAMERA)) {
                    getString(R.string.sys_album_permission_to_setting_camera_content)
                } else {
                    getString(R.string.sys_album_permission_to_setting_photo_content)
                }
                SettingsPermissionDialog.INSTANCE.showSettingsPermissionDialog(requireActivity(), "弹窗-授权提示-相机-$pageName", message, null)
            }
        }
    }

    /**
     * Also triggered by the adapter's camera cell and by the 201 tab event.
     */
    fun takePhoto() {
        requestCamera()
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sys_media
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewDestroyed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the base class has no binding or a binding of another type, so this
        // must run after the layout is inflated.
        binding4 = bindingOrNull as MediaRecyclerViewBinding
        binding4.setViewModel(viewModel)
        // Needed so LiveData used in the layout's binding expressions updates the views.
        binding4.lifecycleOwner = this
        binding4.executePendingBindings()
        binding4.recycler.let {
            val adapter = MediaAdapter { callbacks: MediaAdapter.Callbacks -> with(callbacks) {
                // The recycler's selection tracking is updated before the view model records the
                // media at that position.
                onSelected { media, position ->
                    binding4.recycler.onItemSelected(position)
                    viewModel.addMedia(media, position)
                }
                onDeselected { media, position ->
                    binding4.recycler.onItemSelected(position)
                    viewModel.delteTemp(media)
                }
                // Supplies the selection number each item shows.
                bindCallback { media -> viewModel.getSelectedNumber(media) }
                permissionCheck { viewModel.getSelectedCount() }
                canSelect {
                    this@MediaFragment.canSelect()
                }
                onCameraClick { takePhoto() }
                // In single-select mode makeTemp runs and its callback returns the tapped media as
                // the "medias" extra with RESULT_OK, then finishes the activity; the lambda
                // returns checkSingleSelect evaluated a second time.
                interceptor { media, _ ->
                    if(viewModel.checkSingleSelect()){
                        viewModel.makeTemp(media){
                                with(requireActivity()){
                                    setResult(Activity.RESULT_OK,Intent().apply {
                                        putExtra("medias", arrayListOf(media))
                                    })
                                    requireActivity().finish()
                                }
                        }
                    }
                    viewModel.checkSingleSelect()
                }
                onLongClick { _, _ ->

                }
            } }
            // Returns true only when the item's state actually changed, so dragging over an item
            // again does not add it to the view model twice.
            it.setupDragSelect({ true }, { item, position, selected ->
                val media = (item as IntruderItem<*>).data as MediaModel
                if (media.isSelected != selected) {
                    media.isSelected = selected
                    if (selected) {
                        viewModel.addMedia(media, position)
                    } else {
                        viewModel.delteTemp(media)
                    }
                    true
                } else {
                    false
                }
            })
            binding4.recycler.adapter = adapter
        }
        // Reset before the permission request so that observeViewModel, run on grant, is not
        // skipped.
        isViewDestroyed = false
        requestStoragePermissionInternal()
        binding4.btnTake.clickWithDebounce {
            viewModel.setVisibleIndex(27)
        }
        binding4.btnAlbum.clickWithDebounce { viewModel.checkIsSelected(201) }
    }

    private fun requestStoragePermissionInternal() {
        requestStoragePermission()
    }

    private fun requestStoragePermission(){
        val pageName = runCatching { (requireActivity() as BaseActivity).getPageName() }.getOrNull()?:"系统相册页"
        val title = "存储[相册]-$pageName"
        // Storage only: a grant starts observing, a plain denial closes the activity, and a
        // permanent denial offers the settings dialog.
        PermissionFragment.requestFromFragment(this,title,*PermissionFragment.storagePermissions()){
            onGranted { observeViewModel() }
            onPermanentlyDenied {
                // The dialog result may be null; anything but true closes the activity.
                SettingsPermissionDialog.INSTANCE.showSettingsPermissionDialog(
                    requireActivity(),
                    "弹窗-授权提示-存储[相册]-$pageName",
                    getString(R.string.sys_album_permission_to_setting_photo_content)
                ) { granted ->
                    if (granted != true) {
                        requireActivity().finish()
                    }
                }
            }
            onDenied { requireActivity().finish() }
        }
    }

    private fun observeViewModel() {
        if (isViewDestroyed) return
        // LiveData hands its current value to a new observer, so the value is cleared first to
        // keep an old tab event from firing again.
        viewModel.tabSelectIndex.setValue(null)
        // 201: take a photo, 202: toggle select all
        viewModel.tabSelectIndex.observe(viewLifecycleOwner) {
            if (it == 201) {
                Analytics.logEvent(requireContext(),"importFilesPage","拍摄")
                takePhoto()
            } else if (it == 202) {
                viewModel.primToSysAlbum { isAll ->
                    Analytics.logEvent(requireContext(),"importFilesPage",if(isAll) "全选文件" else "取消全选文件")
                    // After the change, items are refreshed from first visible minus 10 with a
                    // count of last visible plus 20; for example visible 30..50 refreshes
                    // positions 20..89.
                    if (isAll) {
                        binding4.recycler.selectAll()
                    } else {
                        binding4.recycler.clearSelection()
                    }
                    (binding4.recycler.adapter as MediaAdapter).notifyItemRangeChanged(
                        (binding4.recycler.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() - 10,
                        (binding4.recycler.layoutManager as GridLayoutManager).findLastVisibleItemPosition() + 20
                    )
                }
            }
        }

        // targetJob is set before observing, so loadAlbumMedia is observed only while the flag is
        // still false.
        if (viewModel.targetJob.value == false) {
            viewModel.targetJob.setValue(true)
            viewModel.loadAlbumMedia.observe(viewLifecycleOwner) {
                // Passes each loaded list on to showAllMedia, which drives the grid.
                viewModel.showAllMedia.postValue(it)
            }
        }

        // Hides the progress bar, submits the list, scrolls to the top once the diff is applied,
        // then marks each item whose model is selected so the recycler's selection matches the
        // models.
        viewModel.showAllMedia.observe(viewLifecycleOwner) {
            binding4.progressBar.visibility = View.GONE
            (binding4.recycler.adapter as MediaAdapter).submitList(it) {
                binding4.recycler.scrollToPosition(0)
            }
            it.forEachIndexed { index, item ->
                if (((item as IntruderItem<*>).data as MediaModel).isSelected) {
                    binding4.recycler.onItemSelected(index)
                }
            }
        }

        viewModel.removed2.observe(viewLifecycleOwner) {
            // Runs the update only when the fragment is at least started.
            lifecycleScope.launchWhenStarted { onMediaRemoved(it) }
        }

        viewModel.notReady.observe(viewLifecycleOwner) {
            // The adapter applies its pending selection only when the value is true.
            if (it) (binding4.recycler.adapter as MediaAdapter).applyPendingSelection()
        }

    }

    //region media_selection

    fun onMediaRemoved(removedMedia: MediaPosition) {
        // Only items in the visible range first..last are refreshed; the others rebind when
        // scrolled into view.
        val first = (binding4.recycler.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        val last = (binding4.recycler.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        (binding4.recycler.adapter as MediaAdapter).deselectItem(removedMedia.holderPosition)
        viewModel.selectedMediaPositions.forEach {
            // Only visible items selected after the removed one need their index refreshed
            if(it.number>=removedMedia.number&&it.holderPosition in first..last){
                binding4.recycler.adapter!!.notifyItemChanged(it.holderPosition)
            }
        }
    }

    /**
     * Returns false whenever the picker's selection is enabled; otherwise it returns isEnableMore
     * and, if that is false, shows a dialog with the maximum count.
     */
    private fun canSelect(): Boolean {
        val mediaPicker = activity as MediaPickerActivity
        if (!mediaPicker.isSelectionEnabled()) {
            val result = viewModel.isEnableMore()
            if (!result) {
                val msg = getString(
                    R.string.sys_album_max_select_count,
                    viewModel.mMaxSelectCount.value
                )
                val confirmDialog = MessageDialog.newInstance(
                    tagName = "弹窗-添加文件会员限制",
                    layoutRes = R.layout.dialog_sys_album_alert_one,
                    tipStr = msg,
                    button1TextRes = R.string.sys_album_dialog_confirm,
                    block = { }
                )
                // Dismissing the previous dialog before storing the new one keeps a single limit
                // dialog on screen.
                val message =mediaCallback
                message?.dismiss()
                mediaCallback=confirmDialog
                confirmDialog.show(childFragmentManager,null)
            }
            return result
        }
        return false
    }

    fun getMediaCallback(): MessageDialog?{
        return mediaCallback
    }

    fun setMediaCallback(dialog: MessageDialog?){
         mediaCallback=dialog
    }


    //endregion
}
