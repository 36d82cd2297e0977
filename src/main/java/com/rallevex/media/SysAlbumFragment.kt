/*
 * Shows the albums from the activity-scoped MediaViewModel in a recycler, with the progress bar
 * visible until the first album list arrives. Tapping an album passes it to setRecentItem on that
 * same view model, so other fragments sharing the activity's MediaViewModel can react to the
 * choice.
 */
package com.rallevex.media

import kf.AlbumAdapter as SysAlbumAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.base.BaseBindingFragment
import com.rallevex.gallery.R
import app.adapter.IntruderItem
import databinding.RecyclerProgressBinding

class SysAlbumFragment : BaseBindingFragment() {

    private val binding: RecyclerProgressBinding by lazyBinding()

    /**
     * Scoped to the activity, so this fragment and its sibling fragments share one MediaViewModel
     * instance.
     */
    private val viewModel by activityViewModels<MediaViewModel>()

    override fun getScreenName(): String = "系统相册列表页"

    override fun getLayoutId(): Int = R.layout.fragment_sys_album

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.executePendingBindings()
        binding.progressBar.visibility = View.VISIBLE
        binding.recycler.adapter = SysAlbumAdapter() {
            //选中相册
            viewModel.setRecentItem(it)
        }
        // Runs after the adapter is set, because the observer casts binding.recycler.adapter to
        // SysAlbumAdapter.
        observeMediaList()
    }

    //检测相册列表并显示
    private fun observeMediaList() {
        // Tied to viewLifecycleOwner, so the subscription ends with the view.
        viewModel.albums.observe(viewLifecycleOwner) {
            //加载完毕,更新相册列表
            binding.progressBar.visibility = View.GONE
            (binding.recycler.adapter as SysAlbumAdapter).submitList(it!!.map { IntruderItem(it) })
        }
    }
}
