/*
 * Holds an app name, four single string identifiers (app, splash, interstitial, banner, reward)
 * and a string-to-string map of native identifiers as one immutable value. The constructor rejects
 * null for every argument, so each field is non-null from then on. Only five fields have getters,
 * yet all seven take part in equals, hashCode and toString.
 */
package com.rallevex.ad;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ConfigMetaData {

    private final String appId;

    private final String bannerId;

    private final String interstitialId;

    /**
     * Kept exactly as passed in, with no copy made, so later changes the caller makes to this map
     * show through getNativeIds and affect equals and hashCode.
     */
    private final Map<String, String> nativeIds;

    private final String splashId;

    public ConfigMetaData(
            String appName,
            String appId,
            String splashId,
            String interstitialId,
            String bannerId,
            String rewardId,
            Map<String, String> nativeIds
    ) {
        // Each check throws NullPointerException naming the parameter, which is why hashCode can
        // call hashCode on every field without null tests.
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(splashId, "splashId");
        Intrinsics.checkNotNullParameter(interstitialId, "interstitialId");
        Intrinsics.checkNotNullParameter(bannerId, "bannerId");
        Intrinsics.checkNotNullParameter(rewardId, "rewardId");
        Intrinsics.checkNotNullParameter(nativeIds, "nativeIds");
        this.appName = appName;
        this.appId = appId;
        this.splashId = splashId;
        this.interstitialId = interstitialId;
        this.bannerId = bannerId;
        this.rewardId = rewardId;
        this.nativeIds = nativeIds;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getBannerId() {
        return this.bannerId;
    }

    public final String getInterstitialId() {
        return this.interstitialId;
    }

    /**
     * Returns the same map instance that was stored, so callers can change this object's contents
     * through it.
     */
    public final Map<String, String> getNativeIds() {
        return this.nativeIds;
    }

    public final String getSplashId() {
        return this.splashId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigMetaData)) {
            return false;
        }
        ConfigMetaData configMetaData = (ConfigMetaData) obj;
        // Two instances are equal only when all seven fields match, including appName and
        // rewardId, which cannot be read from outside.
        return Intrinsics.areEqual(this.appName, configMetaData.appName) &&
                Intrinsics.areEqual(this.appId, configMetaData.appId) &&
                Intrinsics.areEqual(this.splashId, configMetaData.splashId) &&
                Intrinsics.areEqual(this.interstitialId, configMetaData.interstitialId) &&
                Intrinsics.areEqual(this.bannerId, configMetaData.bannerId) &&
                Intrinsics.areEqual(this.rewardId, configMetaData.rewardId) &&
                Intrinsics.areEqual(this.nativeIds, configMetaData.nativeIds);
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 chain in field order, with int overflow wrapping silently;
        // for example, with just two fields hashing to 1 and 2 the result would be 1*31+2 = 33.
        return (((((((((((this.appName.hashCode() * 31) + this.appId.hashCode()) * 31) + this.splashId.hashCode()) * 31) + this.interstitialId.hashCode()) * 31) + this.bannerId.hashCode()) * 31) + this.rewardId.hashCode()) * 31) + this.nativeIds.hashCode();
    }

    public String toString() {
        return "ConfigMetaData(appName=" + this.appName + ", appId=" + this.appId + ", splashId=" + this.splashId + ", interstitialId=" + this.interstitialId + ", bannerId=" + this.bannerId + ", rewardId=" + this.rewardId + ", nativeIds=" + this.nativeIds + ")";
    }

    /**
     * Set only by the constructor and read only by equals, hashCode and toString.
     */
    private final String appName;

    /**
     * Like appName, it has no getter, so it only affects equality, hashing and the text form.
     */
    private final String rewardId;
}
