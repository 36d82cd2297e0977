package androidx.recyclerview.widget;

import java.util.List;

/**
 * Stands for androidx.recyclerview.widget.ListAdapter (minified name). c() is getCurrentList(),
 * d(position) is getItem(position); both hand on to the real ListAdapter.
 */
public abstract class p_2 extends ListAdapter<Object, RecyclerView.ViewHolder> {
    protected p_2(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public final List<Object> c() {
        return getCurrentList();
    }

    public final Object d(int position) {
        return getItem(position);
    }
}
