/*
 * Immutable album summary holding an id, a preview uri, a name and an item count, with equality
 * over all four fields. SysAlbumModel has the same fields and formulas but is a separate class, so
 * a SysAlbum never equals a SysAlbumModel.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

public final class SysAlbum {
    private final long albumId;
    private final String previewUri;
    private final String name;
    private final int count;

    /**
     * A null preview uri or name throws here, so hashCode can call their hashCode without a null
     * check.
     */
    public SysAlbum(long albumId, String previewUri, String name, int count) {
        Intrinsics.checkNotNullParameter(previewUri, "previewUri");
        Intrinsics.checkNotNullParameter(name, "name");
        this.albumId = albumId;
        this.previewUri = previewUri;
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
        if (!(other instanceof SysAlbum)) {
            return false;
        }
        SysAlbum sysAlbum = (SysAlbum) other;
        // The long id is checked first, so the two strings are compared only when the ids already
        // match.
        if (this.albumId != sysAlbum.albumId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUri, sysAlbum.previewUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, sysAlbum.name)) {
            return false;
        }
        return this.count == sysAlbum.count;
    }

    public int hashCode() {
        // With albumId 1, the result is 29791 + 961·hash(previewUri) + 31·hash(name) + count,
        // wrapping on int overflow; two albums that differ only by one in count hash one apart.
        return (((((Long.hashCode(this.albumId) * 31) + this.previewUri.hashCode()) * 31) + this.name.hashCode()) * 31) + this.count;
    }

    public String toString() {
        return "SysAlbum(id=" + this.albumId + ", previewUri=" + this.previewUri + ", name=" + this.name + ", count=" + this.count + ")";
    }
}
