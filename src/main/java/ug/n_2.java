package ug;

/** Stands for kotlin.ResultKt. */
public final class n_2 {
    private n_2() {
    }

    /** ResultKt.createFailure(Throwable). */
    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
