package tg;

// Stands for dagger.internal.Factory (a javax.inject.Provider), implemented by the generated *Provider classes.
public interface a_2<T> extends dagger.internal.Factory<T> {
}
