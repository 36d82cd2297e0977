package app.ad

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/**
 * A banner of one provider. bind hands the banner view to the caller once the owner is created;
 * setOnShow runs when the view is handed over and setOnClose when the owner is destroyed.
 */
abstract class BaseBannerAd {

    abstract fun bind(
        lifecycleOwner: LifecycleOwner,
        onViewRemoved: ((ViewGroup) -> Unit)?,
        block: (View) -> Unit
    )

    abstract fun setOnShow(block: () -> Unit)

    abstract fun setOnClose(block: () -> Unit)

    abstract fun destroy()
}
