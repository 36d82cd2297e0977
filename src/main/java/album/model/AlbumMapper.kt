/*
 * Converts between the persisted Album entity and the UI-side AlbumModel field by field. Each
 * function copies the same 21 columns, renaming only the key: model.albumId becomes album.id and
 * back.
 */
package album.model

import com.rallevex.gallery.ui.album.data.Album

/**
 * Copies the stored album columns between the albums entity and the UI model. The model's
 * selected, viewType, imageSize and videoSize are not stored and start at their defaults.
 */
object AlbumMapper {

    /**
     * Builds the entity to store from a model. The model's display-only state is never passed, so
     * changing it and saving through here leaves the stored row unchanged.
     */
    fun toAlbum(model: AlbumModel): Album = Album(
        id = model.albumId,
        name = model.name,
        describe = model.describe,
        cover = model.cover,
        coverId = model.coverId,
        createTime = model.createTime,
        modifyTime = model.modifyTime,
        imageCount = model.imageCount,
        videoCount = model.videoCount,
        isDeleted = model.isDeleted,
        previousId = model.previousId,
        nextId = model.nextId,
        layoutType = model.layoutType,
        fileSortType = model.fileSortType,
        sortImportTime = model.sortImportTime,
        sortCreationTime = model.sortCreationTime,
        sortFileSize = model.sortFileSize,
        sortFileType = model.sortFileType,
        sortFileName = model.sortFileName,
        cloudId = model.cloudId,
        lastSyncTime = model.lastSyncTime
    )

    /**
     * This is the reverse of toAlbum. A round trip toModel(toAlbum(m)) keeps the 21 copied columns
     * and resets the unstored fields to their defaults. A new column must be added to both
     * functions, or it is lost in one direction.
     */
    fun toModel(album: Album): AlbumModel = AlbumModel(
        albumId = album.id,
        name = album.name,
        describe = album.describe,
        cover = album.cover,
        coverId = album.coverId,
        createTime = album.createTime,
        modifyTime = album.modifyTime,
        imageCount = album.imageCount,
        videoCount = album.videoCount,
        isDeleted = album.isDeleted,
        previousId = album.previousId,
        nextId = album.nextId,
        layoutType = album.layoutType,
        fileSortType = album.fileSortType,
        sortImportTime = album.sortImportTime,
        sortCreationTime = album.sortCreationTime,
        sortFileSize = album.sortFileSize,
        sortFileType = album.sortFileType,
        sortFileName = album.sortFileName,
        cloudId = album.cloudId,
        lastSyncTime = album.lastSyncTime
    )
}
