package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stand-in for the AdMob SDK (play-services-ads), which no registry here serves.
 */
public final class NativeAdOptions {
    /**
     * The options are only stored, with no getters and none of the named constants the SDK offers
     * for them.
     */
    private final VideoOptions videoOptions;
    private final int mediaAspectRatio;
    private final int adChoicesPlacement;

    private NativeAdOptions(VideoOptions videoOptions, int mediaAspectRatio, int adChoicesPlacement) {
        this.videoOptions = videoOptions;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private int mediaAspectRatio = 1;
        private int adChoicesPlacement = 1;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions, mediaAspectRatio, adChoicesPlacement);
        }
    }
}
