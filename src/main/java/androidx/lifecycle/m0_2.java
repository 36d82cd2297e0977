package androidx.lifecycle;

/**
 * Stands for androidx.lifecycle.MutableLiveData under its minified name, with the minified
 * members the project calls: n = postValue, q = setValue, f = getValue.
 */
public class m0_2<T> extends MutableLiveData<T> {

    public m0_2() {
        super();
    }

    public m0_2(T value) {
        super(value);
    }

    /** postValue */
    public void n(T value) {
        postValue(value);
    }

    /** setValue */
    public void q(T value) {
        setValue(value);
    }

    /** getValue */
    public T f() {
        return getValue();
    }
}
