package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one list row. BaseItemAdapter binds it with the item at its position, that position and
 * the item count.
 */
abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: Any?, position: Int, count: Int)
}
