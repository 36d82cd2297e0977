package com.rallevex.base.view.dragselectrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 滑动选择的 RecyclerView：水平拖动超过阈值时，把按下位置对应的项回调出去
 */
public final class DragSelectRecyclerview extends RecyclerView {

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
                // Once set, detection stops, so the callback fires at most once until ACTION_UP
                // clears the flag.
                if (!isDragging) {
                    lastX = e.getX();
                    lastY = e.getY();

                    // Vertical is tested first: a move past 50 pixels vertically ends detection
                    // for this gesture without a callback. For example, dx 60 and dy 55 in one
                    // event count as vertical.
                    if (downY - lastY > 50 || lastY - downY > 50) {
                        // 检测是否垂直滑动
                        isDragging = true;  // 标记为拖动中
                    } else if (downX - lastX > 50 || lastX - downX > 50) {
                        // 检测是否水平滑动
                        isDragging = true;  // 标记为拖动中
                        // Uses the down point, so the item reported is where the finger landed,
                        // not where it is now.
                        View startView = findChildViewUnder(downX, downY);
                        if (startView != null) {
                            // 拖动开始时的项
                            int position = f0(startView);
                            if (position != -1) {
                                callBack = this.callback;
                                if (callBack != null) {
                                    callBack.invoke(position);
                                }
                                Log.d("SelectTouch", "touchListener----startDragSelection" + position);
                            }
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                Log.d("SelectTouch", "touchListener----ACTION_UP");
                isDragging = false;  // 重置拖动状态
                break;
        }

        // Every event still reaches RecyclerView, so normal scrolling continues alongside
        // detection.
        return super.dispatchTouchEvent(e);
    }

    private boolean isDragging = false;  // 记录是否正在拖拽

    private Function1<? super Integer, Unit> callback;

    public void setCallback(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

}
