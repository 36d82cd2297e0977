package components;

import dagger.hilt.internal.UnsafeCasts;

// Stands for dagger.hilt.internal.UnsafeCasts; cast = unsafeCast.
public final class ComponentInjector {
    private ComponentInjector() {
    }

    public static <T> T cast(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }
}
