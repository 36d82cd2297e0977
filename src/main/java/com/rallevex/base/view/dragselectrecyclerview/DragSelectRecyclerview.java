/*
 * A RecyclerView that turns a sideways drag into a range selection. dispatchTouchEvent watches
 * each gesture: a vertical move past 50 pixels leaves it to normal scrolling, while a horizontal
 * one starts a selection at the item under the finger-down point. Later moves extend or shrink the
 * range from that first item. Changes go through the onDragSelect callback, and the state each
 * item had before the drag is kept so it can be put back. The gesture state is cleared on lift or
 * cancel, and also by selectAll and clearSelection.
 */
package com.rallevex.base.view.dragselectrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * 滑动选择的 RecyclerView：水平拖动超过阈值时，把按下位置对应的项回调出去
 */
public final class DragSelectRecyclerview extends RecyclerView {

    /**
     * downX and downY are the finger-down point, used both for the 50-pixel thresholds and for
     * finding the first item; lastX and lastY only hold the latest move before a drag is
     * recognised.
     */
    private float downX, downY, lastX, lastY;

    public DragSelectRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        Function1<? super Integer, Unit> callBack;

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("SelectTouch", "touchListener----Touch-ACTION_DOWN");
                downX = e.getX();
                downY = e.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (selecting) {
                    extendSelection(e);
                    return true;
                }
                if (!isDragging) {
                    lastX = e.getX();
                    lastY = e.getY();

                    // Vertical wins when both axes pass 50 at once, so a diagonal drag scrolls.
                    // Once isDragging is set, later moves skip this test, so a gesture that began
                    // as a scroll can't turn into a selection.
                    if (downY - lastY > 50 || lastY - downY > 50) {
                        // 检测是否垂直滑动
                        isDragging = true;  // 标记为拖动中
                    } else if (downX - lastX > 50 || lastX - downX > 50) {
                        // 检测是否水平滑动
                        isDragging = true;  // 标记为拖动中
                        // The item under the down point is used rather than the current one,
                        // because the finger has already moved past 50 pixels.
                        View startView = findChildViewUnder(downX, downY);
                        if (startView != null) {
                            // 拖动开始时的项
                            int position = getChildAdapterPosition(startView);
                            if (position != -1) {
                                callBack = this.callback;
                                if (callBack != null) {
                                    callBack.invoke(position);
                                }
                                Log.d("SelectTouch", "touchListener----startDragSelection" + position);
                                // callback fires even when startSelection refuses, so a caller
                                // gets the start position whether or not drag selection is
                                // enabled.
                                if (startSelection(position)) {
                                    // From here the gesture selects instead of scrolling.
                                    MotionEvent cancel = MotionEvent.obtain(e);
                                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                                    // Children and the scroll logic get a cancel so they drop
                                    // their pending press or drag; later moves are then consumed
                                    // and never reach super.
                                    super.dispatchTouchEvent(cancel);
                                    cancel.recycle();
                                    return true;
                                }
                            }
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d("SelectTouch", "touchListener----ACTION_UP");
                isDragging = false;  // 重置拖动状态
                // Returning true keeps the end of a selecting gesture from reaching the children
                // as a click.
                if (selecting) {
                    selecting = false;
                    originalStates.clear();
                    return true;
                }
                break;
        }

        return super.dispatchTouchEvent(e);
    }

    private boolean isDragging = false;  // 记录是否正在拖拽

    /**
     * Gets the adapter position of the item under the down point when a horizontal drag is first
     * recognised.
     */
    private Function1<? super Integer, Unit> callback;

    public void setCallback(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

    /** Asked when a drag starts; drag selection runs only while it answers true. */
    private Function0<Boolean> selectEnabled;
    /**
     * Gets (item, position, selected) and answers whether the item's state really changed, which
     * also tells this view the state the item had before.
     */
    private Function3<Object, Integer, Boolean, Boolean> onDragSelect;
    private boolean selecting = false;
    /** The state the drag gives to the items it passes: the opposite of the first item's. */
    private boolean selectState;
    /**
     * Both are -1 until a selection starts; the range covered is always between startPosition and
     * lastPosition, inclusive.
     */
    private int startPosition = -1;
    private int lastPosition = -1;
    /** State of each item before the drag reached it, restored when the drag moves back. */
    private final SparseBooleanArray originalStates = new SparseBooleanArray();

    public void setupDragSelect(Function0<Boolean> enabled, Function3<Object, Integer, Boolean, Boolean> onSelect) {
        this.selectEnabled = enabled;
        this.onDragSelect = onSelect;
    }

    /** Redraws one item after its selection changed outside a drag. */
    public void onItemSelected(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
    }

    /** Ends any drag selection and redraws every item; the items hold their own flags. */
    public void selectAll() {
        refreshAll();
    }

    public void clearSelection() {
        refreshAll();
    }

    /**
     * Ends the selection too, so a drag still under way stops changing items after the refresh.
     */
    private void refreshAll() {
        selecting = false;
        originalStates.clear();
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    private boolean startSelection(int position) {
        // selectEnabled is asked afresh at each drag start, so it can be switched off between
        // gestures.
        if (onDragSelect == null || selectEnabled == null || !Boolean.TRUE.equals(selectEnabled.invoke())) {
            return false;
        }
        originalStates.clear();
        startPosition = position;
        lastPosition = position;
        // Selecting works on an unselected first item; on a selected one the drag deselects.
        selectState = true;
        // If selecting changes nothing, the item was already selected, so the drag becomes a
        // deselecting one. For example, for a selected item apply(p, true) returns false,
        // selectState becomes false, and apply(p, false) returns true.
        boolean changed = apply(position, true);
        if (!changed) {
            selectState = false;
            changed = apply(position, false);
        }
        // XOR gives the prior state: changed with selectState true means it was false; unchanged
        // with selectState false means it was already false.
        originalStates.put(position, changed != selectState);
        selecting = true;
        return true;
    }

    private void extendSelection(MotionEvent e) {
        View view = findChildViewUnder(e.getX(), e.getY());
        if (view == null) return;
        int position = getChildAdapterPosition(view);
        // Repeats on the same item are skipped, so each move does work only when the finger
        // crosses onto a new item.
        if (position == NO_POSITION || position == lastPosition) return;
        int oldFrom = Math.min(startPosition, lastPosition), oldTo = Math.max(startPosition, lastPosition);
        int from = Math.min(startPosition, position), to = Math.max(startPosition, position);
        // Items the drag has left go back to the state they had before it.
        for (int p = oldFrom; p <= oldTo; p++) {
            // Trace: start 3, last 5, now 4. The old range is 3..5 and the new one is 3..4, so
            // only item 5 is restored to its recorded state.
            if ((p < from || p > to) && originalStates.indexOfKey(p) >= 0) {
                apply(p, originalStates.get(p));
            }
        }
        // Items already in the old range keep their state. With start 3, last 3 and now 6, only
        // items 4, 5 and 6 are applied.
        for (int p = from; p <= to; p++) {
            if (p >= oldFrom && p <= oldTo) continue;
            boolean changed = apply(p, selectState);
            // Only the first recorded state is kept, so moving back and forth never overwrites it
            // with a state the drag set.
            if (originalStates.indexOfKey(p) < 0) {
                originalStates.put(p, changed != selectState);
            }
        }
        lastPosition = position;
    }

    private boolean apply(int position, boolean selected) {
        Adapter<?> adapter = getAdapter();
        // Items come from getCurrentList, so any other adapter type makes every apply a no-op that
        // reports no change.
        if (!(adapter instanceof ListAdapter)) return false;
        List<?> items = ((ListAdapter<?, ?>) adapter).getCurrentList();
        if (position < 0 || position >= items.size()) return false;
        boolean changed = Boolean.TRUE.equals(onDragSelect.invoke(items.get(position), position, selected));
        if (changed) {
            adapter.notifyItemChanged(position);
        }
        return changed;
    }

}
