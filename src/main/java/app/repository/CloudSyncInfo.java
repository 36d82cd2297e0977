/*
 * An immutable holder: all six values are fixed by the constructor and only read back through the
 * getters. Nothing here compares modifyTime with lastSyncTime or interprets mediaType, so any sync
 * decision is made by the caller that reads these values.
 */
package app.repository;

/**
 * Cloud sync state of the afiles row that holds a given cloud file id.
 */
public final class CloudSyncInfo {
    private final long id;
    private final long modifyTime;
    private final long albumId;
    private final int mediaType;
    private final boolean deleted;
    private final long lastSyncTime;

    /**
     * Arguments are stored in the order given with no checks, so swapping the two long time values
     * compiles and passes silently.
     */
    public CloudSyncInfo(long id, long modifyTime, long albumId, int mediaType, boolean deleted, long lastSyncTime) {
        this.id = id;
        this.modifyTime = modifyTime;
        this.albumId = albumId;
        this.mediaType = mediaType;
        this.deleted = deleted;
        this.lastSyncTime = lastSyncTime;
    }

    public final long getId() {
        return this.id;
    }

    public final long getModifyTime() {
        return this.modifyTime;
    }

    public final long getAlbumId() {
        return this.albumId;
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public final boolean getDeleted() {
        return this.deleted;
    }

    public final long getLastSyncTime() {
        return this.lastSyncTime;
    }
}
