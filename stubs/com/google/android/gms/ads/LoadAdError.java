package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK (play-services-ads), which no registry here serves: every load ends with
 * this error, since no ad can be had here.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
