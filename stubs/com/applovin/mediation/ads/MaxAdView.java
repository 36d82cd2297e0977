// Stands in for the AppLovin MAX SDK: its ad servers cannot be reached from here, so no ad ever fills.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxNoFill;

/** A banner view that stays empty. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxNoFill.post(adUnitId, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        listener = null;
    }
}
