/*
 * Shows saved websites in a recycler view fed by the historyWebsites LiveData of a
 * WebsitesViewModel shared with the host activity. onViewCreated installs the adapter with its
 * item callback and only then starts observing. A long press leads through an options dialog to
 * editing or deleting through the view model, and any other action opens the private browser.
 * After each list submission, an app-wide flag may scroll the list to the top and is then cleared.
 */
package app.web

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.fragment.app.activityViewModels
import action.ItemAction
import app.databinding.TitleRecyclerBinding
import app.websites.WebsiteListAdapter
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.web.PrivateWebBrowserActivity
import com.rallevex.gallery.ui.web.WebsitesViewModel

class WebBookmarksFragment :
    HiltBaseFragment() {

    private val binding: TitleRecyclerBinding by lazyBinding()

    /**
     * Scoped to the host activity, so other fragments of the same activity share this list and its
     * updates.
     */
    private val viewModel: WebsitesViewModel by activityViewModels()

    /**
     * Must run after the adapter is set, because the cast to WebsiteListAdapter and the !! below
     * assume it already exists.
     */
    private fun observeBookmarks() {
        viewModel.historyWebsites.observe(viewLifecycleOwner) { bookmarks ->
            binding.recyclerView.adapter.apply {
                (this as WebsiteListAdapter).submitList(bookmarks) {
                    // Jump back to the top once when the stored flag asks for it, then clear the flag
                    if (App.get(this@WebBookmarksFragment).appContext.scrollBookmarksToTop) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                    // Cleared after every submission whether it was set or not, so only the first
                    // list delivered after the flag is raised triggers the scroll.
                    App.get(this@WebBookmarksFragment).appContext.scrollBookmarksToTop = false
                    // Forces every row to rebind once the diffed list has been committed.
                    binding.recyclerView.adapter!!.apply {
                        (this as WebsiteListAdapter).notifyDataSetChanged()
                    }
                }

            }

            // The empty tip is visible exactly when the received list has no items.
            binding.emptyTip.visibility = if (bookmarks.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getScreenName(): String = "私人浏览器-书签页"

    override fun getLayoutId(): Int = R.layout.fragment_web_bookmark

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets binding expressions follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // The adapter gets the device's default user agent string.
        binding.recyclerView.adapter = WebsiteListAdapter(
            WebSettings.getDefaultUserAgent(requireContext())
        ) { item, _, action ->
            when (action) {
                ItemAction.LONG_CLICK -> {
                    WebsiteOptionsDialog.FACTORY.create(item) { optionAction ->
                        when (optionAction) {
                            ItemAction.EDIT -> {

                                WebsiteEditDialog.FACTORY.create(
                                    R.layout.dialog_website_edit,
                                    name = item.name,
                                    nameHint = item.name,
                                    url = item.url,
                                    urlHint = item.url,
                                ) {
                                    // A blank name or URL keeps the old value. The item is changed
                                    // in place before it is handed to updateWebsite.
                                    onConfirmed { name, url ->
                                        if (name.isNotEmpty()) {
                                            item.name = name
                                        }
                                        if (url.isNotEmpty()) {
                                            item.url = url
                                        }
                                        viewModel.updateWebsite(item) {}
                                    }
                                    onCancelled {}
                                }.show(childFragmentManager, "")
                            }


                            ItemAction.DELETE -> {
                                // Deletes by id only, so no other field of the item is consulted.
                                viewModel.removeWebsite(item.id) {}
                            }

                            else -> {

                            }
                        }
                    }.show(
                        childFragmentManager, ""
                    )
                }

                else -> {
                    // Any non-long-press action opens the private browser and passes the bookmark
                    // URL in the "initUrl" extra.
                    startActivity(Intent(requireContext(), PrivateWebBrowserActivity::class.java)
                        .apply {
                            putExtra("initUrl", item.url)
                        })
                }
            }

        }
        observeBookmarks()
    }


}
