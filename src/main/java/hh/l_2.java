package hh;

/** Stands for kotlin.jvm.functions.Function1 (invoke with 1 argument(s)). */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
