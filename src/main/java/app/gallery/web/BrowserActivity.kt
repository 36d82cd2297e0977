/*
 * Hosts a WebView browser that also collects the image URLs of the loaded page, and leaves
 * bookmarks, history, colors and icons to subclasses through abstract members. onCreate reads the
 * "isPrivateBrowser" extra first, then sets up the search bar, toolbar, WebView and image list.
 * Page events from UWebView reach onWebEvent, which updates the shared loading flag and pageInfo
 * and injects a script that sends image URLs to the "AndroidNativeApp" interface. Those URLs go to
 * WebViewModel.loadImages and come back through its images LiveData into the recycler. Opening the
 * image list disables navigation and bookmarking until it is closed.
 */
package app.gallery.web

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import com.rallevex.web.lib.UWebView
import com.rallevex.web.ui.WebViewModel
import com.rallevex.web.ui.adapter.ImageAdapter
import com.rallevex.web.ui.adapter.ImageItem
import databinding.ActivityBrowserBinding
import com.rallevex.gallery.R
import tools.AndroidNativeApp
import ui.dialog.DialogUtils
import ui.dialog.UserAgentSpoofer
import logging.Logger
import app.locale.onDebouncedClick as onSingleClick
import java.net.URL
import java.net.URLEncoder
import java.util.Locale

/**
 * Subclasses supply persistence through saveBookmark, checkFavorite and recordHistory, plus the
 * colors, icons and dark-mode flag. onCreate and the setup methods read those values, so they must
 * be ready by the time onCreate runs.
 */
abstract class BrowserActivity : BaseActivity() {

    /**
     * Assigned in onCreate by setContentView; touching it before then throws, because it is
     * lateinit.
     */
    protected lateinit var binding: ActivityBrowserBinding

    /**
     * Set true on event 1 and false on event 0; both refresh buttons read it to choose between
     * stopLoading and reload.
     */
    private var loading = false

    /**
     * Replaced in onCreate by the extra, which defaults to true. When true, the editable address
     * bar and empty tip are shown; otherwise the title and the title refresh button are shown.
     */
    private var isPrivateBrowser = false

    /**
     * Holds the last result from the saveBookmark or checkFavorite callbacks; only
     * updateCollectButton reads it.
     */
    private var isFavorite = false

    private val viewModel: WebViewModel by viewModels<WebViewModel>()

    /**
     * Only the key "SP_current_url" is used. onPageFinished writes it, and setupWebView reads it
     * once in non-private mode, so a normal session resumes at the last finished page.
     */
    private val prefsProvider: SharedPreferences by lazy {
        getSharedPreferences("SP_NAME_browser", MODE_PRIVATE)
    }

    /**
     * Set from the initial extra and by searchOrLoad. While it is empty, the input refresh button
     * stays hidden when focus leaves the field.
     */
    private var currentUrl: String = ""

    /**
     * Holds the url, title and favicon of the last recorded page. An empty url means nothing has
     * been recorded yet, and the collect button then does nothing.
     */
    private var pageInfo: Triple<String, String, Bitmap?> = Triple("", "", null)

    private fun setupToolbar() {
        binding.btnHome.onSingleClick {
            logEvent("首页")
            finish()
        }
        binding.btnGoBack.onSingleClick {
            // Guarded so a tap with no history neither navigates nor logs an event.
            if (binding.webView.canGoBack()) {
                logEvent("上一级")
                binding.webView.goBack()
            }
        }
        binding.btnGoForward.onSingleClick {
            if (binding.webView.canGoForward()) {
                logEvent("下一级")
                binding.webView.goForward()
            }
        }
        binding.btnCollect.onSingleClick {
            // Copied to a local so the callback saves the page that was tapped even if pageInfo
            // changes meanwhile; only a true result is logged as a bookmark event.
            val info = pageInfo
            if (info.first.isNotEmpty()) {
                saveBookmark(info.first, info.second, info.third) { favorite ->
                    isFavorite = favorite
                    if (isFavorite) logEvent("收藏")
                    updateCollectButton()
                }
            }
        }
    }

