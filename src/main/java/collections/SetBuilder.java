package collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

// Stands for the immutable-set factory of the generated component (Guava ImmutableSet.of shape),
// handed on to dagger.internal.SetBuilder since Guava is not on the classpath.
public final class SetBuilder {
    private SetBuilder() {
    }

    public static <T> Set<T> empty() {
        return Collections.emptySet();
    }

    @SafeVarargs
    public static <T> Set<T> of(T e1, T e2, T e3, T e4, T e5, T e6, T... others) {
        return dagger.internal.SetBuilder.<T>newSetBuilder(6 + others.length)
                .add(e1).add(e2).add(e3).add(e4).add(e5).add(e6)
                .addAll(Arrays.asList(others))
                .build();
    }
}
