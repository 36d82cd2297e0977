/*
 * Subclasses the AppLovin MAX app-open ad so that the listener last given to setListener can be
 * read back through getListener. Each call stores the listener in a field and then forwards it to
 * the SDK.
 */
package app.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAppOpenAd;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdWrapper extends MaxAppOpenAd {
    /**
     * Stays null until setListener is first called, so getListener returns null before that.
     */
    private MaxAdListener listener;

    public AppOpenAdWrapper(String splashId, Context context) {
        // Java requires the super call first, so the SDK gets both arguments before Intrinsics.checkNotNullParameter sees
        // them.
        super(splashId, context);
        Intrinsics.checkNotNullParameter(splashId, "splashId");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final MaxAdListener getListener() {
        return this.listener;
    }

    @Override
    public void setListener(MaxAdListener maxAdListener) {
        // The field is written before the super call, so if the SDK call throws, the getter still
        // reports the new listener.
        this.listener = maxAdListener;
        super.setListener(maxAdListener);
    }
}
