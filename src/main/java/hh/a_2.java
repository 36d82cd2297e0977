package hh;

/** Stands for kotlin.jvm.functions.Function0 (invoke with 0 argument(s)). */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