    /**
     * Created lazily on the main looper; it is used only to delay and cancel hideEmptyTipRunnable.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Kept as a field so showErrorTip can remove the same instance that event 0 posted; a fresh
     * lambda each time could not be cancelled.
     */
    private val hideEmptyTipRunnable = Runnable { hideEmptyTip() }

    private fun setupImageList() {
        // Colors the image count for the closed-list state before the first toggle.
        updateTitleStyle()
        binding.btnImage.onSingleClick {
            // 空页面显示时不响应
            if (binding.emptyTipLayout.visibility == View.VISIBLE) return@onSingleClick
            // Toggles the list. The recycler visibility must change before the update calls below,
            // because each of them reads it to choose its icons.
            val showList = binding.recycler.visibility != View.VISIBLE
            binding.recycler.visibility = if (showList) View.VISIBLE else View.GONE
            binding.btnImage.setImageRes(if (showList) R.drawable.ic_image_selected else R.drawable.ic_image)
            binding.btnGoBack.isEnabled = !showList
            binding.btnGoForward.isEnabled = !showList
            binding.btnCollect.isEnabled = !showList
            binding.btnHome.isEnabled = !showList
            binding.btnHome.setImageRes(if (!showList) R.drawable.ic_home else R.drawable.ic_home_disabled)
            updateTitleStyle()
            updateNavButtons()
            updateCollectButton()
            if (showList) {
                // On opening, the current DOM is scanned once. The script collects the src of
                // every img, skips data: URIs and duplicates, joins the rest with "# #" and passes
                // them to AndroidNativeApp.receiveImages. Nothing is sent when no image qualifies.
                binding.webView.evaluateJavascript(
                    """javascript:(function() {
    
            // 获取当前页面的所有图片并保存记录
    function initializeImages() {
        // 保存所有图片的记录
        let imageRecords = new Set();
        const images = document.querySelectorAll('img');
        images.forEach(img => {
            const newImageSrc = img.src;
            if (newImageSrc && !newImageSrc.startsWith('data:')) {
                if (!imageRecords.has(newImageSrc)) {
                    imageRecords.add(newImageSrc);
                }
            }
        });
    //    console.log('初始化的图片:', Array.from(imageRecords));
        notifyNewImage(imageRecords);
    }
    
    // 通知外部系统，传递新增的图片地址
    function notifyNewImage(imageRecords) {
        if (imageRecords.size === 0) {
            return
        }
        let result = Array.from(imageRecords).join("# #");
        AndroidNativeApp.receiveImages(result);
        console.log('通知外部系统: 新增图片', imageRecords);
        // 可以在这里做任何你需要的操作，例如发送到服务器、调用外部 API 等。
        // 例如：sendToServer(newImageSrc);
    }
        
    
    // 初始化时获取所有图片
    initializeImages();
            })()
            """, null
                )
            }
            // Logged only when the list opens, not when it closes.
            if (showList) logEvent("图片查看")
        }
        // The click handler forwards the item, its position and the LiveData itself, so the
        // subclass can read or replace the list.
        val imageAdapter = ImageAdapter { item, i ->
            onImageItemClick(item, i, viewModel.images)
        }
        binding.recycler.adapter = imageAdapter
        val images = viewModel.images
        // The observer is tied to this activity's lifecycle. An empty list disables btnImage, and
        // the count label shows the size, so three URLs display "3".
        images.observe(this@BrowserActivity) { list ->
            Logger.log { "WebBrowser-------images.observe: ${list.size}张图片" }
            binding.btnImage.isEnabled = list.isNotEmpty()
            binding.tvImageCount.text = list.size.toString()
            (binding.recycler.adapter as ImageAdapter).submitList(list) {}
        }
    }

