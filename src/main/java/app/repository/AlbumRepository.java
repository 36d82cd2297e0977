/*
 * Wraps an AlbumDao so album rows can be inserted, looked up, updated, counted, paged and
 * observed; each method makes one DAO call and returns its result, if any. Apart from null checks,
 * the only choice it makes is in the two per-type methods, which pick an image or a video DAO call
 * from the type argument.
 */
package app.repository;

import com.rallevex.gallery.ui.album.data.Album;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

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
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public long insert(Album album) {
        Intrinsics.checkNotNullParameter(album, "album");
        return dao.insertAlbum(album);
    }

    public AlbumSummary findByCloudId(String cloudId) {
        Intrinsics.checkNotNullParameter(cloudId, "cloudId");
        return dao.findSummaryByCloudId(cloudId);
    }

    public AlbumSummary findByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return dao.findSummaryByName(name);
    }

    public List<AlbumSummary> getAll() {
        return dao.getAlbumsNeedingSync();
    }

    public AlbumSummary findById(long albumId) {
        return dao.getSummaryById(albumId);
    }

    public List<Album> getAllAlbums() {
        return dao.getAllAlbums();
    }

    public List<AlbumSummary> listCloudAlbums() {
        return dao.getSyncedAlbumSummaries();
    }

    public void updateCloudId(long albumId, String cloudId, long cloudSize) {
        Intrinsics.checkNotNullParameter(cloudId, "cloudId");
        dao.updateCloudId(albumId, cloudId, cloudSize);
    }

    /**
     * 返回对应的文件数
     */
    public int countFilesOfType(long albumId, int type) {
        // The type is compared with the IMAGE constant's ordinal, so the enum's declaration order
        // matters. Any other value, including one no MediaType has, takes the video branch: if
        // IMAGE's ordinal is 0, type 0 goes to incrementImageCount, while types 1 and 7 both go to
        // incrementVideoCount.
        return type == MediaType.IMAGE.ordinal() ? dao.incrementImageCount(albumId) : dao.incrementVideoCount(albumId);
    }

    public int countSyncedFilesOfType(long albumId, int type) {
        // Same image/video split as above, but to the decrement calls.
        return type == MediaType.IMAGE.ordinal() ? dao.decrementImageCount(albumId) : dao.decrementVideoCount(albumId);
    }

    public int updateAlbumName(long albumId, String name, long modifyTime) {
        Intrinsics.checkNotNullParameter(name, "name");
        return dao.updateName(albumId, name, modifyTime);
    }

    public int updateFileCount(long albumId, long fileCount) {
        // fileCount is passed through as the second argument of the DAO's updateSyncTime.
        return dao.updateSyncTime(albumId, fileCount);
    }

    public int update(Album album) {
        return dao.updateAlbum(album);
    }

    public void updateAlbums(List<Album> albums) {
        dao.updateAlbums(albums);
    }

    public LiveData<List<Album>> getAlbums() {
        return dao.observeAlbums();
    }

    public Album getAlbumById(long albumId) {
        return dao.getAlbumById(albumId);
    }

    public PagingSource<Integer, Album> pagingSource() {
        return dao.getPagedAlbums();
    }

    /**
     * Unlike findByName, name is not null-checked here; a null goes on to the DAO.
     */
    public int countByName(String name) {
        return dao.countByName(name);
    }

    /**
     * Deletes the album row; the caller relinks its neighbours.
     */
    public void unlinkAlbum(long albumId) {
        dao.deleteById(albumId);
    }

}
