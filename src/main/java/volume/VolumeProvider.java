package volume;

/**
 * Maps the music stream's raw volume step and its maximum to the value VolumeObserver reports.
 */
public interface VolumeProvider {
    float volumeFor(int currentVolume, int maxVolume);
}
