package com.rallevex.gallery.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.albumfile.ProgressDialog
import com.rallevex.media.preview.MediaPagerAdapter
import app.ad.AdManager
import app.ad.AdResult
import app.ui.widget.MessageBanner
import app.crypto.BillingManager
import app.adapter.IntruderItem
import app.media2.MediaItem2
import app.player.ui.PreviewConfig
import app.settings.ThemeManager
import app.analytics.AppPageTracker
import app.locale.Analytics
import app.locale.onDebouncedClick as clickWithDebounce
import java.io.File

class WebImageDetailActivity : WebImageDetailInjectActivity() {

    private val saveViewModel: WebImageSaveViewModel by viewModels()
    private lateinit var btnShare: View
    private lateinit var btnExport: MaterialButton
    private lateinit var btnDetail: View
    private lateinit var btnMove: View
    private lateinit var btnDelete: View

    override fun getPageName(): String =
        "私人浏览器-图片预览页"

    override fun shouldFinishOnStart(): Boolean = true

    override fun onBeforeFinish() {
        buriedPoint("返回")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        buriedPoint("返回")
    }

    override fun defaultPageName(): String {
        return "webBrowserImagePreview"
    }

    override fun createPreviewConfig(): PreviewConfig {
        return PreviewConfig(
            useHdImagePreview = false,
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        appContext.vipStateLiveData?.observe(this) { list ->
            val list1 = list!!.map {
                // Items are wrapped as IntruderItem around MediaItem2 because currentItemOf
                // unwraps exactly that shape.
                IntruderItem(
                    MediaItem2(
                        path = it.path,
                        mimeType = it.mimeType
                    )
                )
            }
            showItems(list1)
        }
    }

    private val layoutRes: Int = R.layout.activity_media_preview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        btnShare = findViewById(R.id.btn_share)
        btnMove = findViewById(R.id.btn_move)
        btnExport = findViewById(R.id.btn_export)
        btnDetail = findViewById(R.id.btn_detail)
        btnDelete = findViewById(R.id.btn_delete)
        btnExport.text = getString(R.string.save)
        btnExport.setIconResource(R.drawable.ic_album_file_preview_save)


        // Only share and export apply to web images.
        btnMove.visibility = View.GONE
        btnDetail.visibility = View.GONE
        btnDelete.visibility = View.GONE

        btnShare.clickWithDebounce {
            buriedPoint("分享")
            val item = currentItemOf() ?: return@clickWithDebounce
            binding.progressBar.visibility = View.VISIBLE
            saveViewModel.shareImage(
                item,
                {},
                { cachePath ->
                    binding.progressBar.visibility = View.GONE
                    // An empty cache path means the share failed, so a banner is shown and no
                    // chooser is opened.
                    if (cachePath.isEmpty()) {
                        val content = getString(R.string.share_failed)
                        MessageBanner.show(
                            content, binding.content,
                            themeId = with(ThemeManager) {
                                this@WebImageDetailActivity.getMessageBannerThemeResId(43)
                            }
                        )
                        return@shareImage
                    }

                    // The authority is the package name plus ".fileprovider"; getUriForFile throws
                    // if no provider with that authority is declared.
                    val uri = FileProvider.getUriForFile(
                        this@WebImageDetailActivity,
                        "${applicationContext.packageName}.fileprovider",
                        File(cachePath)
                    )
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "image/*"
                    sendIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        uri
                    )

                    val context: Context = this@WebImageDetailActivity
                    context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.app_name)))
                })
        }

        btnExport.clickWithDebounce {
            buriedPoint("导出")
            val item = currentItemOf() ?: return@clickWithDebounce
            // The ad is requested before the save starts and does not wait for its result.
            showInterstitialAd()
            val dialog = ProgressDialog.newInstance(
                this@WebImageDetailActivity,
                "弹窗-文件导出中"
            )
            dialog.show()
            // The dialog runs the action it is handed when it is dismissed
            saveViewModel.insertFile(item, { dialog.addDismissAction(it) }) {
                onProgress {
                    // The progress fraction runs 0..1 and the dialog is scaled to 10000, so 0.4567
                    // gives 4567 and the label "45.67%".
                    dialog.setProgress((10000 * it).toLong(),
                        getString(R.string.saving, "%.02f%%".format(it * 100)))
                }
                onComplete {
                    dialog.dismiss()
                    MessageBanner.show(
                        getString(
                            if (it) R.string.web_image_save_success else R.string.save_failed
                        ),
                        binding.content,
                        themeId = with(ThemeManager) {
                            this@WebImageDetailActivity.getMessageBannerThemeResId(43)
                        }
                    )
                }
            }
        }
    }

    private fun currentItemOf(): MediaItem2? {
        return runCatching {
            // Any mismatch gives null instead of throwing, so a click with nothing valid selected
            // does nothing: a different adapter, an index out of range, or an item that is not an
            // IntruderItem wrapping a MediaItem2.
            val data = (binding.viewPager.adapter as MediaPagerAdapter).items[initialIndex]
            (data as IntruderItem<*>).media as MediaItem2
        }.getOrNull()
    }
    private fun showInterstitialAd() {
        // VIP users never see the interstitial.
        if (BillingManager.isVip()) return
        val tag = "广告-浏览器图片保存"
        AppPageTracker.setAdTag(this, tag)
        AdManager.showInterstitial(
            this, "WebImageSave", 0, 0,
            listenerShowing = {
                if (it) {
                    Analytics.logEvent(
                        this,
                        "AdInterstitialAdShow",
                        "浏览器图片保存"
                    )
                }
            },
            listenerResult = {
                if (it == AdResult.ShowSucceed) {
                    // Usage is recorded only when the ad was actually shown.
                    App.get(this).appContext.record(this)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers are removed before the images are cleared, because the observer force-unwraps
        // the list and would throw if the null were delivered to it.
        appContext.vipStateLiveData?.removeObservers(this)

        appContext.vipStateLiveData = null
    }

    override fun onControlsVisibilityChanged(visible: Boolean) {
        // Only share and export follow the controls, so the hidden buttons stay gone.
        btnShare.isVisible = visible
        btnExport.isVisible = visible
    }
}
