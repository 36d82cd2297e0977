package app.player.ui;

/**
 * Supplies the media preview view model's class name, passed through jg.b_2.c and cast to String.
 */
public abstract class ViewModelResolver implements tg.a_2 {
    
    public static String resolveViewModelName() {
        return (String) jg.b_2.c(ViewModelName.getViewModelName());
    }
}
