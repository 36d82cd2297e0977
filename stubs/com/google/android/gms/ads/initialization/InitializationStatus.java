package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Stand-in for the AdMob SDK (play-services-ads), which no registry here serves.
 */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
