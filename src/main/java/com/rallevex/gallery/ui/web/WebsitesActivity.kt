/*
 * A search screen that sits above a two-page pager of common websites and bookmarks, bound to
 * WebsitesViewModel through data binding. onCreate must assign binding before initSearchInput and
 * initTabs, since every listener reads it. Pressing the keyboard's search key opens
 * PrivateWebBrowserActivity with the trimmed input as initUrl. The view model's loading flag is
 * shared state: touching the input, clearing it, switching pages and pressing back all turn it
 * off. Back leaves the screen only when the flag is already off.
 */
package com.rallevex.gallery.ui.web

import app.websites.WebsitesPagerAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.gallery.R
import app.cloudsync2.AppConfig
import app.databinding.WebsitesBindingBase as WebsitesBinding
import app.locale.onDebouncedClick as click
import java.util.Locale
import javax.inject.Inject
import app.settings.ThemeManager

/**
 * 常用页面分为「常用网址」、「书签」
 */
class WebsitesActivity : WebsitesInjectActivity() {

    /**
     * Assigned in onCreate before any listener that reads it is registered.
     */
    private lateinit var binding: WebsitesBinding

    @Inject
    lateinit var settings: AppConfig

    private val viewModel by viewModels<WebsitesViewModel>()

    override fun defaultPageName(): String = "webBrowserHomeWebsite"

    override fun getPageName(): String = ""

    override fun shouldFinishOnStart(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // A null value counts as not loading, so back then leaves the screen.
        if (viewModel.loading.value == true) {
            viewModel.setLoading(false)
        } else {
            buriedPoint("返回")
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_websites
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.actionButton.setOnClickListener(::onBackClick)
        initSearchInput()
        initTabs()
        viewModel.addDefaultWebsites()
    }

    /**
     * 初始化搜索输入框
     */
    private fun initSearchInput() {
        // Clears the query and drops the loading state in one tap.
        binding.backButton.click {
            binding.searchInput.setText("")
            viewModel.setLoading(false)
        }
        binding.searchInput.run {
            // The touch handler returns false, so the field still gets the touch for cursor
            // placement and the keyboard.
            setOnTouchListener(::onInputTouch)
            setOnFocusChangeListener(::onInputFocusChange)
            requestFocus()
            setOnEditorActionListener(::onSearchAction)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The focus check matches onInputFocusChange, which shows the clear button
                    // only while the field is focused and holds text.
                    if (binding.searchInput.hasFocus()) {
                        binding.backButton.isVisible = (s?.length ?: 0) > 0
                    }
                }
            })
        }
    }

    private fun onInputTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            viewModel.setLoading(false)
        }
        return false
    }

    private fun onInputFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
            // Moves the cursor to the start, so long text shows its beginning once the field loses
            // focus.
            binding.searchInput.setSelection(0)
        }
        binding.backButton.isVisible = hasFocus && binding.searchInput.length() > 0
        binding.closeIcon.isVisible = !hasFocus
    }

    /**
     * Reacts only to IME_ACTION_SEARCH. Other actions return false and go to the default handling.
     */
    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }
        val input = binding.searchInput.text.toString()
        // Trims spaces and control characters, keeping the letter case; this trimmed text is what
        // gets sent as initUrl.
        val text = input.trim { it <= ' ' }
        if (text.isEmpty()) {
            return true
        }

        val isTextChanged = !text.equals("https://", ignoreCase = true) &&
            !text.equals("http://", ignoreCase = true)

        if (isTextChanged) {
            buriedPoint("搜索")
            val intent = Intent(
                this@WebsitesActivity,
                PrivateWebBrowserActivity::class.java
            )
            intent.putExtra("initUrl", text)
            startActivity(intent)
        }
        // The search action is consumed even when nothing was launched, so the keyboard takes no
        // further action on it.
        return true
    }

    /**
     * 初始化Tabs，分别为「常用网址」、「书签」
     */
    private fun initTabs() {
        // There are two pages, so a limit of 1 keeps the page not on screen alive.
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = WebsitesPagerAdapter(this)

        val tabTitles = arrayOf(R.string.lib_browser_common_website, R.string.lib_browser_bookmark)

        binding.tabs.let {
            // The title is picked by position, so the adapter must not supply more pages than
            // tabTitles has entries.
            TabLayoutMediator(it, binding.pager) { tab, position ->
                tab.setText(tabTitles[position])
            }.attach()

            it.background = ColorDrawable(Color.TRANSPARENT)
            // A ColorStateList uses the first state set that matches, so the selected state comes
            // before its negation.
            val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            )
            val textColors = intArrayOf(
                ThemeManager.getThemeColor(this, 55),
                ThemeManager.getThemeColor(this, 51)
            )
            it.tabTextColors = ColorStateList(colorStates, textColors)
        }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 0 logs the common-websites event. Any other position logs the bookmark
                // event.
                buriedPoint(if (position == 0) "常用网址" else "书签")
                viewModel.setLoading(false)
            }
        })
    }

    /**
     * This finishes directly, so unlike onBackPressed it does not first clear the loading state.
     */
    private fun onBackClick(view: View) {
        buriedPoint("返回")
        finish()
    }

}
