package albumlist

import album.model.AlbumModel
import android.view.View
import androidx.databinding.DataBindingUtil
import app.adapter.IntruderItem
import app.adapter.ItemViewHolder
import app.databinding.ItemBaseBinding
import app.gallery.MediaStoreUtil
import app.settings.ThemeManager
import com.bumptech.glide.Glide

/**
 * Album row: name and file count come from the binding; the cover is loaded here, with the themed
 * placeholder for an album whose cover file is gone.
 */
class AlbumViewHolder(view: View) : ItemViewHolder(view) {

    val binding: ItemBaseBinding by lazy {
        requireNotNull(DataBindingUtil.bind<ItemBaseBinding>(itemView)) { "cannot find the matched layout." }
    }

    override fun bind(data: Any?, position: Int, count: Int) {
        val album = (data as IntruderItem<*>).data as AlbumModel
        binding.setItemViewModel(album)
        binding.executePendingBindings()
        val context = binding.imageView.context
        val placeholder = ThemeManager.getThemeResourceId(context, 35)
        if (MediaStoreUtil.pathExists(album.cover, context)) {
            Glide.with(binding.imageView).load(album.cover).error(placeholder).into(binding.imageView)
        } else {
            Glide.with(binding.imageView).load(placeholder).into(binding.imageView)
        }
    }
}
