package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK (play-services-ads), which no registry here serves.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
