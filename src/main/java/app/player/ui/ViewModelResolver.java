package app.player.ui;

/**
 * Supplies the media preview view model's class name, passed through dagger.internal.Preconditions.checkNotNullFromProvides and cast to String.
 */
public abstract class ViewModelResolver implements tg.a_2 {
    
    public static String resolveViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelName.getViewModelName());
    }
}
