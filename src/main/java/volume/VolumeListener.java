package volume;

/**
 * Receives the mapped volume from VolumeObserver.
 */
public interface VolumeListener {
    void onVolumeChanged(float volume);
}
