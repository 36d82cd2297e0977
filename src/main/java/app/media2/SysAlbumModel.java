/*
 * Immutable album record with the same four fields as SysAlbum: id, preview uri, name and count.
 * Equality and hashing cover every field in the same order and with the same formula, but it
 * remains a distinct type from SysAlbum.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

public final class SysAlbumModel {
    private final long albumId;
    private final String previewUri;
    private final String name;
    private final int count;

    /**
     * The constructor parameter is named preview, so a null value fails with the message "preview"
     * even though it is stored in previewUri.
     */
    public SysAlbumModel(long albumId, String preview, String name, int count) {
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(name, "name");
        this.albumId = albumId;
        this.previewUri = preview;
        this.name = name;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getAlbumId() {
        return this.albumId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPreviewUri() {
        return this.previewUri;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SysAlbumModel)) {
            return false;
        }
        SysAlbumModel sysAlbumModel = (SysAlbumModel) other;
        if (this.albumId != sysAlbumModel.albumId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUri, sysAlbumModel.previewUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, sysAlbumModel.name)) {
            return false;
        }
        // count is compared last, after the id and both strings have matched.
        return this.count == sysAlbumModel.count;
    }

    public int hashCode() {
        // The formula matches SysAlbum's, so an album and its model with equal fields get equal
        // hash codes even though equals between them is false.
        return (((((Long.hashCode(this.albumId) * 31) + this.previewUri.hashCode()) * 31) + this.name.hashCode()) * 31) + this.count;
    }

    public String toString() {
        // The preview uri is printed under the label "preview", which follows the constructor
        // parameter rather than the field name.
        return "SysAlbumModel(id=" + this.albumId + ", preview=" + this.previewUri + ", name=" + this.name + ", count=" + this.count + ")";
    }
}
