// Stands in for the AppLovin MAX SDK: its ad servers cannot be reached from here, so no ad ever fills.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/** The error every load ends with here: MAX's "no fill" (204), reported on the main thread. */
public final class MaxNoFill implements MaxError {
    public static final int NO_FILL = 204;
    private final String adUnitId;

    private MaxNoFill(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Posts [report] with the no-fill error for [adUnitId]. */
    public static void post(String adUnitId, java.util.function.Consumer<MaxError> report) {
        new Handler(Looper.getMainLooper()).post(() -> report.accept(new MaxNoFill(adUnitId)));
    }

    @Override
    public int getCode() {
        return NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No fill for " + adUnitId + ": the AppLovin ad servers cannot be reached here";
    }

    @Override
    public Object getWaterfall() {
        return null;
    }

    @Override
    public String getAdLoadFailureInfo() {
        return getMessage();
    }
}
