/*
 * Holds one file row's sync data as eight values fixed at construction, with value-style equality.
 * equals compares all eight fields and hashCode folds them in the same order, so two instances
 * built from the same row act as the same key in sets and maps. The two string fields are
 * null-checked in the constructor, which lets hashCode call their hashCode methods directly.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class  SyncedFile {
    private long albumId;
    private String cloudFileId;
    private String cloudFileName;
    private long cloudSize;
    private long id;
    private long lastSyncTime;
    private long modifyTime;
    private boolean deleted;

    /**
     * Argument order is id, albumId, modifyTime, deleted, then the cloud fields. Because the first
     * three are adjacent longs, a swap among them still compiles, so callers must match this
     * order.
     */
    public SyncedFile(long id, long albumId, long modifyTime, boolean deleted, String cloudFileId, String cloudFileName, long cloudSize, long lastSyncTime) {
        Intrinsics.checkNotNullParameter(cloudFileId, "cloudFileId");
        Intrinsics.checkNotNullParameter(cloudFileName, "cloudFileName");
        this.id = id;
        this.albumId = albumId;
        this.modifyTime = modifyTime;
        this.deleted = deleted;
        this.cloudFileId = cloudFileId;
        this.cloudFileName = cloudFileName;
        this.cloudSize = cloudSize;
        this.lastSyncTime = lastSyncTime;
    }

    public final long getAlbumId() {
        return this.albumId;
    }

    public final String getCloudFileId() {
        return this.cloudFileId;
    }

    public final String getCloudFileName() {
        return this.cloudFileName;
    }

    public final long getCloudSize() {
        return this.cloudSize;
    }

    public final long getId() {
        return this.id;
    }

    public final long getLastSyncTime() {
        return this.lastSyncTime;
    }

    public final long getModifyTime() {
        return this.modifyTime;
    }

    public final boolean getDeleted() {
        return this.deleted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncedFile)) {
            return false;
        }
        SyncedFile syncedFile = (SyncedFile) obj;
        // Strings are compared by content through Intrinsics.areEqual, and primitives by value.
        return this.id == syncedFile.id && this.albumId == syncedFile.albumId && this.modifyTime == syncedFile.modifyTime && this.deleted == syncedFile.deleted && Intrinsics.areEqual(this.cloudFileId, syncedFile.cloudFileId) && Intrinsics.areEqual(this.cloudFileName, syncedFile.cloudFileName) && this.cloudSize == syncedFile.cloudSize && this.lastSyncTime == syncedFile.lastSyncTime;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold, innermost first: h starts as the id hash, then h = h*31 + next
        // field for albumId, modifyTime, deleted, cloudFileId, cloudFileName, cloudSize and
        // lastSyncTime. For example, id=1 and albumId=2 give 1*31+2 = 33 before modifyTime is
        // added.
        return Long.hashCode(this.lastSyncTime) + ((Long.hashCode(this.cloudSize) + ((this.cloudFileName.hashCode() + ((this.cloudFileId.hashCode() + ((Boolean.hashCode(this.deleted) + ((Long.hashCode(this.modifyTime) + ((Long.hashCode(this.albumId) + (Long.hashCode(this.id) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SyncedFile(id=");
        sb.append(this.id);
        sb.append(", albumId=");
        sb.append(this.albumId);
        sb.append(", modifyTime=");
        sb.append(this.modifyTime);
        // The printed label is isDeleted while the getter is getDeleted; text matching this output
        // must use the label.
        sb.append(", isDeleted=");
        sb.append(this.deleted);
        sb.append(", cloudFileId=");
        sb.append(this.cloudFileId);
        sb.append(", cloudFileName=");
        sb.append(this.cloudFileName);
        sb.append(", cloudSize=");
        sb.append(this.cloudSize);
        sb.append(", lastSyncTime=");
        sb.append(this.lastSyncTime);
        sb.append(")");
        return sb.toString();
    }
}