    /**
     * Non-private mode shows the title from the "initTitle" extra and the title refresh button.
     * Private mode shows the input, its background and the empty tip, which starts with searchIcon
     * and no text until showErrorTip replaces both.
     */
    private fun setupSearchInput() {
        binding.tvTitle.visibility = if (!isPrivateBrowser) View.VISIBLE else View.GONE
        binding.btnRefresh.visibility = if (!isPrivateBrowser) View.VISIBLE else View.GONE
        if (!isPrivateBrowser) {
            binding.tvTitle.text = intent.getStringExtra("initTitle")
            binding.btnRefresh.onSingleClick {
                // 刷新或停止加载
                if (loading) {
                    binding.webView.stopLoading()
                } else {
                    binding.webView.reload()
                }
            }
        }

        binding.vEtInputBg.visibility = if (isPrivateBrowser) View.VISIBLE else View.GONE
        binding.etInput.visibility = if (isPrivateBrowser) View.VISIBLE else View.GONE
        binding.emptyTipLayout.visibility = if (isPrivateBrowser) View.VISIBLE else View.GONE

        binding.tvEmptyTip.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(binding.tvEmptyTip.context, searchIcon),
            null,
            null
        )
        binding.tvEmptyTip.setText("")

        // Everything below is wired only in private mode, so a normal session never gets input
        // listeners.
        if (!isPrivateBrowser) return

