package items;

import app.album2.AlbumFileModel;

/**
 * One slot of the cover list. The file it holds can be swapped, which is how the current cover
 * is moved to the front.
 */
public final class AlbumFileItem {
    private AlbumFileModel file;

    public AlbumFileItem(AlbumFileModel file) {
        this.file = file;
    }

    public final AlbumFileModel getFile() {
        return file;
    }

    public final void setFile(AlbumFileModel file) {
        this.file = file;
    }
}
