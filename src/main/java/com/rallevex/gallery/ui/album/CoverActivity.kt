/*
 * Lets the user pick a cover. The covers from CoverViewModel fill a list, and tapping one returns
 * it to the caller as RESULT_OK with the extra "album" before the screen closes. The retry button
 * only closes the screen.
 */
package com.rallevex.gallery.ui.album

import app.ui.list.CoverAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.rallevex.gallery.R
import app.databinding.LoadingListBindingBase

class CoverActivity : CoverActivityBase() {

    private lateinit var binding: LoadingListBindingBase
    private val viewModel: CoverViewModel by viewModels()

    override fun getPageName(): String =
        "封面设置页"
    override fun shouldFinishOnStart(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cover)
        binding.lifecycleOwner = this

        // This finishes without calling setResult.
        binding.retryButton.setOnClickListener { finish() }
        binding.recyclerView.adapter = CoverAdapter { afileModel, _, _ ->
            val intent = Intent().apply {
                putExtra("album", afileModel as app.album2.AlbumFileModel)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        observeCovers()

    }

    private fun observeCovers() {
        // Each emission replaces the whole list and hides the progress bar. An empty list, for
        // example one of size 0, also shows emptyTip; any other list keeps it hidden.
        viewModel.covers.observe(this) { covers ->
            (binding.recyclerView.adapter as CoverAdapter).submitList(covers as List<Any?>)
            binding.progressBar.visibility = View.GONE
            binding.emptyTip.visibility = if (covers.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
