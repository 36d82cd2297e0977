package app.security.intruder;

import dagger.internal.Preconditions;

import tg.a_2;

public abstract class IntruderCaptureViewModelKey implements a_2 {

    /**
     * @return ViewModel 的全限定类名，用作键
     */
    public static String getViewModelKey() {
        // The result of Preconditions.checkNotNullFromProvides is cast to String and throws if it has another type.
        return (String) Preconditions.checkNotNullFromProvides(IntruderCaptureViewModelName.getClassName());
    }
}
