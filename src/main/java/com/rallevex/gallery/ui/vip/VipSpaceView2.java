package com.rallevex.gallery.ui.vip;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A custom View that provides adaptive space for different screen sizes.
 * It adjusts its height based on the screen height.
 */
public final class VipSpaceView2 extends View {
    /**
     * Taken from the first measure pass whose spec has a nonzero size. Later passes scale from
     * this value, not from the incoming spec, so repeated measuring never compounds the change.
     */
    private int baseHeight;

    public VipSpaceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Calculates the required height for the view based on screen dimensions.
     *
     * @param widthMeasureSpec Horizontal space requirements as imposed by the parent
     * @param heightMeasureSpec Vertical space requirements as imposed by the parent
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (baseHeight == 0) {
            // A spec size of 0 leaves this unset, and the next pass tries again.
            baseHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        if (baseHeight > 0) {
            try {
                Object systemService = null;
                Context context = this.getContext();
                if (context != null) {
                    systemService = context.getSystemService(Context.WINDOW_SERVICE);
                }

                Object windowManager = systemService;
                if (!(systemService instanceof WindowManager)) {
                    windowManager = null;
                }

                Pair sizes;
                if (windowManager != null) {
                    // API 30 and later read the current window bounds. Older versions take the
                    // real display size.
                    if (Build.VERSION.SDK_INT >= 30) {
                        sizes = TuplesKt.to(((WindowManager) windowManager).getCurrentWindowMetrics().getBounds().width(), ((WindowManager) windowManager).getCurrentWindowMetrics().getBounds().height());
                    } else {
                        Point point = new Point();
                        ((WindowManager) windowManager).getDefaultDisplay().getRealSize(point);
                        sizes = TuplesKt.to(point.x, point.y);
                    }
                } else {
                    sizes = null;
                }

                // With no usable window service, the resource display metrics are used instead.
                if (sizes == null) {
                    DisplayMetrics metrics = this.getResources().getDisplayMetrics();
                    sizes = TuplesKt.to(metrics.widthPixels, metrics.heightPixels);
                }

                ((Number) sizes.component1()).intValue();
                int screenHeight = ((Number) sizes.component2()).intValue();
                float densityFactor = this.getContext().getResources().getDisplayMetrics().density;
                float height372 = 372 * densityFactor + 0.5f;
                float height812 = 812 * densityFactor + 0.5f;
                // At density 2 the bounds are 744.5 and 1624.5 px. A 1000 px screen gives a ratio
                // of about 0.29, which is raised to 0.5, so a 100 px base becomes 50.
                float ratio = (screenHeight - height372) / (height812 - height372);

                // Adjust height based on screen height; the ratio never goes below 0.5
                int newHeight = (int) (baseHeight * (ratio < 0.5f ? 0.5f : ratio));
                // AT_MOST replaces the parent's mode. View's default measuring still takes the
                // full size.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.AT_MOST);
            } catch (Exception ex) {
                // On any failure the parent's original spec is passed on unchanged.
                ex.printStackTrace();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
