/*
 * Binds each album row through SimpleItemBaseBinding, loads its cover with Glide and shows a
 * selected or unselected icon from the album's isSelected flag. The click listener writes that
 * flag first and then redraws the row, so the icon set in bind follows the last tap.
 */
package com.rallevex.gallery.ui.transfer.adapter

import action.ItemAction
import album.model.AlbumModel
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import app.adapter.BaseItemAdapter
import app.adapter.IntruderItem
import app.adapter.ItemViewHolder
import app.databinding.SimpleItemBaseBinding
import app.gallery.MediaStoreUtil
import app.locale.onDebouncedClick
import app.settings.ThemeManager
import com.bumptech.glide.Glide
import com.rallevex.gallery.R

/**
 * Albums offered for Wi-Fi transfer. A tap flips the album's selection, redraws its row and
 * reports SELECTED with the album, whose isSelected already holds the new state.
 */
class TransferSelectAdapter(
    private val callback: (AlbumModel, Int, ItemAction) -> Unit
) : BaseItemAdapter<IntruderItem<AlbumModel>>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_transfer_select

    override fun createHolder(viewType: Int, view: View): ItemViewHolder = TransferSelectViewHolder(view)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener is set again on every bind and reads the position at tap time, so it stays
        // right after rows move. A null item ends the tap with no change.
        holder.itemView.onDebouncedClick {
            val current = holder.absoluteAdapterPosition
            val album = getItem(current)?.data ?: return@onDebouncedClick
            album.isSelected = !album.isSelected
            notifyItemChanged(current)
            callback(album, current, ItemAction.SELECTED)
        }
    }

    private class TransferSelectViewHolder(view: View) : ItemViewHolder(view) {
        private val binding: SimpleItemBaseBinding by lazy {
            // requireNotNull throws IllegalArgumentException with this message if the row's view
            // carries no data binding.
            requireNotNull(DataBindingUtil.bind<SimpleItemBaseBinding>(itemView)) { "cannot find the matched layout." }
        }

        override fun bind(data: Any?, position: Int, count: Int) {
            // The cast expects an IntruderItem wrapping an AlbumModel; anything else throws
            // ClassCastException.
            val album = (data as IntruderItem<*>).data as AlbumModel
            binding.setItem(album)
            binding.executePendingBindings()
            val context = binding.coverImage.context
            val placeholder = ThemeManager.getThemeResourceId(context, 35)
            // A missing cover loads the theme placeholder directly; an existing cover that fails
            // to load falls back to it through error().
            if (MediaStoreUtil.pathExists(album.cover, context)) {
                Glide.with(binding.coverImage).load(album.cover).error(placeholder).into(binding.coverImage)
            } else {
                Glide.with(binding.coverImage).load(placeholder).into(binding.coverImage)
            }
            binding.iconImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    if (album.isSelected) R.drawable.ic_select_icon else R.drawable.ic_unselect_icon
                )
            )
        }
    }
}
