package hh;

/** Stands for kotlin.jvm.functions.Function2 (invoke with 2 argument(s)). */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
