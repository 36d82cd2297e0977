package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the AdMob SDK (play-services-ads), which no registry here serves.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
