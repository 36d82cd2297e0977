/*
 * Extends the AppLovin MAX interstitial ad so that the listener handed to setListener stays
 * readable through getListener. Each set is recorded in a local field and then forwarded
 * unchanged, null included, to the superclass.
 */
package app.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdWrapper extends MaxInterstitialAd {
    /**
     * Null until the first setListener call; afterwards it holds the most recent argument.
     */
    private MaxAdListener listener;

    public InterstitialAdWrapper(String adId, Context context) {
        // Java requires the super call first, so the SDK gets both arguments before Intrinsics.checkNotNullParameter sees
        // them.
        super(adId, context);
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final MaxAdListener getListener() {
        return this.listener;
    }

    @Override
    public void setListener(MaxAdListener maxAdListener) {
        // Storing first means the recorded listener already reflects this call even if
        // super.setListener fails.
        this.listener = maxAdListener;
        super.setListener(maxAdListener);
    }
}
