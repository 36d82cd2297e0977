package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * List adapter whose rows are inflated from getLayoutId and wrapped by createHolder. Items count
 * as the same when equal. getItem gives null for a position outside the current list.
 */
abstract class BaseItemAdapter<T> : ListAdapter<T, ItemViewHolder>(EqualItems as DiffUtil.ItemCallback<T>) {

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun createHolder(viewType: Int, view: View): ItemViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return createHolder(viewType, view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position), position, itemCount)
    }

    override fun getItem(position: Int): T? = currentList.getOrNull(position)

    private object EqualItems : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
