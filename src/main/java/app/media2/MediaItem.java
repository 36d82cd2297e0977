/*
 * Immutable value object for one media entry: id, uri, album id and name, type, creation time,
 * duration and size. equals and hashCode both use all eight fields, so two items match only when
 * every field matches. toMediaRecord builds a MediaModel from seven of the fields, leaving out the
 * album name, and passes 0, 0, false, false as the last four arguments.
 */
package app.media2;

import com.rallevex.media.model.MediaModel;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {
    private final long mediaId;
    private final String uri;
    private final long albumId;
    private final String albumName;
    private final MediaType mediaType;
    private final long createTime;
    private final long duration;
    private final long size;

    /**
     * A null uri, album name or type throws before any field is assigned, so the string and enum
     * fields are never null, and hashCode and equals can use them directly.
     */
    public MediaItem(long mediaId, String uri, long albumId, String ablumName, MediaType mediaType, long createTime, long duration, long size) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(ablumName, "ablumName");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.mediaId = mediaId;
        this.uri = uri;
        this.albumId = albumId;
        this.albumName = ablumName;
        this.mediaType = mediaType;
        this.createTime = createTime;
        this.duration = duration;
        this.size = size;
    }

    public final MediaModel toMediaRecord() {
        // The album name has no argument here, so two items that differ only in album name give
        // equal-looking records.
        return new MediaModel(mediaId, uri, albumId, mediaType, createTime, duration, size, 0, 0, false, false);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) other;
        // The long and enum fields are compared with == and the strings with Intrinsics.areEqual,
        // and the method returns at the first field that differs.
        if (this.mediaId != mediaItem.mediaId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, mediaItem.uri)) {
            return false;
        }
        if (this.albumId != mediaItem.albumId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumName, mediaItem.albumName)) {
            return false;
        }
        if (this.mediaType != mediaItem.mediaType) {
            return false;
        }
        if (this.createTime != mediaItem.createTime) {
            return false;
        }
        if (this.duration != mediaItem.duration) {
            return false;
        }
        return this.size == mediaItem.size;
    }

    public int hashCode() {
        // A 31-multiplier chain over the same eight fields, in the order equals checks them, so
        // equal items always hash alike; Long.hashCode folds each long's high and low 32 bits
        // together, and the int arithmetic may wrap.
        return (((((((((((((Long.hashCode(this.mediaId) * 31) + this.uri.hashCode()) * 31) + Long.hashCode(this.albumId)) * 31) + this.albumName.hashCode()) * 31) + this.mediaType.hashCode()) * 31) + Long.hashCode(this.createTime)) * 31) + Long.hashCode(this.duration)) * 31) + Long.hashCode(this.size);
    }

    public String toString() {
        // The output starts with "Media(", not the class name, so search log lines for that
        // prefix.
        return "Media(id=" + this.mediaId + ", uri=" + this.uri + ", ablumId=" + this.albumId + ", ablumName=" + this.albumName + ", mediaType=" + this.mediaType + ", createTime=" + this.createTime + ", duration=" + this.duration + ", size=" + this.size + ")";
    }
}
