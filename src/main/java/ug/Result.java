package ug;

/** Stands for kotlin.Result, as m_2 does. */
public final class Result {
    /** Stands for kotlin.Result.Companion, which the callers only keep in unused locals. */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion b = new Companion();

    private Result() {
    }

    /** Result.success(value), the constructor of a result. */
    public static Object b(Object value) {
        return m_2.b(value);
    }
}
