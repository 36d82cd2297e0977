/*
 * Shows a list of purchasable SKU rows in a RecyclerView, choosing between two row layouts by each
 * item's viewType and tracking one selected row by adapter position. onCreateViewHolder picks the
 * holder type, and onBindViewHolder binds the row and wires its action button. A click stores the
 * position in selectedPosition, redraws every row and then reports the item and position to the
 * callback. Both holders read selectedPosition back through bindingAdapter to style the selected
 * row, so it has to be set before the redraw.
 */
package app.vip.sku

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemVipSkuBinding
import app.databinding.VipSkuItemBinding
import app.locale.ContextUtils
import app.locale.onDebouncedClick as onClickDebounced
import app.settings.ThemeManager
import com.google.android.material.button.MaterialButton
import com.rallevex.gallery.App
import com.rallevex.gallery.ui.vip.SkuItem

class VipSkuAdapter(private val callback: (SkuItem, Int) -> Unit) :
    ListAdapter<SkuItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * -1 means nothing is selected. The adapter sets it only on a button click and never resets it
     * when a new list arrives, which is why selectedItem bounds-checks it.
     */
    var selectedPosition = -1

    /**
     * Returns null when no row is selected or the stored position no longer fits the list; for
     * example, selectedPosition 3 with itemCount 3 gives null.
     */
    val selectedItem: SkuItem?
        get() = if (selectedPosition > -1 && selectedPosition < itemCount) {
            getItem(selectedPosition)
        } else {
            null
        }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 2 gets the compact layout; every other value falls back to the full
        // SkuViewHolder layout.
        return if (viewType == 2) {
            val binding = VipSkuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CompactSkuViewHolder(binding)
        } else {
            val binding = ItemVipSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SkuViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type exposes a different action button, but both get the same click handling
        // below.
        val btn: MaterialButton = if (holder is CompactSkuViewHolder) {
            holder.bind(getItem(position), position, itemCount)
            holder.binding.btnSelect
        } else {
            (holder as SkuViewHolder).bind(getItem(position), position, itemCount)
            (holder as SkuViewHolder).binding.btnBuy
        }

        // The position is kept on the button's tag and read back at click time, so a recycled view
        // always uses the position from its latest bind.
        btn.tag = position
        btn.onClickDebounced { v ->
            val pos = v.tag as Int
            // Skips clicks whose tag no longer fits the current list.
            if (pos > -1 && pos < itemCount) {
                selectedPosition = pos
                // A full refresh rebinds both the old and the new selection so their styling
                // changes; the callback runs only after selectedPosition is updated.
                notifyDataSetChanged()
                callback(getItem(pos), pos)
            }
        }
    }

    private class SkuViewHolder(val binding: ItemVipSkuBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SkuItem, position: Int, count: Int) {
            val adapter = bindingAdapter
            // If bindingAdapter is not a VipSkuAdapter, selection styling is skipped and the views
            // keep their previous colors and alpha.
            if (adapter is VipSkuAdapter) {
                val selected = position == adapter.selectedPosition
                binding.setSelected(selected)
                // These defaults apply to the selected row; the unselected branches replace them
                // from the theme.
                var textColor = Color.parseColor("#492F02")
                var secondaryColor = Color.parseColor("#9B8355")
                var alpha = 1.0f

                // Shaders are cleared on every bind because a recycled view may still carry the
                // gradient from an earlier yearly row.
                binding.tvTitle2.paint.shader = null
                binding.tvDescription.paint.shader = null

                if (!selected) {
                    // The unselected yearly SKU gets its own text and badge colors, while other
                    // unselected rows keep the default badge color and take a themed icon alpha.
                    if (data.sku == "com.gallery.year1") {
                        textColor = ThemeManager.getThemeColor(itemView.context, 65)
                        secondaryColor = ThemeManager.getThemeColor(itemView.context, 72)
                        val appIns = itemView.context.applicationContext as App
                        val full = appIns.appContext
                        if (full.storageHelper.isDarkTheme) {
                            // Gold gradient on the yearly plan's title and description
                            val textPaint: TextPaint = binding.tvTitle2.paint
                            val textPaint2: TextPaint = binding.tvDescription.paint
                            val shader = Shader.TileMode.CLAMP
                            // The gradient spans the first 50dp of the text horizontally, and
                            // CLAMP holds the end color beyond that width.
                            val linearGradient = LinearGradient(
                                0f, 0f,
                                ContextUtils.dpToPx(itemView.context, 50),
                                0f,
                                intArrayOf(Color.parseColor("#FFF1D5"), Color.parseColor("#F0CC8E")),
                                null,
                                shader
                            )
                            textPaint.shader = linearGradient
                            textPaint2.shader = linearGradient
                        }
                    } else {
                        textColor = ThemeManager.getThemeColor(itemView.context, 64)
                        alpha = ThemeManager.getThemeFloat(itemView.context, 75)
                    }
                }

                binding.tvTitle2.setTextColor(textColor)
                binding.tvDescription.setTextColor(textColor)
                binding.tvPrice2.setTextColor(textColor)
                binding.tvBadge.setTextColor(secondaryColor)
                binding.ivIcon.setAlpha(alpha)
            }
            binding.setSkuItem(data)
            // Applies the bound values immediately so the row is correct before layout rather than
            // on the next frame.
            binding.executePendingBindings()
        }
    }

    // getRoot(): the binding's own field "root" (the yearly-only inner ConstraintLayout) hides the
    // inflated row root behind `binding.root`.
    private class CompactSkuViewHolder(val binding: VipSkuItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(data: SkuItem, position: Int, count: Int) {
            val adapter = bindingAdapter
            if (adapter is VipSkuAdapter) {
                val selected = position == adapter.selectedPosition
                binding.setSelected(selected)
            }
            binding.setProduct(data)
            binding.executePendingBindings()
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<SkuItem>() {
        override fun areItemsTheSame(oldItem: SkuItem, newItem: SkuItem): Boolean {
            // Items are matched by SkuItem equality, and areContentsTheSame is consulted only for
            // pairs that pass this check.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SkuItem, newItem: SkuItem): Boolean {
            return oldItem.sku == newItem.sku
        }
    }
}
