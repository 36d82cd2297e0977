package app.util;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Zero-argument function object handed to LazyKt.lazy in LocaleUtils. Each call returns CoroutineScopeKt.MainScope().
 */
final class MainDispatcherFactory extends Lambda implements Function0 {

    public static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();

    MainDispatcherFactory() {
        super(0);
    }

    @Override
    public final CoroutineScope invoke() {
        return CoroutineScopeKt.MainScope();
    }
}
