package app.repository;

import com.rallevex.gallery.ui.album.data.Album;

import app.album.dao.AlbumDao;

import app.media2.MediaType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 相册仓库
 */
public final class AlbumRepository {

    private final AlbumDao dao;

    public AlbumRepository(AlbumDao dao) {
        // The Kotlin null check throws at construction if no dao is given.
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public long insert(Album album) {
        Intrinsics.checkNotNullParameter(album, "album");
        return dao.insert(album);
    }

    public AlbumSummary findByCloudId(String cloudId) {
        Intrinsics.checkNotNullParameter(cloudId, "cloudId");
        return dao.findByCloudId(cloudId);
    }

    public AlbumSummary findByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return dao.findByName(name);
    }

    public List getAll() {
        return dao.getAll();
    }

    public AlbumSummary findById(long albumId) {
        return dao.findById(albumId);
    }

    public List getAllAlbums() {
        return dao.getAllAlbums();
    }

    public List listCloudAlbums() {
        return dao.listCloudAlbums();
    }

    public void updateCloudId(long albumId, String cloudId, long cloudSize) {
        Intrinsics.checkNotNullParameter(cloudId, "cloudId");
        dao.updateCloudId(albumId, cloudId, cloudSize);
    }

    /**
     * 返回对应的文件数
     */
    public int countFilesOfType(long albumId, int type) {
        // Any type other than the IMAGE ordinal, including unknown values, is counted as video.
        // The comparison uses ordinal(), so reordering the MediaType constants changes which value
        // means image.
        return type == MediaType.IMAGE.ordinal() ? dao.countImageFiles(albumId) : dao.countVideoFiles(albumId);
    }

    public int countSyncedFilesOfType(long albumId, int type) {
        // Same rule as countFilesOfType: anything that is not the IMAGE ordinal falls to the video
        // count.
        return type == MediaType.IMAGE.ordinal() ? dao.countSyncedImageFiles(albumId) : dao.countSyncedVideoFiles(albumId);
    }

    /**
     * modifyTime comes from the caller, and no clock is read here.
     */
    public int updateAlbumName(long albumId, String name, long modifyTime) {
        Intrinsics.checkNotNullParameter(name, "name");
        return dao.updateAlbumName(albumId, name, modifyTime);
    }

    public int updateFileCount(long albumId, long fileCount) {
        return dao.updateFileCount(albumId, fileCount);
    }

}
