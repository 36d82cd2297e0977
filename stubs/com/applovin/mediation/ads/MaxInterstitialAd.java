// Stands in for the AppLovin MAX SDK: its ad servers cannot be reached from here, so no ad ever fills.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxNoFill;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxNoFill.post(adUnitId, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    /** Never loaded, so there is nothing to show. */
    public void showAd(Activity activity) {
    }
}
