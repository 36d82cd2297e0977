package app.player.ui;

/**
 * Supplies the video preview view model's class name, passed through jg.b_2.c and cast to String.
 */
public abstract class VideoViewModelResolver implements tg.a_2 {
    
    public static String resolveVideoViewModelName() {
        return (String) jg.b_2.c(VideoViewModelName.getVideoViewModelName());
    }
}
