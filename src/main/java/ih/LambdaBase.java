package ih;

/** Stands for kotlin.jvm.internal.Lambda, like m_2. */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
