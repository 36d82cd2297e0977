package ud;

import android.view.View;

/**
 * Click listener that a binding attaches to its views: hands each click back to the binding's
 * callback together with the number the binding gave this listener.
 */
public final class ViewClickHandler implements View.OnClickListener {
    private final OnClickCallback callback;
    private final int sourceId;

    public ViewClickHandler(OnClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface OnClickCallback {
        void onClick(int sourceId, View view);
    }
}
