package androidx.recyclerview.widget;

/**
 * Stands for androidx.recyclerview.widget.DiffUtil (minified name). f_2 is DiffUtil.ItemCallback:
 * a() is areItemsTheSame, b() is areContentsTheSame.
 */
public final class h_2 {
    private h_2() {
    }

    public abstract static class f_2 extends DiffUtil.ItemCallback<Object> {
        public abstract boolean a(Object oldItem, Object newItem);

        public abstract boolean b(Object oldItem, Object newItem);

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return b(oldItem, newItem);
        }
    }
}
