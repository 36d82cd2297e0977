/*
 * Applies a view's materialThemeOverlay by wrapping its context, then layers the view's own theme
 * attribute on top. wrapWithStyle is the entry point. The two readers each pull one resource id
 * from the attributes and recycle the TypedArray after use.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.material.R;

public abstract class ContextThemeHelper
{
	private static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
	private static final int[] styleAttrs = new int[] {R.attr.materialThemeOverlay};

	private static int readThemeAttr(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
		int themeId = ta.getResourceId(0, 0);
		int resThemeId = ta.getResourceId(1, 0);
		ta.recycle();
		// android:theme wins; if it is absent (0), the library's theme attribute is used, and 0
		// means neither is set.
		return themeId == 0 ? resThemeId : themeId;
	}

	private static int readStyleAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
		int styleId = ta.getResourceId(0, 0);
		ta.recycle();
		return styleId;
	}

	// Wraps the context in the style overlay from the attributes, unless it already carries that style.
	public static Context wrapWithStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		int styleId = readStyleAttr(context, attrs, defStyleAttr, defStyleRes);

		// Only the appcompat ContextThemeWrapper is recognised, so a context of that type already
		// carrying this style is not wrapped again.
		boolean hasWrapper = (context instanceof ContextThemeWrapper)
			&& ((ContextThemeWrapper)context).getThemeResId() == styleId;
		if (styleId != 0 && !hasWrapper) {
			Context wrappedContext = new ContextThemeWrapper(context, styleId);
			int themeId = readThemeAttr(context, attrs);
			if (themeId != 0)
				wrappedContext.getTheme().applyStyle(themeId, /* force= */ true);
			return wrappedContext;
		}
		return context;
	}
}
