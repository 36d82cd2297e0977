package app.web;

public abstract class WebsitesViewModelProvider implements dagger.internal.Factory {
    /**
     * Passes the name through dagger.internal.Preconditions.checkNotNullFromProvides, then casts it back to String.
     */
    public static String getClassName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(WebsitesViewModelClassName.getClassName());
    }
}
