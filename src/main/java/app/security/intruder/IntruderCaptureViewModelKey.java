package app.security.intruder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class IntruderCaptureViewModelKey implements Factory {

    /**
     * @return ViewModel 的全限定类名，用作键
     */
    public static String getViewModelKey() {
        // The result of Preconditions.checkNotNullFromProvides is cast to String and throws if it has another type.
        return (String) Preconditions.checkNotNullFromProvides(IntruderCaptureViewModelName.getClassName());
    }
}
