/*
 * Converts the generic NativeAdOption into plain integer and boolean values for the AdMob native
 * path, turning the two enums into numbers and copying the video flags unchanged.
 */
package com.rallevex.ad.impl.admob

import app.ad.AdChoicesPlacement
import app.ad.AdOrientation
import app.ad.NativeAdOption

data class AdmobNativeAdOption(
    val ratio: Int,
    val needVideo: Boolean,
    val videoStartMuted: Boolean,
    val adChoicesPlacement: Int
) {

    override fun toString(): String {
        return "AdmobNativeAdOption(ratio=$ratio, needVideo=$needVideo, videoStartMuted=$videoStartMuted, adChoicesPlacement=$adChoicesPlacement)"
    }

    companion object {
        // Maps the generic option onto the AdMob native ad option values
        fun fromOption(option: NativeAdOption): AdmobNativeAdOption {
            // Each when expression lists its values without an else branch, so adding a new value
            // to AdOrientation or AdChoicesPlacement stops compilation until it is mapped here;
            // for example, PORTRAIT with TOP_RIGHT gives ratio 3 and adChoicesPlacement 1.
            return AdmobNativeAdOption(
                ratio = when (option.ratio) {
                    AdOrientation.LANDSCAPE -> 2
                    AdOrientation.PORTRAIT -> 3
                    AdOrientation.SQUARE -> 4
                    AdOrientation.ANY -> 1
                },
                needVideo = option.needVideo,
                videoStartMuted = option.videoStartMuted,
                adChoicesPlacement = when (option.adChoicesPlacement) {
                    AdChoicesPlacement.TOP_LEFT -> 0
                    AdChoicesPlacement.TOP_RIGHT -> 1
                    AdChoicesPlacement.BOTTOM_RIGHT -> 2
                    AdChoicesPlacement.BOTTOM_LEFT -> 3
                }
            )
        }
    }
}
