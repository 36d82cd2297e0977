package functions;

/** Stands for kotlin.jvm.functions.Function0 (invoke with 0 argument(s)). */
public interface AdCallback<R> extends kotlin.jvm.functions.Function0<R> {
}
