/*
 * Passes every touch reaching a DragRecyclerview to a gesture detector without consuming any. A
 * long press on an item becomes an ItemTouchHelper drag, and a tap becomes
 * DragListener.onItemClick. Items locked by ignoreType or customFilter are not picked up here,
 * matching the locks DragCallback applies to moves.
 */
package com.rallevex.base.view

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.GestureDetectorCompat

class DragTouchListener(
    private val recyclerView: DragRecyclerview,
    private val ignoreType: DragRecyclerview.IgnoreType,
    private val helper: ItemTouchHelper,
    private val customFilter: ((Int, Any?) -> Boolean)?
) :
    RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetectorCompat(recyclerView.context, GestureListener())

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        // Returning false leaves the events to the list and its children, so scrolling and child
        // clicks still work while the detector only watches.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            recyclerView.findChildViewUnder(e.x, e.y)?.let { child ->
                val holder = recyclerView.getChildViewHolder(child)
                // Locks are checked by layout position, which can differ from the adapter position
                // while an update is pending.
                if (ignoreType == DragRecyclerview.IgnoreType.FIRST) {
                    // 指定的不触发拖动事件
                    if (holder.layoutPosition != 0) {
                        helper.startDrag(holder)
                    }
                } else if (ignoreType == DragRecyclerview.IgnoreType.LAST) {
                    // 指定的不触发拖动事件
                    if (holder.layoutPosition != recyclerView.adapter!!.itemCount - 1) {
                        helper.startDrag(holder)
                    }
                } else if (ignoreType == DragRecyclerview.IgnoreType.CUSTOM) {
                    // Any result other than true, a null filter included, lets the drag start.
                    if (customFilter?.invoke(
                            holder.layoutPosition,
                            (recyclerView.adapter as ListAdapter<*, *>?)?.currentList?.get(holder.layoutPosition)
                        ) != true
                    ) {
                        helper.startDrag(holder)
                    }
                } else {
                    helper.startDrag(holder)
                }
            }
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            recyclerView.findChildViewUnder(e.x, e.y)?.let { child ->
                val holder = recyclerView.getChildViewHolder(child)
                // adapterPosition follows the adapter's current data; it is NO_POSITION when the
                // item's position cannot be known yet.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    recyclerView.listener?.onItemClick(position)
                }
            }
            // Returning true only tells the detector the tap was handled; the event still goes on,
            // since onInterceptTouchEvent returns false.
            return true
        }
    }
}
