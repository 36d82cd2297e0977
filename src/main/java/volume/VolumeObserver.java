/*
 * Reports the music-stream volume, scaled by a VolumeProvider, to a VolumeListener. start reads
 * and reports the current value, then registers under Settings.System. Each onChange recomputes
 * the value and notifies only if it differs from the last value reported. stop unregisters; until
 * then the content resolver keeps calling this observer.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
    private final AudioManager audioManager;
    private final Context context;
    private float lastVolume;
    private final VolumeProvider volumeProvider;
    private final VolumeListener listener;

    public VolumeObserver(Handler handler,
                          Context context,
                          VolumeProvider volumeProvider,
                          VolumeListener listener
    ) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeProvider = volumeProvider;
        this.listener = listener;
    }

    private float currentVolume() {
        final int streamType = AudioManager.STREAM_MUSIC;
        int currentVolume = audioManager.getStreamVolume(streamType);
        int maxVolume = audioManager.getStreamMaxVolume(streamType);
        return volumeProvider.volumeFor(currentVolume, maxVolume);
    }

    private boolean hasChanged(float volume) {
        // Compares exact float values; any difference, however small, counts as a change.
        return volume != lastVolume;
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    public void start() {
        // Recorded before registering, so the first onChange compares against this value instead
        // of the default 0.
        lastVolume = currentVolume();
        notifyListener();
        // The true flag also reports changes under the Settings.System URI, not just volume
        // changes, which is why onChange filters with hasChanged.
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                this
        );
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        // Runs on the Handler passed to the constructor; a change to any other setting leaves the
        // volume the same and sends no notification.
        super.onChange(selfChange);
        float currentVolume = currentVolume();
        if (hasChanged(currentVolume)) {
            lastVolume = currentVolume;
            notifyListener();
        }
    }
}
