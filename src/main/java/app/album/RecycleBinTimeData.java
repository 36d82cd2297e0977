/*
 * Lighter recycle-bin row with only id, delete time, URI and cloud file id; the dao's listAll
 * returns these. Equality, hashing and toString cover all four fields.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleBinTimeData {
    private String cloudFileId;
    private long deleteTime;
    private long id;
    private String uri;

    /**
     * uri and cloudFileId must be non-null. The checks throw before any field is set, and hashCode
     * relies on both being present.
     */
    public RecycleBinTimeData(long id, long deleteTime, String uri, String cloudFileId) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(cloudFileId, "cloudFileId");
        this.id = id;
        this.deleteTime = deleteTime;
        this.uri = uri;
        this.cloudFileId = cloudFileId;
    }

    public final String getCloudFileId() {
        return cloudFileId;
    }

    public final long getDeleteTime() {
        return deleteTime;
    }

    public final long getId() {
        return id;
    }

    public final String getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecycleBinTimeData)) {
            return false;
        }
        RecycleBinTimeData recycleBinTimeData = (RecycleBinTimeData) obj;
        if (this.id == recycleBinTimeData.id && this.deleteTime == recycleBinTimeData.deleteTime && Intrinsics.areEqual(this.uri, recycleBinTimeData.uri) && Intrinsics.areEqual(this.cloudFileId, recycleBinTimeData.cloudFileId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fold order is id, deleteTime, uri, then cloudFileId, with the running total multiplied
        // by 31 before each later field is added.
        return this.cloudFileId.hashCode() + ((this.uri.hashCode() + ((Long.hashCode(this.deleteTime) + (Long.hashCode(this.id) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "RecycleBinTimeData(id=" + id + ", deleteTime=" + deleteTime + ", uri=" + uri + ", cloudFileId=" + cloudFileId + ")";
    }
}
