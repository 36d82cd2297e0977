package app.web;

public abstract class WebImageSaveViewModelProvider implements dagger.internal.Factory {
    /**
     * Passes the class name through dagger.internal.Preconditions.checkNotNullFromProvides before returning it as a String.
     */
    public static String getClassName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(WebImageSaveViewModelClassName.getClassName());
    }
}
