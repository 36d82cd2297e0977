// Stands in for the AppLovin MAX SDK: its ad servers cannot be reached from here, so no ad ever fills.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxNoFill;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxNoFill.post(adUnitId, error -> {
            if (listener != null) listener.onNativeAdLoadFailed(adUnitId, error);
        });
    }

    public void loadAd(MaxNativeAdView view) {
        loadAd();
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
