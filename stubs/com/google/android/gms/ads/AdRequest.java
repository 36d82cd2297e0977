package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK (play-services-ads), which no registry here serves: a request carries
 * nothing.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
