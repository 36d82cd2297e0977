/*
 * Requests native ads for four placements (home, album, pop-ups and image preview), each only when
 * its flag on the App's adParameter is set. Every request goes through AdManager.loadNative with a
 * placement key, a layout picked by AdManager.isAppType5, and callbacks that log clicks and shows
 * to Analytics as "key-Video", "key-Image" or "key-Ad". When a shown ad is non-null, its nativeAd
 * is written into the placement's holder on adParameter. Album, pop-up and preview loads are
 * skipped while their holder already reports isLoaded. The home load has no such check and reports
 * back through a callback.
 */
package com.rallevex.gallery.ad

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ad.AdClickType
import app.ad.AdManager
import app.ad.AdOrientation
import app.ad.NativeAdOption
import app.branding.AppInfo
import app.locale.Analytics
import com.rallevex.gallery.App
import com.rallevex.gallery.R

/**
 * The context parameter is typed as Context, but every loader casts it to App, so a Context that
 * is not an App instance throws ClassCastException on the first call.
 */
class NativeAdManager(val context: Context) {

    /**
     * Requests the home ad on every call, with no check for an already loaded one. The callback
     * runs only after a non-null ad has been shown and stored, so it never runs if the flag is
     * off, the load fails or the ad is null.
     */
    fun loadAdNativeInHome(callback: () -> Unit) {
        (context as App).apply {
            if (adParameter.nativeAdInHome) {
                // Release builds always preload; debug builds preload about half of the time
                val nativeAdOption = NativeAdOption(
                    needVideo = AppInfo.isDebug().not() || System.currentTimeMillis() % 2 == 0L
                )
                // needVideo is true in non-debug builds. In debug builds it depends on the clock:
                // a millisecond count ending in 4 gives true, and one ending in 3 gives false.
                AdManager.loadNative(
                    key = "nativeAdInHome",
                    option = nativeAdOption,
                    context = context,
                    layoutRes = if (AdManager.isAppType5()) {
                        R.layout.native_applovin_ad_item_album_content
                    } else {
                        R.layout.native_ad_item_album_content
                    },
                    clickCallback = { type ->
                        if (type == AdClickType.ImageAdClick || type == AdClickType.VideoAdClick
                            || type == AdClickType.AdClick
                        ) {
                            // Only the three listed click types are logged, and any other
                            // AdClickType is ignored. The label is the placement key plus a
                            // suffix: VideoAdClick gives "nativeAdInHome-Video" and AdClick gives
                            // "nativeAdInHome-Ad".
                            val stringBuilder = StringBuilder()
                            stringBuilder.append("nativeAdInHome")
                            stringBuilder.append("-")
                            stringBuilder.append(
                                if (type == AdClickType.VideoAdClick) {
                                    "Video"
                                } else if (type == AdClickType.ImageAdClick) {
                                    "Image"
                                } else "Ad"
                            )
                            Analytics.logEvent(
                                context,
                                "AdNativeAdClick",
                                stringBuilder.toString()
                            )
                        }
                    },
                    showCallback = { _, ad, _ ->
                        if (ad != null) {
                            // hasVideo is compared with true and false explicitly because it may
                            // be null. True gives "-Video", false gives "-Image", and null falls
                            // through to "-Ad". Show events use the same label scheme as clicks
                            // under the event name "AdNativeAdShow".
                            val stringBuilder = StringBuilder()
                            stringBuilder.append("nativeAdInHome")
                            stringBuilder.append("-")
                            stringBuilder.append(
                                if (ad.hasVideo == true) {
                                    "Video"
                                } else if (ad.hasVideo == false) {
                                    "Image"
                                } else "Ad"
                            )
                            Analytics.logEvent(
                                context,
                                "AdNativeAdShow",
                                stringBuilder.toString()
                            )
                            // Stored with a direct value assignment, as in the album loader. The
                            // pop-up and preview loaders use postValue instead.
                            adParameter.nativeAdInHomeView.value = ad.nativeAd
                            // Invoked after the holder is written, so the callback can read the
                            // new ad from nativeAdInHomeView.
                            callback.invoke()
                        }
                    }
                )
            }
        }
    }

