package app.player.ui;

/**
 * Supplies the video preview view model's class name, passed through dagger.internal.Preconditions.checkNotNullFromProvides and cast to String.
 */
public abstract class VideoViewModelResolver implements tg.a_2 {
    
    public static String resolveVideoViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(VideoViewModelName.getVideoViewModelName());
    }
}
