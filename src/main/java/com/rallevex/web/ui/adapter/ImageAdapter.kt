/*
 * Fills a RecyclerView with the page's images. Each row loads its address through Glide, sending
 * the user agent stored on the item. ImageDiff lets each new list update only the rows that
 * changed, and the click listener looks up the row's current position at the moment of the tap.
 */
package com.rallevex.web.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.http.UserAgentGlideUrl
import com.bumptech.glide.Glide
import com.rallevex.gallery.R

/**
 * Grid of the images found on the page. A tap hands the item and its position to onItemClick.
 */
class ImageAdapter(
    private val onItemClick: (ImageItem, Int) -> Unit
) : ListAdapter<ImageItem, ImageAdapter.ImageHolder>(ImageDiff()) {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.iv_image)!!
    }

    private class ImageDiff : DiffUtil.ItemCallback<ImageItem>() {
        /**
         * Rows are matched by address alone, so an item whose MIME type or user agent changes is
         * still the same row. areContentsTheSame then compares all three fields through data-class
         * equality.
         */
        override fun areItemsTheSame(oldItem: ImageItem, newItem: ImageItem) = oldItem.path == newItem.path

        override fun areContentsTheSame(oldItem: ImageItem, newItem: ImageItem) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.lib_browser_item_image_list, parent, false)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = getItem(position)
        // Glide ties the request to the ImageView, so a recycled holder's earlier load is replaced
        // by this one.
        Glide.with(holder.image)
            .load(UserAgentGlideUrl(item.path, item.userAgent))
            .into(holder.image)
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not captured at bind time, because later list
            // updates can move the row. NO_POSITION means the row is being removed or is not laid
            // out yet, and the tap is then ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick(getItem(pos), pos)
        }
    }
}