    /**
     * Unlike the home loader, this takes no callback. Callers see the result only through
     * nativeAdInAlbumView.
     */
    fun loadNativeAdInAlbumView() {
        (context as App).apply {
            if (adParameter.nativeAdInAlbum) {
                // An ad whose isLoaded is true leaves this call with nothing to do, so repeated
                // calls reuse it. A null holder value, or an isLoaded of false or null, sends a
                // new request.
                if (adParameter.nativeAdInAlbumView.value?.isLoaded == true) {

                } else {
                    // needVideo is fixed to false here, without the debug-build clock check used
                    // by the other placements.
                    AdManager.loadNative(
                        key = "nativeAdInAlbum",
                        option = NativeAdOption(needVideo = false),
                        context = context,
                        layoutRes = if (AdManager.isAppType5()) {
                            R.layout.native_applovin_ad_item_album_file_content
                        } else {
                            R.layout.native_ad_item_album_file_content
                        },
                        clickCallback = { type ->
                            if (type == AdClickType.ImageAdClick || type == AdClickType.VideoAdClick
                                || type == AdClickType.AdClick
                            ) {
                                val stringBuilder = StringBuilder()
                                stringBuilder.append("nativeAdInAlbum")
                                stringBuilder.append("-")
                                stringBuilder.append(
                                    if (type == AdClickType.VideoAdClick) {
                                        "Video"
                                    } else if (type == AdClickType.ImageAdClick) {
                                        "Image"
                                    } else "Ad"
                                )
                                Analytics.logEvent(
                                    context,
                                    "AdNativeAdClick",
                                    stringBuilder.toString()
                                )
                            }
                        },
                        showCallback = { _, ad, _ ->
                            if (ad != null) {
                                val stringBuilder = StringBuilder()
                                stringBuilder.append("nativeAdInAlbum")
                                stringBuilder.append("-")
                                stringBuilder.append(
                                    if (ad.hasVideo == true) {
                                        "Video"
                                    } else if (ad.hasVideo == false) {
                                        "Image"
                                    } else "Ad"
                                )
                                Analytics.logEvent(
                                    context,
                                    "AdNativeAdShow",
                                    stringBuilder.toString()
                                )
                                // Only a non-null ad replaces the stored value, so a null ad
                                // leaves the previous holder value in place.
                                adParameter.nativeAdInAlbumView.value = ad.nativeAd
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * This is the only loader that passes a LifecycleOwner to AdManager.loadNative. It also marks
     * a pop-up as showing before the request is issued.
     */
    fun loadNativeAdInPopUpsView(lifecycleOwner: LifecycleOwner) {
        (context as App).apply {
            if (adParameter.nativeAdInPopUps) {
                if (adParameter.nativeAdInPopUpsView.value?.isLoaded == true) {

                } else {
                    // Set before the request so the flag is already true while the load is in
                    // flight. Within this method only errorCallback clears it, and a successful
                    // show leaves it true.
                    appContext.isPopUpShowing = true
                    // ratio is LANDSCAPE when nativeAdMainHorizontal is set and ANY otherwise.
                    // needVideo follows the same debug-build clock rule as the home load.
                    val nativeAdOption = NativeAdOption(
                        ratio = if (adParameter.nativeAdMainHorizontal) {
                            AdOrientation.LANDSCAPE
                        } else AdOrientation.ANY,
                        needVideo = AppInfo.isDebug().not()
                                || System.currentTimeMillis() % 2 == 0L,
                        idType = "medium",
                        isManual = false
                    )
                    AdManager.loadNative(
                        key = "nativeAdInPopUps",
                        option = nativeAdOption,
                        context = context,
                        layoutRes = if (AdManager.isAppType5()) {
                            // When AdManager.isAppType5 is true, this placement passes 0 as
                            // layoutRes, as the preview loader does, instead of a layout resource.
                            0
                        } else {
                            R.layout.native_ad_import_succed_banner
                        },
                        lifecycleOwner = lifecycleOwner,
                        errorCallback = { key, _ ->
                            if (key == "nativeAdInPopUps") {
                                // Because of the key check, only errors reported for
                                // "nativeAdInPopUps" clear the flag. An error under any other key
                                // leaves isPopUpShowing unchanged.
                                appContext.isPopUpShowing = false
                            }
                        },
                        clickCallback = { type ->
                            if (type == AdClickType.ImageAdClick || type == AdClickType.VideoAdClick
                                || type == AdClickType.AdClick
                            ) {
                                val stringBuilder = StringBuilder()
                                stringBuilder.append("nativeAdInPopUps")
                                stringBuilder.append("-")
                                stringBuilder.append(
                                    if (type == AdClickType.VideoAdClick) {
                                        "Video"
                                    } else if (type == AdClickType.ImageAdClick) {
                                        "Image"
                                    } else "Ad"
                                )
                                Analytics.logEvent(
                                    context,
                                    "AdNativeAdClick",
                                    stringBuilder.toString()
                                )
                            }
                        },
                        showCallback = { _, ad, _ ->
                            if (ad != null) {
                                val stringBuilder = StringBuilder()
                                stringBuilder.append("nativeAdInPopUps")
                                stringBuilder.append("-")
                                stringBuilder.append(
                                    if (ad.hasVideo == true) {
                                        "Video"
                                    } else if (ad.hasVideo == false) {
                                        "Image"
                                    } else "Ad"
                                )
                                Analytics.logEvent(
                                    context,
                                    "AdNativeAdShow",
                                    stringBuilder.toString()
                                )
                                // postValue is used here instead of the direct assignment used in
                                // the home and album loaders.
                                adParameter.nativeAdInPopUpsView.postValue(ad.nativeAd)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Uses the same skip check as the pop-up loader, but sets no isPopUpShowing flag, passes no
     * LifecycleOwner and has no errorCallback, so a failed load leaves nothing to reset.
     */
    fun loadNativeAdInPreviewImageView() {
        (context as App).apply {
            if (adParameter.nativeAdInPreviewImage) {
                if (adParameter.nativeAdInPreviewImageView.value?.isLoaded == true) {

                } else {
                    // Uses the same option values as the pop-up placement: LANDSCAPE or ANY from
                    // nativeAdMainHorizontal, a clock-dependent needVideo in debug builds, idType
                    // "medium" and isManual false.
                    val nativeAdOption = NativeAdOption(
                        ratio = if (adParameter.nativeAdMainHorizontal) {
                            AdOrientation.LANDSCAPE
                        } else AdOrientation.ANY,
                        needVideo = AppInfo.isDebug().not()
                                || System.currentTimeMillis() % 2 == 0L,
                        idType = "medium",
                        isManual = false
                    )
                    AdManager.loadNative(
                        key = "nativeAdInPreviewImage",
                        option = nativeAdOption,
                        context = context,
                        layoutRes = if (AdManager.isAppType5()) {
                            0
                        } else {
                            R.layout.native_ad_media_preview
                        },
                        clickCallback = { type ->
                            if (type == AdClickType.ImageAdClick || type == AdClickType.VideoAdClick
                                || type == AdClickType.AdClick
                            ) {
                                val stringBuilder = StringBuilder()
                                stringBuilder.append("nativeAdInPreviewImage")
                                stringBuilder.append("-")
                                stringBuilder.append(
                                    if (type == AdClickType.VideoAdClick) {
                                        "Video"
                                    } else if (type == AdClickType.ImageAdClick) {
                                        "Image"
                                    } else "Ad"
                                )
                                Analytics.logEvent(
                                    context,
                                    "AdNativeAdClick",
                                    stringBuilder.toString()
                                )
                            }
                        },
                        showCallback = { _, ad, _ ->
                            if (ad != null) {
                                val stringBuilder = StringBuilder()
                                stringBuilder.append("nativeAdInPreviewImage")
                                stringBuilder.append("-")
                                stringBuilder.append(
                                    if (ad.hasVideo == true) {
                                        "Video"
                                    } else if (ad.hasVideo == false) {
                                        "Image"
                                    } else "Ad"
                                )
                                Analytics.logEvent(
                                    context,
                                    "AdNativeAdShow",
                                    stringBuilder.toString()
                                )
                                // As with the pop-ups, the value is stored through postValue. The
                                // holder's isLoaded then decides whether the next call issues
                                // another request.
                                adParameter.nativeAdInPreviewImageView.postValue(ad.nativeAd)
                            }
                        }
                    )
                }
            }
        }
    }
}
