package hh;

/** Stands for kotlin.jvm.functions.Function3 (invoke with 3 argument(s)). */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
