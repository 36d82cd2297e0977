package ih;

/** Stands for kotlin.jvm.internal.Lambda: subclasses are real Kotlin lambdas of the given arity. */
public abstract class m_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public m_2(int arity) {
        super(arity);
    }
}
