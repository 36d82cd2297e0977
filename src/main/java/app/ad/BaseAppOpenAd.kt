package app.ad

import android.app.Activity

/**
 * A loaded open-app (splash) ad of one provider.
 */
abstract class BaseAppOpenAd {

    abstract fun show(activity: Activity, callback: AdShowCallback)
}
