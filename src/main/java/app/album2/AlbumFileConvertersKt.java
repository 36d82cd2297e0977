/*
 * Converts a stored AlbumFile record into an AlbumFileModel and back, and turns RecycleBinData
 * into a RecycleBinModel, all as Kotlin-style extension functions on the source type. The media
 * type is kept as an int ordinal on the record side and as a MediaType constant on the model side.
 * Each conversion copies the shared fields in constructor order and fills the rest with fixed
 * defaults.
 */
package app.album2;

import app.album.RecycleBinData;
import app.media2.MediaType;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;
import kotlin.jvm.internal.Intrinsics;

public abstract class AlbumFileConvertersKt {
    public static final AlbumFileModel toEntity(AlbumFile albumFile) {
        Intrinsics.checkNotNullParameter(albumFile, "<this>");
        // The int media type indexes MediaType.values(), so it must be a valid ordinal or the
        // lookup throws. The cloud flag is true only when the cloud file id is non-empty, and the
        // remaining five fields start as false or 0.
        return new AlbumFileModel(albumFile.getId(), albumFile.getFileName(), albumFile.getAlbumId(), albumFile.getUri(), albumFile.getOriginalPath(), albumFile.getOriginalUri(), albumFile.getImportTime(), albumFile.getCreateTime(), albumFile.getModifyTime(), albumFile.getDeleteTime(), MediaType.values()[albumFile.getMediaType()], albumFile.getDuration(), albumFile.getSize(), albumFile.isDeleted(), albumFile.getCloudFileId().length() > 0, false, false, 0, false, 0);
    }

    public static final AlbumFile toAlbumFile(AlbumFileModel albumFileModel) {
        Intrinsics.checkNotNullParameter(albumFileModel, "<this>");
        // The MediaType goes back to its ordinal, so a stored 2 read by toEntity returns as 2. The
        // cloud-related fields are reset to empty strings, 0L and false, so a round trip drops
        // them.
        return new AlbumFile(albumFileModel.getId(), albumFileModel.getFileName(), albumFileModel.getAlbumId(), albumFileModel.getUri(), albumFileModel.getOriginalPath(), albumFileModel.getOriginalUri(), albumFileModel.getImportTime(), albumFileModel.getCreateTime(), albumFileModel.getModifyTime(), albumFileModel.getDeleteTime(), albumFileModel.getMediaType().ordinal(), albumFileModel.getDuration(), albumFileModel.getSize(), albumFileModel.isDeleted(), "", "", 0L, false, 0L, "");
    }

    public static final RecycleBinModel toAlbumItem(RecycleBinData recycleBinData) {
        Intrinsics.checkNotNullParameter(recycleBinData, "<this>");
        // The last constructor argument always starts false.
        return new RecycleBinModel(recycleBinData.getId(), recycleBinData.getFileName(), recycleBinData.getUri(), recycleBinData.getImportTime(), recycleBinData.getDeleteTime(), MediaType.values()[recycleBinData.getMediaType()], recycleBinData.getDuration(), recycleBinData.getSize(), recycleBinData.getCloudFileId(), recycleBinData.getCloudFileName(), recycleBinData.getLastSyncTime(), false);
    }
}
