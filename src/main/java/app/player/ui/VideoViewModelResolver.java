package app.player.ui;

/**
 * Supplies the video preview view model's class name, passed through dagger.internal.Preconditions.checkNotNullFromProvides and cast to String.
 */
public abstract class VideoViewModelResolver implements dagger.internal.Factory {
    
    public static String resolveVideoViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(VideoViewModelName.getVideoViewModelName());
    }
}
