package com.rallevex.gallery.adapters

import androidx.recyclerview.widget.DiffUtil
import app.keypad.KeypadItem as ButtonItem

/** Items match by key; a changed item with the same key is rebound. */
class ButtonItemDiffCallback : DiffUtil.ItemCallback<ButtonItem>() {
    override fun areItemsTheSame(oldItem: ButtonItem, newItem: ButtonItem): Boolean = oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: ButtonItem, newItem: ButtonItem): Boolean = oldItem == newItem
}
