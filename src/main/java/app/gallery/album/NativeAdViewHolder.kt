package app.gallery.album

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.ad.AdHolder
import app.adapter.ItemViewHolder
import com.rallevex.gallery.App
import com.rallevex.gallery.R

/**
 * Row that shows the native ad held in ad: the album page's ad unless another source is given. The
 * ad view goes into the row's ad_layout, or into the row itself when it has none; a row bound
 * while no ad view exists is left empty.
 */
class NativeAdViewHolder @JvmOverloads constructor(
    view: View,
    private val ad: LiveData<AdHolder?>? = null
) : ItemViewHolder(view) {

    override fun bind(data: Any?, position: Int, count: Int) {
        val container = itemView.findViewById<ViewGroup>(R.id.ad_layout) ?: itemView as ViewGroup
        val source = ad ?: App.get(itemView.context).adParameter.nativeAdInAlbumView
        val adView = source.value?.getAdView()
        if (adView == null) {
            container.removeAllViews()
            return
        }
        // A view has one parent, so the ad is moved here from the row that showed it before.
        if (adView.parent !== container) {
            (adView.parent as? ViewGroup)?.removeView(adView)
            container.removeAllViews()
            container.addView(adView)
        }
    }
}
