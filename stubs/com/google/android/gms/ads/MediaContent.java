package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK (play-services-ads), which no registry here serves.
 */
public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    VideoController getVideoController();

    float getDuration();
}
