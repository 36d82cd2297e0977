package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the AdMob SDK (play-services-ads), which no registry here serves: there are never any
 * mediation adapters.
 */
public abstract class AdapterStatus {
}
