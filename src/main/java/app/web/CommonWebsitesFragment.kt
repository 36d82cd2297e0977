/*
 * Shows the shared view model's website list in a four-column grid inside a bottom sheet. The
 * activity-scoped loading flag is toggled by a long click and is passed to the adapter as a
 * predicate. A delete action removes the site by id, and any other action clears the flag and
 * opens the private browser at the item's URL.
 */
package app.web

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import action.ItemAction
import app.databinding.RecyclerTextBindingBase
import app.websites.WebsiteEditListAdapter
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.web.PrivateWebBrowserActivity
import com.rallevex.gallery.ui.web.WebsitesViewModel

class CommonWebsitesFragment : HiltBaseBottomSheetFragment() {

    private val binding by lazyBinding<RecyclerTextBindingBase>()
    private val viewModel by activityViewModels<WebsitesViewModel>()

    private fun observeData() {
        viewModel.combinedWebsites.observe(viewLifecycleOwner) {
            // This cast works only because onViewCreated installs the adapter before it calls
            // observeData.
            val adapter = binding.recyclerView.adapter as WebsiteEditListAdapter
            adapter.submitList(it) {
                if (activity != null) {
                    // The pending scroll request is applied only once the diff has been committed.
                    // It is then cleared either way, so each request scrolls at most once.
                    if (App.get(this).appContext.isScrollToTopPending()) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                    App.get(this).appContext.setScrollToTopPending(false)
                }
            }
            binding.emptyTip.isVisible = it.isEmpty()
        }
        // The adapter reads the flag through its lambda rather than through list contents, so only
        // a full rebind redraws items with the new value.
        viewModel.loading.observe(viewLifecycleOwner) {
            // notify for edit of website
            (binding.recyclerView.adapter as WebsiteEditListAdapter).notifyDataSetChanged()
        }
    }

    override fun getScreenName(): String = "私人浏览器-常用网址页"
    override fun getLayoutId(): Int = R.layout.fragment_web_common_websites

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this.viewLifecycleOwner
        val adapter = WebsiteEditListAdapter(
            WebSettings.getDefaultUserAgent(requireContext()),
            {
                viewModel.loading.value == true
            }
        ) { wallpaperItem, _, action ->
            when (action) {
                ItemAction.LONG_CLICK -> {
                    // A null value counts as false, so the first long click sets the flag to true
                    // and the next one sets it back.
                    viewModel.setLoading(!(viewModel.loading.value == true))
                }

                ItemAction.DELETE -> {
                    // when click delete
                    viewModel.removeWebsite(wallpaperItem.id) {

                    }

                }

                else -> {
                    viewModel.setLoading(false)
                    this.startActivity(Intent(requireContext(), PrivateWebBrowserActivity::class.java).apply {
                        putExtra("initUrl", wallpaperItem.url)
                    })
                }
            }
        }

        binding.recyclerView.adapter = adapter


        val lm = GridLayoutManager(requireContext(), 4)

        // view type 2 takes a single cell, every other type spans the full row
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = binding.recyclerView.adapter as WebsiteEditListAdapter

                // For example, view type 2 takes 1 of 4 spans, so four fit per row. Any other type
                // takes all 4 spans and fills its own row.
                return when (adapter.getItemViewType(position)) {
                    2 -> 1
                    else -> 4
                }
            }
        }
        binding.recyclerView.layoutManager = lm

        // This runs last because both observers cast the adapter installed above.
        observeData()
    }
}
