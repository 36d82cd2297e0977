/*
 * Declares the album-table operations callers use. These are whole-row insert, update and delete;
 * single-column updates and counter steps keyed by album id; observed and paged reads; and
 * AlbumSummary lookups by id, name or cloud id.
 */
package app.album.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import app.repository.AlbumSummary;

import com.rallevex.gallery.ui.album.data.Album;

import java.util.List;

/**
 * Queries on the albums table; AlbumDaoImpl implements them.
 */
public interface AlbumDao {
    long insertAlbum(Album album);

    int updateAlbum(Album album);

    void updateAlbums(List<Album> albums);

    void deleteById(long id);

    /**
     * These are the observed forms of the reads. getAlbumById and getAllAlbums further down return
     * a single snapshot instead.
     */
    LiveData<List<Album>> observeAlbums();

    LiveData<Album> observeAlbumById(long albumId);

    Album getAlbumById(long albumId);

    List<Album> getAllAlbums();

    int incrementImageCount(long albumId);

    int incrementVideoCount(long albumId);

    int decrementImageCount(long albumId);

    int decrementVideoCount(long albumId);

    /**
     * Paged form of the album list, with Integer page keys, for a Paging-based list that loads
     * albums in chunks.
     */
    PagingSource<Integer, Album> getPagedAlbums();

    int updateName(long albumId, String newName, long effectiveTime);

    void updateCloudId(long albumId, String cloudId, long effectiveTime);

    int updateSyncTime(long albumId, long effectiveTime);

    AlbumSummary getSummaryById(long albumId);

    AlbumSummary findSummaryByName(String name);

    AlbumSummary findSummaryByCloudId(String cloudId);

    List<AlbumSummary> getSyncedAlbumSummaries();

    List<AlbumSummary> getAlbumsNeedingSync();

    int countByName(String name);
}
