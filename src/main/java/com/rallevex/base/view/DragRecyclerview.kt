/*
 * Adds drag-to-reorder and drag-to-delete to a RecyclerView whose adapter is a ListAdapter backed
 * by a MutableLiveData list. setupDrag attaches an ItemTouchHelper driven by DragCallback, plus a
 * DragTouchListener that starts drags on long press, since the helper's own long-press drag is
 * off. As the held item passes others, DragCallback swaps entries of the LiveData list in place
 * and jumps over fixed positions. It keeps the gesture's first source and latest target so that
 * one move can be reported on release. Dropping an item over anchorView removes it from the list.
 */
package com.rallevex.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class DragRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Receives drag state from DragCallback and taps from DragTouchListener; onItemClick is given
     * the tapped item's adapter position.
     */
    interface DragListener {
        fun onItemMoved(fromPosition: Int, toPosition: Int)
        fun setDragging(isDragging: Boolean)
        fun setOverDelete(isOverDelete: Boolean)
        fun onItemClick(position: Int)
    }

    /**
     * Read by DragCallback and DragTouchListener; while it is null, onChildDraw returns at once
     * and no move or click is reported.
     */
    internal var listener: DragListener? = null

    /**
     * FIRST locks position 0, LAST the last item and CUSTOM the positions customFilter marks;
     * locked items neither start a drag nor take part in a move.
     */
    enum class IgnoreType {
        NO,//不限制，占位按钮是否可以排列
        FIRST,//第一个占位
        LAST,   //最后一个占位
        CUSTOM  //自定义占位
    }

    /**
     * @param ignoreType 占位置类型
     * @param customFilter 判断该位置的条目是否固定，固定的条目不参与移动
     */
    fun setupDrag(
        listData: MutableLiveData<out List<*>>,
        ignoreType: IgnoreType = IgnoreType.NO,
        customFilter: ((Int, Any?) -> Boolean)? = null,
        stateListener: ((Int) -> Unit)? = null,
        anchorView: View? = null,
        dragListener: DragListener?
    ) {
        // Each call adds one more helper and touch listener; none are removed here.
        listener = dragListener
        val callback = DragCallback(listData, ignoreType, customFilter, stateListener, anchorView)
        val helper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(this@DragRecyclerview)
        }
        addOnItemTouchListener(
            DragTouchListener(
                this@DragRecyclerview,
                ignoreType,
                helper,
                customFilter
            )
        )
    }

    inner class DragCallback(
        private val listData: MutableLiveData<out List<*>>,
        private var ignoreType: IgnoreType,
        private var customFilter: ((Int, Any?) -> Boolean)?,
        private var stateListener: ((Int) -> Unit)?,
        private val anchorView: View?
    ) : ItemTouchHelper.Callback() {

        /**
         * Becomes true when ItemTouchHelper asks for the release animation's duration, that is
         * after the finger lifts; onChildDraw deletes only while it is true.
         */
        private var dragging = false
        private var notifyAfterMove = false
        /**
         * Source of the current gesture, -1 between gestures; set on the first accepted move and
         * kept until clearView.
         */
        private var fromPosition = -1
        private var toPosition = -1
        /**
         * Time of the last handled move; moves arriving within 400 ms of it are skipped.
         */
        private var lastMoveTime = System.currentTimeMillis()
        private var lastIndex = -1

        private fun notifyAdapterChanged(recyclerView: RecyclerView) {
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        /**
         * Clears both listener flags and the local release flag, after a deletion and at the end
         * of each gesture.
         */
        private fun resetDragState() {
            if (listener != null) {
                listener?.setOverDelete(false)
                listener?.setDragging(false)
            }
            dragging = false
        }

        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                if (listener != null) {
                    listener?.setDragging(true)
                }
            }
            // Any non-idle state enlarges the item by 3%; clearView sets the scale back to 1.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder?.itemView?.scaleX = 1.03f
                viewHolder?.itemView?.scaleY = 1.03f
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        }

        /**
         * 拖动结束时恢复缩放，刷新列表并回调移动结果
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // RecyclerView refuses adapter notifications while it is computing a layout, so this
            // returns before the refresh.
            if (isComputingLayout) {
                return
            }
            recyclerView.adapter!!.notifyDataSetChanged()
            resetDragState()
            // Positions are reported only when a listener exists and are cleared after every
            // gesture. One report covers the whole gesture, e.g. dragging 2 to 3 to 4 reports (2, 4).
            if (listener != null) {
                if (fromPosition != toPosition) {
                    listener?.onItemMoved(fromPosition, toPosition)
                }
            }
            fromPosition = -1
            toPosition = -1
            viewHolder.itemView?.scaleX = 1f
            viewHolder.itemView?.scaleY = 1f
        }

        override fun getAnimationDuration(
            recyclerView: RecyclerView,
            animationType: Int,
            dX: Float,
            dY: Float
        ): Long {
            dragging = true
            return super.getAnimationDuration(recyclerView, animationType, dX, dY)
        }

        /**
         * dragFlags：上下左右全方位移动
         * swipeFlags：0时，不支持滑动操作。
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }

        /**
         * Drags start only when DragTouchListener calls startDrag on a long press.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }


        /** 拖动的条目是否与 anchorView 重合，重合且已松手时删除该条目  */
        override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            if (listener == null) {
                return
            }
            listener?.setDragging(true)
            if (anchorView != null) {
                val deleteLocation = anchorView.bottom
                // This compares the dragged item's bottom, in the list's parent coordinates,
                // against the anchor's top. With anchor bottom 1800 and height 200 the limit is
                // 1600, so an item ending at 1500 is "over" once dY exceeds 100.
                if (recyclerView.top + viewHolder.itemView.bottom + dY > deleteLocation - anchorView.height) {
                    listener?.setOverDelete(true)
                    // While the finger is still down only the over-delete flag is raised; removal
                    // waits for the release.
                    if (dragging) {
                        // Hidden so the removed item stays unseen for the rest of the recover
                        // animation; the else branch below checks this visibility.
                        viewHolder.itemView.visibility = View.INVISIBLE
                        val list = listData.value
                        if (list != null) {
                            // A copy is edited and posted as the new value, so observers get a new
                            // list instance; an out-of-range position posts an unchanged copy.
                            val data = list.toMutableList()
                            if (viewHolder.bindingAdapterPosition >= 0 && viewHolder.bindingAdapterPosition < data.size) {
                                data.removeAt(viewHolder.bindingAdapterPosition)
                            }
                            (listData as MutableLiveData<List<*>>).value = data
                        }
                        resetDragState()
                        return
                    }
                } else {
                    // An item hidden by an earlier removal that is no longer over the anchor
                    // clears the dragging flag.
                    if (View.INVISIBLE == viewHolder.itemView.visibility) {
                        listener?.setDragging(false)
                    }
                    listener?.setOverDelete(false)
                }
            }
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        /** 拖动交换位置时被回调  */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            target: ViewHolder
        ): Boolean {
            // 如果上一次处理时间间隔太小
            if (System.currentTimeMillis() - lastMoveTime < 400) {
                // Returning true reports the move as done though no data changed; e.g. a call 150
                // ms after a handled move is dropped.
                return true
            }
            lastMoveTime = System.currentTimeMillis()
            val targetPosition = target.bindingAdapterPosition
            // On the gesture's first move the holder's own position is the source; afterwards it
            // is the previous target, where the data now sits.
            val oPosition =
                if (fromPosition == -1) viewHolder.bindingAdapterPosition else toPosition// 原始位置
            if (oPosition == targetPosition) { //预览更新前解决回调多次情况
                return true
            }
            // The adapter must be a ListAdapter; the cast throws otherwise.
            val listAdapter: ListAdapter<*, *> = adapter as ListAdapter<*, *>
            // A move touching a locked position, as source or target, is refused without changing
            // data.
            if (ignoreType == IgnoreType.FIRST) {
                if (targetPosition == 0 || oPosition == 0) {
                    return true
                }
            } else if (ignoreType == IgnoreType.LAST) {
                if (targetPosition == listAdapter.itemCount - 1 || listAdapter.itemCount - 1 == oPosition) {
                    return true
                }
            } else if (ignoreType == IgnoreType.CUSTOM) {
                if (customFilter?.invoke(targetPosition, listAdapter.currentList[targetPosition]) == true) {
                    return true
                }
                if (customFilter?.invoke(oPosition, listAdapter.currentList[oPosition]) == true) {
                    return true
                }
            }

            // 交换数据前通知状态
            stateListener?.invoke(2)

            var hasFixed = false
            // 判断方向 交换数据
            if (oPosition < targetPosition) {
                if (oPosition < 0) {
                    return true
                }
                var swapped = 0
                for (i in oPosition until targetPosition) {
                    val fixed = customFilter?.invoke(i + 1, listAdapter.currentList[i + 1]) == true
                    if (fixed) {
                        hasFixed = true
                        swapped++
                    } else {
                        // listData.value must be a non-null list that supports set; swapped counts
                        // the fixed items just jumped, so i - swapped is where the dragged item
                        // now sits.
                        Collections.swap(listData.value, i - swapped, i + 1)
                        swapped = 0
                    }
                }
            } else {
                // Moving up mirrors the loop above; e.g. from 4 to 1 with item 2 fixed: swap(4,3),
                // skip 2, swap(3,1).
                if (targetPosition < 0) {
                    return true
                }
                var swapped = 0
                for (i in oPosition downTo targetPosition + 1) {
                    val fixed = customFilter?.invoke(i - 1, listAdapter.currentList[i - 1]) == true
                    if (fixed) {
                        hasFixed = true
                        swapped++
                    } else {
                        Collections.swap(listData.value, i + swapped, i - 1)
                        swapped = 0
                    }
                }
            }
            // Only the first accepted move of a gesture records the source.
            if (fromPosition == -1) {
                fromPosition = oPosition
            }

            toPosition = targetPosition
            Log.d("notifyItemMoved", "$oPosition  $targetPosition")
            // 交换数据后通知状态
            stateListener?.invoke(3)

            // After a jump the items did not shift as one contiguous move, so a copy is submitted
            // and the whole list is redrawn once it commits; otherwise a single notifyItemMoved
            // matches the swaps.
            if (hasFixed) {
                notifyAfterMove = true
                val list = listData.value
                @Suppress("UNCHECKED_CAST")
                listAdapter.submitList(list?.toMutableList() as List<Nothing>) {
                    notifyAdapterChanged(recyclerView)
                }
            } else {
                notifyAfterMove = false
                // 更新位置信息
                listAdapter.notifyItemMoved(oPosition, targetPosition)
            }
            return true
        }
    }

    companion object {
        private val TAG = DragRecyclerview::class.java.simpleName
    }
}
