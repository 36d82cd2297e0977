/*
 * Turns keypad items into button rows in a RecyclerView and reports taps on them.
 * onCreateViewHolder inflates each row and attaches a click listener. bind then stores the current
 * item in the row's root tag, and the listener reads that tag to pass the item to callback. Items
 * keyed "." appear blank and ignore taps.
 */
package com.rallevex.gallery.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ButtonItemBinding

import com.rallevex.gallery.R

import app.keypad.KeypadItem as ButtonItem

class ButtonItemAdapter(val callback: (View, ButtonItem) -> Unit) :
    ListAdapter<ButtonItem, RecyclerView.ViewHolder>(ButtonItemDiffCallback()) {

    class ButtonItemViewHolder(private val binding: ButtonItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ButtonItem) {
            // The click listener reads this tag, so it must be set before any tap. Rebinding a
            // recycled holder replaces it with the new item.
            binding.root.tag = data
            val button = binding.keyButton
            when(data.key) {
                "." -> {
                    // The drawable and the text are both cleared because a recycled holder may
                    // still show an icon or label from an earlier item.
                    button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    button.text = ""
                }
                "D" -> {
                    // The delete key gets an icon at the start edge and no label.
                    button.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(button.context, R.drawable.ic_delete), null, null, null)
                    button.text = ""
                }
                else -> {
                    button.text = data.key
                    button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    private val onClick = View.OnClickListener { v ->
        val item = v.tag as ButtonItem
        callback(v, item)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ButtonItemViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ButtonItemBinding.inflate(inflater, parent, false)
        val viewHolder = ButtonItemViewHolder(binding)
        // itemView is binding.root, so view.tag here is the item that bind stored.
        viewHolder.itemView.setOnClickListener { view: View ->
            val data = view.tag as ButtonItem
            // Keys equal to "." are placeholders, so taps on them never reach callback.
            if (data.key != ".") {
                callback(view, data)
            }
        }
        return viewHolder
    }
}
