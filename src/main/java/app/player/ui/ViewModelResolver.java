package app.player.ui;

/**
 * Supplies the media preview view model's class name, passed through dagger.internal.Preconditions.checkNotNullFromProvides and cast to String.
 */
public abstract class ViewModelResolver implements dagger.internal.Factory {
    
    public static String resolveViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelName.getViewModelName());
    }
}
