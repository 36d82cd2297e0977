/*
 * Adds swipe-to-reveal menus to list rows: each row has a content view that slides left and a menu
 * view that slides in from the right. An ItemTouchHelper callback moves both views while a row is
 * swiped. When the swipe completes, the adapter snaps the row to open or closed, records it as a
 * Status and rebinds rows so that a previously open row closes. Scrolling, tapping or swiping
 * another row also closes open rows and calls the reset listener. The adapter must be a
 * SwipeAdapter and every holder a SwipeViewHolder, since both are cast without checks.
 */
package com.rallevex.base.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.base.R
import app.adapter.BaseItemAdapter as BaseAdapter
import app.adapter.ItemViewHolder as BaseViewHolder
import app.adapter.ItemViewHolder

class SwipeRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Notified after rows are closed or a swipe settles, from the swipe callback, the scroll
     * listener and the tap handler.
     */
    private var mResetListener: OnResetListener? = null

    interface OnResetListener {
        fun onReset()
    }

    /**
     * Closed means content 0 with the menu at its own width; open means content at minus the menu
     * width with the menu at 0. After bindStatus the holder shares this same instance, so
     * animateClose on that holder also resets the adapter's stored copy.
     */
    data class Status(
        var position: Int = 0,
        var holder: SwipeViewHolder,
        var contentTranslationX: Float = 0f,
        var menuTranslationX: Float = 0f
    )

    abstract class SwipeAdapter<T> : BaseAdapter<T>() {
        private var previousStatus: Status? = null
        /**
         * Last settled swipe state; position is the adapter position at capture time and is used
         * to hand the state to whichever holder rebinds that position.
         */
        private var currentStatus: Status? = null
        private var previousPending = false
        /**
         * Set when the swiped row does not end up as the current state; the next holder bound is
         * closed and the flag is cleared.
         */
        private var needsReset = false
        private var keepOpen = false
        override fun onBindViewHolder(holder: BaseViewHolder, pos: Int) {
            val h = holder as SwipeViewHolder
            if (needsReset) {
                h.animateClose()
                needsReset = false
            }
            // When this position owns the stored state, the new holder takes its offsets and
            // becomes its holder, and holders tied to the current or replaced state are closed so
            // a recycled view keeps no stale offsets.
            currentStatus?.let {
                if (it.position == pos) {
                    //直接绑定状态
                    h.bindStatus(it)
                    //关闭原来持有该状态的item
                    if (it.holder != h) it.holder.animateClose()
                    it.holder = h
                    previousStatus?.let { p ->
                        if (p.holder != h) p.holder.animateClose()
                    }
                }
            }
            if (previousStatus == null && currentStatus == null && keepOpen) {
                h.animateClose()
            }
            super.onBindViewHolder(holder, pos)
        }

        fun closeItems() {
            previousStatus?.holder?.animateClose()
            currentStatus?.holder?.animateClose()
        }

        /**
         * 关闭其它已经打开状态的item
         */
        fun closeOtherItems(holder: SwipeViewHolder, callback: (Boolean) -> Unit) {
            // Runs on every swipe frame. animateClose zeroes the other holder's status offset at
            // once, so the callback fires only on the first frame after that row was open.
            currentStatus?.let {
                if (holder.layoutPosition != it.holder.layoutPosition) {
                    //当前处于拖拽按钮状态
                    if (it.holder.status.contentTranslationX != 0f) {
                        it.holder.animateClose()
                        callback.invoke(true)
                    }
                }
            }
        }

        /**
         * With a closed result, the current state is cleared if it was closed, or replaced if it
         * was open at the same position. With no current state, the result becomes current.
         * Otherwise the result becomes current, and an open row at another position is kept as
         * previous.
         */
        fun updateSwipeState(holder: SwipeViewHolder) {
            val status = holder.captureStatus()
            previousStatus = null
            when {
                status.contentTranslationX == 0f -> {
                    //没有滑动过,当前状态不为空收起状态，且就是操作位置
                    currentStatus?.let {
                        if (it.contentTranslationX != 0f) {
                            if (it.position == status.position) currentStatus = status
                        } else currentStatus = null
                    }
                }
                currentStatus == null -> currentStatus = status
                else -> {
                    //当前状态为拖动状态
                    if (currentStatus!!.contentTranslationX != 0f) {
                        //不是同一个item，记录并设置
                        if (currentStatus!!.position != status.position) {
                            previousStatus = currentStatus
                            previousPending = true
                        }
                    }
                    //未收起
                    currentStatus = status
                }
            }
            // Example: row 3 is open and row 5 is swiped closed, so row 3 stays current. Row 5 is
            // then rebound with needsReset set and closes.
            previousStatus?.let { notifyItemChanged(it.position) }
            currentStatus?.let {
                if (it.position == status.position) {
                    notifyItemChanged(it.position)
                    return
                }
            }
            needsReset = true
            notifyItemChanged(status.position)
        }
    }

    abstract class SwipeViewHolder(view: View) : ItemViewHolder(view) {
        /**
         * The item layout must contain views with ids content and menu.
         */
        fun getContentView(): View {
            return (itemView as ViewGroup).findViewById<View>(R.id.content)!!
        }

        fun getMenuView(): View {
            return (itemView as ViewGroup).findViewById<View>(R.id.menu)!!
        }

        /**
         * Used as the swipe threshold: with a 200px menu on an 800px row, the swipe completes
         * after a quarter of the row width.
         */
        fun getSwipeRatio(): Float {
            return (getMenuView().width / getContentView().width.toFloat())
        }

        /**
         * orientDelta is the swipe displacement from ItemTouchHelper, applied on top of the
         * offsets in status, which this method leaves unchanged. Example with a closed 200px menu:
         * -80 gives content -80 and menu 120, and -500 is clamped so content is -200 and menu 0.
         */
        fun translateContent(orientDelta: Float) {
            if (orientDelta > 0 && status.contentTranslationX == 0f) {
                //没有滑动且往右滑动时，不移动
                return
            }

            var swipeOrientDetal = orientDelta

            //单次滑动量不超过菜单宽度
            if (Math.abs(orientDelta) > getMenuView().width) {
                swipeOrientDetal = getMenuView().width.toFloat()
                if (orientDelta < 0) {
                    swipeOrientDetal = -swipeOrientDetal
                }
            }
            var offsetX: Float = swipeOrientDetal
            //处理滑动累加量
            offsetX += status.contentTranslationX
            if (Math.abs(offsetX) > getMenuView().width) {
                if (offsetX < 0) offsetX = -getMenuView().width.toFloat()
                else offsetX = getMenuView().width.toFloat()
            }
            var offsetMenuX = swipeOrientDetal
            val startX: Float = status.menuTranslationX
            offsetMenuX += startX
            // The menu never moves past 0, so it stops once fully revealed.
            offsetMenuX = Math.max(offsetMenuX, 0f)
            if (offsetMenuX < getMenuView().width && getMenuView().visibility == View.INVISIBLE) {
                getMenuView().visibility = View.VISIBLE
            }
            getContentView().translationX = offsetX
            getMenuView().translationX = offsetMenuX
        }

        var status: Status = Status(holder = this)
            private set
        private var hasStatus = false

        fun bindStatus(status: Status) {
            applyTranslation(status)
            this.status = status
            hasStatus = true
        }

        fun applyTranslation(status: Status) {
            getContentView().translationX = status.contentTranslationX
            getMenuView().translationX = status.menuTranslationX
            if (getMenuView().translationX == 0f) {
                getMenuView().visibility = View.VISIBLE
            }
        }

        /**
         * The closed offsets are written into status at once rather than after the 300 ms
         * animation, so state checks see the row as closed immediately.
         */
        fun animateClose() {
            val anim = ObjectAnimator.ofFloat(
                getContentView(),
                View.TRANSLATION_X,
                getContentView().translationX,
                0f
            )
            anim.duration = 300
            anim.interpolator = AccelerateInterpolator()
            anim.start()
            val anim2 = ObjectAnimator.ofFloat(
                getMenuView(),
                View.TRANSLATION_X,
                getMenuView().translationX,
                getMenuView().width.toFloat()
            )
            anim2.duration = 300
            anim2.interpolator = AccelerateInterpolator()
            anim2.start()
            status.contentTranslationX = 0f
            status.menuTranslationX = getMenuView().width.toFloat()
        }

        /**
         * With a 200px menu, content at -120 snaps to -200 with the menu at 0, while -80 snaps to
         * 0 with the menu at 200.
         */
        fun captureStatus(): Status {
            val status = Status(holder = this)
            status.contentTranslationX = getContentView().translationX
            status.menuTranslationX = getMenuView().translationX
            status.position = absoluteAdapterPosition
            if (status.contentTranslationX != 0f || status.contentTranslationX != -getMenuView().width.toFloat()) {
                if (status.contentTranslationX < -getMenuView().width / 2f) {
                    status.contentTranslationX = -getMenuView().width.toFloat()
                    status.menuTranslationX = 0f
                } else {
                    status.contentTranslationX = 0f
                    status.menuTranslationX = getMenuView().width.toFloat()
                }
            }
            return status
        }
    }

    /**
     * onChildDraw does not call the base implementation, so the item view itself is never moved
     * and only the content and menu views translate.
     */
    inner class SwipeCallback(
        dragDirs: Int = 0,
        swipeDirs: Int = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
        override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
            return (viewHolder as SwipeViewHolder).getSwipeRatio()
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Only swipes move the row; any other open row is then closed, and the reset listener
            // fires if one was.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                (viewHolder as SwipeViewHolder).translateContent(dX)
                (adapter as SwipeAdapter<*>).closeOtherItems(viewHolder) { mResetListener?.onReset() }

            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            (adapter as SwipeAdapter<*>).updateSwipeState(viewHolder as SwipeViewHolder)
            mResetListener?.onReset()
        }
    }

    fun setOnResetListener(resetListener: OnResetListener) {
        mResetListener = resetListener
    }

    init {
        // Every drag-scroll start and every single tap closes open rows and notifies the reset
        // listener.
        ItemTouchHelper(SwipeCallback()).attachToRecyclerView(this)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == SCROLL_STATE_DRAGGING) {
                    (adapter as SwipeAdapter<*>).closeItems()
                    mResetListener?.onReset()
                }
            }
        })
        addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private val gestureDetector = GestureDetectorCompat(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onLongPress(e: MotionEvent) {
                        val currentView = findChildViewUnder(e.x, e.y)
                        if (currentView != null) {
                            getChildViewHolder(currentView)
                        }
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        val currentView = findChildViewUnder(e.x, e.y)
                        if (currentView != null) {
                            getChildViewHolder(currentView)
                        }
                        (adapter as SwipeAdapter<*>).closeItems()
                        mResetListener?.onReset()
                        return true
                    }
                })

            // Returns false, so the detector only observes touches and the children and
            // ItemTouchHelper still receive them.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                gestureDetector.onTouchEvent(e)
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }
}