        binding.btnInputRefresh.onSingleClick {
            // 刷新或停止加载
            if (loading) {
                binding.webView.stopLoading()
            } else {
                binding.webView.reload()
            }
        }
        binding.btnInputClear.onSingleClick {
            // 清除搜索内容
            binding.etInput.setText("")
        }
        binding.etInput.setOnFocusChangeListener { view, hasFocus ->
            onInputFocusChange(view, hasFocus)
        }
        // The focus listener is already registered, so taking focus here also sets the clear
        // button, mask and refresh visibility.
        binding.etInput.requestFocus()
        binding.etInput.setOnEditorActionListener { view, i, event ->
            onEditorAction(view, i, event)
        }
        // The clear button appears only while the field has focus and holds text. Text set in code
        // while the field is unfocused, as in onPageFinished, leaves the button alone.
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 输入文字时更新“清除”按钮
                if (binding.etInput.hasFocus()) binding.btnInputClear.visibility =
                    if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * When focus leaves, the keyboard is hidden and the cursor moves to 0 so a long URL shows from
     * its start. The mask covers the field while it is unfocused, and refresh is shown only when
     * the field is unfocused and a URL has been loaded.
     */
    private fun onInputFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // 隐藏输入
            val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
            // 重置光标
            binding.etInput.setSelection(0)
        }
        // 清除按钮
        binding.btnInputClear.visibility = if (!hasFocus || binding.etInput.length() <= 0) View.GONE else View.VISIBLE
        // 输入框遮罩
        binding.vEtInputMask.visibility = if (hasFocus) View.GONE else View.VISIBLE
        // 刷新按钮
        binding.btnInputRefresh.visibility = if (hasFocus || currentUrl.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Other IME actions return false so default handling continues; the search action is consumed
     * and logged through manual = true.
     */
    private fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        // 点击软键盘“搜索”
        if (i != EditorInfo.IME_ACTION_SEARCH) return false
        searchOrLoad(true)
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webView.settings) {
            // Passes the current agent, the "isWinUserAgent" extra (default false) and "initId"
            // (default 0) to spoofUserAgent. The result is also handed to viewModel.loadImages, so
            // images are fetched with the same agent.
            userAgentString = UserAgentSpoofer.INSTANCE.spoofUserAgent(userAgentString, intent.getBooleanExtra("isWinUserAgent", false), intent.getIntExtra("initId", 0))
            textZoom = 100
            javaScriptEnabled = true
            blockNetworkImage = false
            displayZoomControls = false
            //是否缩放至屏幕大小
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = true
            cacheMode = -1
            // On API 33 and above, this sets the process-wide default night mode and algorithmic
            // darkening from isDarkMode. On API 29 to 32, forceDark is used instead. Below 29,
            // neither is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                AppCompatDelegate.setDefaultNightMode(if (!isDarkMode) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES)
                isAlgorithmicDarkeningAllowed = isDarkMode // 保持与app浏览器背景相同的效果，深色为深色，浅色为浅色
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                forceDark = if (!isDarkMode) WebSettings.FORCE_DARK_OFF else WebSettings.FORCE_DARK_ON
            }
        }
        with(binding.webView) {
            openExternalLinks = false
            allowDownload = false
            // Transparent, so the layout's primaryColor shows behind the page.
            setBackgroundColor(0x0)
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
            // Every UWebView event is forwarded to onWebEvent with its varargs.
            eventListener = object : UWebView.WebViewEventListener {
                override fun onEvent(v: WebView, event: Int, vararg args: Any) {
                    onWebEvent(event, args)
                }
            }
            // Registered as "AndroidNativeApp", the name the injected scripts call; renaming
            // either side stops image collection.
            addJavascriptInterface(AndroidNativeApp {
                onImageReceived { imageUrls ->
                    viewModel.loadImages(imageUrls, binding.webView.settings.userAgentString)
                    Logger.log { "WebBrowser-------imageUrls: ${imageUrls.size}张图片" }
                    for (it in imageUrls) {
                        Logger.log { "WebBrowser-------imageUrl: $it" }
                    }
                }
            }, "AndroidNativeApp")
            // An empty "initUrl" loads nothing. In private mode the URL goes through
            // searchOrLoad(false), so bare text still becomes a URL or a search and no event is
            // logged. Non-private mode prefers the saved "SP_current_url", then "initLoginUrl",
            // then initUrl.
            val url = intent.getStringExtra("initUrl") ?: ""
            if (url.isNotEmpty()) {
                currentUrl = url
                if (isPrivateBrowser) {
                    binding.etInput.setText(url)
                    searchOrLoad(false)
                    // Posted, so it runs after the current setup pass, including the requestFocus
                    // in setupSearchInput, and leaves the field unfocused and masked.
                    binding.etInput.post { clearInputFocus() }
                } else {
                    var savedUrl = prefsProvider.getString("SP_current_url", "")
                    if (savedUrl.isNullOrEmpty()) {
                        savedUrl = intent.getStringExtra("initLoginUrl")
                        if (savedUrl.isNullOrEmpty()) savedUrl = currentUrl
                    }
                    binding.webView.loadUrl(savedUrl)
                }
            }
        }
    }

    private fun clearInputFocus() {
        // 清除输入框焦点
        binding.etInput.clearFocus()
    }

    /**
     * Event 0 is handled as page finished and 1 as page started. Event 2 carries an Int progress
     * in args[0], and 5 shows the error state; all other codes are only logged. Page callbacks are
     * posted to the root view, so they run in a later main-loop message.
     */
    private fun onWebEvent(event: Int, args: Array<out Any?>) {
        Logger.log {
            "WebBrowser-------1--$event  ${if (args.isNotEmpty()) args[0] else ""}    ${if (args.isNotEmpty() && args.size > 1) args[1] else ""}"
        }
        when (event) {
            // The empty tip hides 500 ms after a finish event, unless showErrorTip removes the
            // runnable first.
            0 -> {
                loading = false
                binding.root.post { onPageFinished(args) }
                // 延迟隐藏空视图
                mainHandler.postDelayed(hideEmptyTipRunnable, 500)
            }
            1 -> {
                loading = true
                binding.root.post { onPageStarted() }
                if (args.isNotEmpty() && args[0] != "about:blank") {
                    val url = args[0] as String
                    if (url == pageInfo.first) {
                        // 保存记录
                        var t = binding.webView.title
                        if (t?.trim().isNullOrEmpty()) t = URL(url).host
                        if (t == null) t = ""
                        pageInfo = Triple(url, t, binding.webView.favicon)
                        recordHistory(url, t, binding.webView.favicon)
                    }
                }
                // The script runs the same initial scan and then attaches a MutationObserver to
                // document.body with subtree enabled. Each added node is walked with an explicit
                // stack, and non-data img sources are reported per batch. Duplicates are dropped
                // only within one call, so later calls can send a URL again.
                binding.webView.evaluateJavascript(
                    """javascript:(function() {
    
            // 获取当前页面的所有图片并保存记录
    function initializeImages() {
        // 保存所有图片的记录
        let imageRecords = new Set();
        const images = document.querySelectorAll('img');
        images.forEach(img => {
            const newImageSrc = img.src;
            if (newImageSrc && !newImageSrc.startsWith('data:')) {
                if (!imageRecords.has(newImageSrc)) {
                    imageRecords.add(newImageSrc);
                }
            }
        });
    //    console.log('初始化的图片:', Array.from(imageRecords));
        notifyNewImage(imageRecords);
    }
    
    // 通知外部系统，传递新增的图片地址
    function notifyNewImage(imageRecords) {
        if (imageRecords.size === 0) {
            return
        }
        let result = Array.from(imageRecords).join("# #");
        AndroidNativeApp.receiveImages(result);
        console.log('通知外部系统: 新增图片', imageRecords);
        // 可以在这里做任何你需要的操作，例如发送到服务器、调用外部 API 等。
        // 例如：sendToServer(newImageSrc);
    }
        
    
    // 使用循环遍历节点及其子节点以查找 img 标签
    function checkForImages(node) {
        // 保存所有图片的记录
        let imageRecords = new Set();
        // 使用一个栈来模拟递归过程，初始时将当前节点放入栈中
        const stack = [node];
    
        // 迭代栈中的节点
        while (stack.length > 0) {
            const currentNode = stack.pop();
    
            // 检查当前节点是否是 img 标签
            if (currentNode.nodeName.toLowerCase() === 'img') {
                const newImageSrc = currentNode.src;
                if (newImageSrc && !newImageSrc.startsWith('data:')) {
                    if (!imageRecords.has(newImageSrc)) {
                        imageRecords.add(newImageSrc);
                        console.log('新增图片:', newImageSrc);
        //                notifyNewImage(newImageSrc);  // 通知外部
                    }
                }
            }
    
            // 将子节点加入栈中以继续处理
            if (currentNode.children && currentNode.children.length > 0) {
                Array.from(currentNode.children).forEach(child => stack.push(child));
            }
        }
        notifyNewImage(imageRecords);
    }
    
    // 监听 DOM 变化并保存新增的图片记录
    const observer = new MutationObserver(mutations => {
        mutations.forEach(mutation => {
            mutation.addedNodes.forEach(node => {
                // 使用循环遍历新增节点及其子节点
                checkForImages(node);
            });
        });
    });
    
    // 初始化时获取所有图片
    initializeImages();
    
    // 开始监听 DOM 的变化
    observer.observe(document.body, {
        childList: true,  // 监听直接子节点的增加或删除
        subtree: true     // 监听整个 DOM 树的变化
    });
})()
        """, null
                )
            }
            // Progress below 10 is shown as 10, so 4 displays 10. At 100 the bar hides and
            // onProgressComplete is posted. Each progress event also rescans the DOM for images.
            2 -> {
                // 加载进度
                val bar = binding.pb
                val pro = args[0] as Int
                if (pro == 100) {
                    binding.root.post { onProgressComplete() }
                }
                bar.progress = if (pro < 10) 10 else pro
                binding.pb.visibility = if (binding.pb.progress >= 100) View.GONE else View.VISIBLE
                binding.webView.evaluateJavascript(
                    """javascript:(function() {
    
            // 获取当前页面的所有图片并保存记录
    function initializeImages() {
        // 保存所有图片的记录
        let imageRecords = new Set();
        const images = document.querySelectorAll('img');
        images.forEach(img => {
            const newImageSrc = img.src;
            if (newImageSrc && !newImageSrc.startsWith('data:')) {
                if (!imageRecords.has(newImageSrc)) {
                    imageRecords.add(newImageSrc);
                }
            }
        });
    //    console.log('初始化的图片:', Array.from(imageRecords));
        notifyNewImage(imageRecords);
    }
    
    // 通知外部系统，传递新增的图片地址
    function notifyNewImage(imageRecords) {
        if (imageRecords.size === 0) {
            return
        }
        let result = Array.from(imageRecords).join("# #");
        AndroidNativeApp.receiveImages(result);
        console.log('通知外部系统: 新增图片', imageRecords);
        // 可以在这里做任何你需要的操作，例如发送到服务器、调用外部 API 等。
        // 例如：sendToServer(newImageSrc);
    }
        
    
    // 初始化时获取所有图片
    initializeImages();
            })()
            """, null
                )
            }

            5 -> {
                // 关闭图片列表
                if (binding.recycler.visibility == View.VISIBLE) {
                    // The list is closed through the same toggle handler, which restores the
                    // buttons and icons.
                    binding.btnImage.performClick()
                }
                // 清空页面内容
                binding.webView.loadUrl("javascript:document.body.innerHTML='';void(0);");
                // The body is blanked before the error tip is posted.
                binding.root.post { showErrorTip() }
            }
        }
    }

    /**
     * Resets the refresh icon for the active mode and updates navigation. It stops when there is
     * no URL or the URL is about:blank. Otherwise it puts the URL in the input, saves it to
     * "SP_current_url", records history and asks checkFavorite to refresh the collect icon.
     */
    private fun onPageFinished(args: Array<out Any?>) {
        binding.pb.visibility = View.GONE
        if (!isPrivateBrowser) binding.btnRefresh.setImageRes(R.drawable.ic_title_refresh)
        if (isPrivateBrowser) binding.btnInputRefresh.setImageRes(R.drawable.ic_refresh)
        updateNavButtons()
        if (args.isEmpty() || args[0] == "about:blank") return
        val url = args[0] as String
        // 更新地址栏
        binding.etInput.setText(url)
        // 保存当前地址
        prefsProvider.edit {
            putString("SP_current_url", url)
        }
        // 保存记录
        var t = binding.webView.title
        if (t?.trim().isNullOrEmpty()) t = URL(url).host
        if (t == null) t = ""
        // No favicon is stored here; the event 1 path records the WebView favicon.
        pageInfo = Triple(url, t, null)
        recordHistory(url, t, null)
        // 收藏状态
        checkFavorite(url) { favorite ->
            isFavorite = favorite
            updateCollectButton()
        }
    }

    /**
     * The private-mode icon becomes stop, which matches loading being true, so the next tap stops
     * the load.
     */
    private fun onPageStarted() {
        if (!isPrivateBrowser) binding.btnRefresh.setImageRes(R.drawable.ic_title_refresh)
        if (isPrivateBrowser) binding.btnInputRefresh.setImageRes(R.drawable.ic_stop)
        binding.pb.visibility = View.VISIBLE
        updateNavButtons()
        // 重置图片列表
        viewModel.clearImages()
    }

    private fun showErrorTip() {
        // Cancels any hide queued by event 0, so the error tip is not hidden 500 ms later.
        mainHandler.removeCallbacks(hideEmptyTipRunnable)
        binding.emptyTipLayout.visibility = View.VISIBLE
        binding.tvEmptyTip.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(binding.tvEmptyTip.context, emptyTipIcon),
            null,
            null
        )
        binding.tvEmptyTip.setText(R.string.web_load_failed)
    }

    private fun onProgressComplete() {
        // 更新按钮
        updateNavButtons()
    }

    private fun searchOrLoad(manual: Boolean) {
        // 获取搜索内容
        val searchContent = binding.etInput.text.toString()
            .trim { it <= ' ' }
        if (searchContent.isEmpty() || searchContent.equals("https://", ignoreCase = true) || searchContent.equals("http://", ignoreCase = true)) {
            // 没搜索内容 直接退出
            return
        }
        if (manual) logEvent("搜索")
        // Clearing focus runs onInputFocusChange. The lines below then set refresh to visible with
        // a stop icon, which the focus handler would hide while currentUrl is still empty on a
        // first search.
        binding.etInput.clearFocus()
        // 完成搜索后关闭输入
        binding.btnInputClear.visibility = View.GONE
        binding.vEtInputMask.visibility = View.VISIBLE
        binding.btnInputRefresh.visibility = View.VISIBLE
        binding.btnInputRefresh.setImageRes(R.drawable.ic_stop)

        var nextUrl = searchContent
        if (!nextUrl.contains("://")) {
            nextUrl = if (DialogUtils.isDomainName(nextUrl)) {
                "https://" + nextUrl.lowercase(Locale.getDefault())
            } else {
                "https://www.google.com/search?q=" + URLEncoder.encode(nextUrl, "UTF-8")
            }
        }

        currentUrl = nextUrl
        binding.webView.loadUrl(currentUrl)
    }

    private fun AppCompatImageButton.setImageRes(@DrawableRes resId: Int) {
        setImageResource(resId)
    }

    /**
     * The icon shows disabled while the image list is open; otherwise it follows isFavorite.
     */
    private fun updateCollectButton() {
        binding.btnCollect.setImageRes(
            if (binding.recycler.visibility == View.VISIBLE) R.drawable.ic_collect_disabled
            else
                if (isFavorite) R.drawable.ic_collected
                else R.drawable.ic_collect
        )
    }

    /**
     * Each arrow is enabled only when the list is closed and the WebView has history in that
     * direction.
     */
    private fun updateNavButtons() {
        binding.btnGoBack.setImageRes(
            if (binding.recycler.visibility != View.VISIBLE && binding.webView.canGoBack()) R.drawable.ic_go_back
            else R.drawable.ic_go_back_disabled
        )
        binding.btnGoForward.setImageRes(
            if (binding.recycler.visibility != View.VISIBLE && binding.webView.canGoForward()) R.drawable.ic_go_forward
            else R.drawable.ic_go_forward_disabled
        )
    }

    private fun updateTitleStyle() {
        // The count label turns blue with a matching shadow while the list is open, and uses
        // textColor otherwise.
        val show = binding.recycler.visibility == View.VISIBLE
        binding.tvImageCount.setShadowLayer(0.5f, 0f, 0f,
            if (show) Color.parseColor("#2178FF") else textColor
        )
        binding.tvImageCount.setTextColor(if (show) Color.parseColor("#2178FF") else textColor)
    }

    private fun hideEmptyTip() {
        binding.emptyTipLayout.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Walks back through WebView history before leaving the activity.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseActivity.applyStatusBarColor(this, true, primaryColor)
        // The binding must exist before any of the calls below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_browser)
        binding.etInput.setTextColor(textColor)
        binding.btnInputClear.setImageResource(homeIcon)
        // Pads the top bar by the status bar height so its content sits below the bar.
        binding.topBar.setPadding(0, statusBarHeight, 0, 0) // 安全区域
        binding.topBar.setBackgroundColor(primaryColor)
        binding.recycler.setBackgroundColor(primaryColor)
        binding.emptyTipLayout.setBackgroundColor(primaryColor)
        // A missing extra means private mode. The flag must be set before setupSearchInput and
        // setupWebView, which branch on it.
        isPrivateBrowser = intent.getBooleanExtra("isPrivateBrowser", true)
        setupSearchInput()
        setupToolbar()
        setupWebView()
        setupImageList()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only http and https data URIs load, with the scheme compared case-insensitively; all
        // other intents are ignored.
        val scheme = intent.data?.scheme?.lowercase(Locale.ROOT)
        if (scheme == "http" || scheme == "https") {
            intent.dataString?.also { binding.webView.loadUrl(it) }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The callback's Boolean becomes isFavorite and sets the collect icon.
     */
    abstract fun saveBookmark(
        url: String,
        title: String,
        favicon: Bitmap?,
        callback: (Boolean) -> Unit
    )

    /**
     * The callback's Boolean becomes isFavorite after each finished page.
     */
    abstract fun checkFavorite(url: String, callback: (Boolean) -> Unit)

    /**
     * Called from onPageFinished with a null favicon and from event 1 with the WebView favicon.
     */
    abstract fun recordHistory(url: String, title: String, favicon: Bitmap?)

    /**
     * Receives the ViewModel's LiveData itself rather than a copy of its value.
     */
    abstract fun onImageItemClick(item: ImageItem, position: Int, images: MutableLiveData<List<ImageItem>>)

    /**
     * Reports a tap on the browser's controls under the given event name.
     */
    abstract fun logEvent(name: String)

    /**
     * Painted on the status bar, top bar, recycler and empty tip.
     */
    abstract val primaryColor: Int

    /**
     * Used for the input text and for the image count while the list is closed.
     */
    abstract val textColor: Int

    /**
     * Set as the image of the input's clear button.
     */
    abstract val homeIcon: Int

    /**
     * Top drawable of the empty tip before any load error.
     */
    abstract val searchIcon: Int

    /**
     * Replaces searchIcon on the empty tip in showErrorTip.
     */
    abstract val emptyTipIcon: Int

    /**
     * Read in setupWebView to choose night mode and WebView darkening.
     */
    abstract val isDarkMode: Boolean
}
