package albumlist

import action.ItemAction
import album.model.AlbumModel
import android.view.View
import app.adapter.BaseItemAdapter
import app.adapter.IntruderItem
import app.adapter.ItemViewHolder
import app.gallery.album.NativeAdViewHolder
import app.locale.onDebouncedClick
import com.rallevex.gallery.App
import com.rallevex.gallery.R

/**
 * Album list of the home screen. Rows of view type 1 show the home native ad and take no clicks;
 * album rows report CLICK when tapped and MORM from their more button (album settings).
 */
class AlbumAdapter(
    private val callback: (AlbumModel, Int, ItemAction) -> Unit
) : BaseItemAdapter<IntruderItem<AlbumModel>>() {

    override fun getItemViewType(position: Int): Int = getItem(position)?.data?.viewType ?: 0

    override fun getLayoutId(viewType: Int): Int =
        if (viewType == 1) R.layout.item_album_native_ad else R.layout.item_album

    override fun createHolder(viewType: Int, view: View): ItemViewHolder =
        if (viewType == 1) {
            NativeAdViewHolder(view, App.get(view.context).adParameter.nativeAdInHomeView)
        } else {
            AlbumViewHolder(view)
        }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder !is AlbumViewHolder) return
        holder.itemView.onDebouncedClick { report(holder, ItemAction.CLICK) }
        holder.binding.button.onDebouncedClick { report(holder, ItemAction.MORM) }
    }

    // The position is read at click time; a row no longer in the list reports nothing.
    private fun report(holder: ItemViewHolder, action: ItemAction) {
        val position = holder.absoluteAdapterPosition
        val album = getItem(position)?.data ?: return
        callback(album, position, action)
    }
}
