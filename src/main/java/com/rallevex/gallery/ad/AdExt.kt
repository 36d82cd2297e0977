/*
 * Replaces whatever the FrameLayout holds with a single banner view that wraps its content, is
 * centred, and is offset by the given margins, which default to zero.
 */
package com.rallevex.gallery.ad

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

fun FrameLayout.layoutBannerAd(
    banner: View,
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    removeAllViews()
    val params = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    params.setMargins(left, top, right, bottom)
    params.gravity = Gravity.CENTER
    banner.layoutParams = params
    addView(banner)
}
