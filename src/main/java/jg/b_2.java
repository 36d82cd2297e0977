package jg;

// Stands for dagger.internal.Preconditions; c = checkNotNullFromProvides.
public final class b_2 {
    private b_2() {
    }

    public static <T> T c(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
