/*
 * Holds one recycle-bin row with eleven fields: id, file name, URI, import and delete times, media
 * type, duration, size, cloud file id and name, and last sync time. Fields are private and exposed
 * only through getters. equals, hashCode and toString all cover every field in constructor order,
 * so two instances compare equal only when each value matches.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleBinData {
    private String cloudFileId;
    private String cloudFileName;
    private long deleteTime;
    private long duration;
    private String fileName;
    private long id;
    private long importTime;
    private long lastSyncTime;
    private int mediaType;
    private long size;
    private String uri;

    /**
     * The four String parameters are checked first and throw before any field is assigned if null.
     * This lets hashCode and toString call methods on them without guards. Numeric arguments
     * accept any value, including zero or negatives.
     */
    public RecycleBinData(long id, String fileName, String uri, long importTime, long deleteTime, int mediaType, long duration, long size, String cloudFileId, String cloudFileName, long lastSyncTime) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(cloudFileId, "cloudFileId");
        Intrinsics.checkNotNullParameter(cloudFileName, "cloudFileName");
        this.id = id;
        this.fileName = fileName;
        this.uri = uri;
        this.importTime = importTime;
        this.deleteTime = deleteTime;
        this.mediaType = mediaType;
        this.duration = duration;
        this.size = size;
        this.cloudFileId = cloudFileId;
        this.cloudFileName = cloudFileName;
        this.lastSyncTime = lastSyncTime;
    }

    public final String getCloudFileId() {
        return cloudFileId;
    }

    public final String getCloudFileName() {
        return cloudFileName;
    }

    public final long getDeleteTime() {
        return deleteTime;
    }

    public final long getDuration() {
        return duration;
    }

    public final String getFileName() {
        return fileName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecycleBinData)) {
            return false;
        }
        RecycleBinData recycleBinData = (RecycleBinData) obj;
        // Strings compare with Intrinsics.areEqual and primitives with ==. A single differing
        // field, such as lastSyncTime alone, makes the result false.
        if (this.id == recycleBinData.id && Intrinsics.areEqual(this.fileName, recycleBinData.fileName) && Intrinsics.areEqual(this.uri, recycleBinData.uri) && this.importTime == recycleBinData.importTime && this.deleteTime == recycleBinData.deleteTime && this.mediaType == recycleBinData.mediaType && this.duration == recycleBinData.duration && this.size == recycleBinData.size && Intrinsics.areEqual(this.cloudFileId, recycleBinData.cloudFileId) && Intrinsics.areEqual(this.cloudFileName, recycleBinData.cloudFileName) && this.lastSyncTime == recycleBinData.lastSyncTime) {
            return true;
        }
        return false;
    }

    public final long getId() {
        return id;
    }

    public final long getImportTime() {
        return importTime;
    }

    public final long getLastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public int hashCode() {
        // This is the 31-multiplier fold, starting from id and adding each later field after
        // multiplying the running total by 31. For two fields a then b it gives a*31 + b.
        // Intermediate results overflow and wrap as ordinary int arithmetic.
        return Long.hashCode(this.lastSyncTime) + ((this.cloudFileName.hashCode() + ((this.cloudFileId.hashCode() + ((Long.hashCode(this.size) + ((Long.hashCode(this.duration) + ((Integer.hashCode(this.mediaType) + ((Long.hashCode(this.deleteTime) + ((Long.hashCode(this.importTime) + ((this.uri.hashCode() + ((this.fileName.hashCode() + (Long.hashCode(this.id) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final int getMediaType() {
        return mediaType;
    }

    public final long getSize() {
        return size;
    }

    public final String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        // Prints the fields in the same order as the constructor and equals.
        return "RecycleBinData(id=" + id + ", fileName=" + fileName + ", uri=" + uri + ", importTime=" + importTime
                + ", deleteTime=" + deleteTime + ", mediaType=" + mediaType + ", duration=" + duration + ", size=" + size
                + ", cloudFileId=" + cloudFileId + ", cloudFileName=" + cloudFileName + ", lastSyncTime=" + lastSyncTime + ")";
    }
}
