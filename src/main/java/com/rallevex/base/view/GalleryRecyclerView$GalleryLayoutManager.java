/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item centred in the RecyclerView
 * rather than just brought into view. smoothScrollToPosition builds a new CenterSmoothScroller for
 * each call and hands it to startSmoothScroll, and the scroller's calculateDtToFit decides where
 * the item ends up.
 */
package com.rallevex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryRecyclerView$GalleryLayoutManager extends LinearLayoutManager {
    public GalleryRecyclerView$GalleryLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");

        // Create smooth scroller with center alignment
        CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        // The target must be set before startSmoothScroll, because the scroller looks for this
        // position while it runs.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static final class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPref) {
            // Calculate the scroll offset to center the item
            int boxCenter = boxStart + (boxEnd - boxStart) / 2;
            int viewCenter = viewStart + (viewEnd - viewStart) / 2;
            return boxCenter - viewCenter;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
            // Scrolling speed is left as the base class computes it from the display metrics.
            return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
