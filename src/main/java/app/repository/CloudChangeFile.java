/*
 * Value object for one cloudChangeFile row, set by the constructor and read through getters only,
 * so an instance keeps the values it was built with. CloudChangeFileDaoImpl binds these fields to
 * columns on insert and builds instances from cursor rows; equals and hashCode cover all seven
 * fields.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class CloudChangeFile {
    private long id;
    private String fileId;
    private String fileName;
    private long fileSize;
    private int mediaType;
    private long modifiedTime;
    private String parents;

    /**
     * fileId, fileName and parents must be non-null, or checkNotNullParameter throws and names the
     * parameter. The numeric fields take any value; an id of 0 makes the DAO insert a new row.
     */
    public CloudChangeFile(long id, String fileId, String fileName, long fileSize, int mediaType, long modifiedTime, String parents) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(parents, "parents");
        this.id = id;
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.mediaType = mediaType;
        this.modifiedTime = modifiedTime;
        this.parents = parents;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final long getId() {
        return this.id;
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloudChangeFile)) return false;
        CloudChangeFile other = (CloudChangeFile) o;
        // Every field is compared, id and modifiedTime included, so the same file_id stored under
        // two ids compares unequal.
        if (id != other.id) return false;
        if (!Intrinsics.areEqual(this.fileId, other.fileId)) return false;
        if (!Intrinsics.areEqual(fileName, other.fileName)) return false;
        if (fileSize != other.fileSize) return false;
        if (mediaType != other.mediaType) return false;
        if (modifiedTime != other.modifiedTime) return false;
        if (!Intrinsics.areEqual(parents, other.parents)) return false;
        return true;
    }

    public final long getModifiedTime() {
        return modifiedTime;
    }

    public final String getParents() {
        return parents;
    }

    public int hashCode() {
        // Folds the same seven fields with multiplier 31, in the order equals uses, and int
        // overflow wraps silently; Long.hashCode xors the high and low halves, so id 1 contributes
        // 1 before the first multiply.
        return (((((Long.hashCode(id) * 31 + fileId.hashCode()) * 31 + fileName.hashCode()) * 31
                + Long.hashCode(fileSize)) * 31 + mediaType) * 31 + Long.hashCode(modifiedTime)) * 31
                + parents.hashCode();
    }

    public String toString() {
        return "CloudChangeFile(id=" + id + ", fileId=" + fileId + ", fileName=" + fileName + ", fileSize=" + fileSize + ", mediaType=" + mediaType + ", modifiedTime=" + modifiedTime + ", parents=" + parents + ')';
    }
}
