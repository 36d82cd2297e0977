/*
 * Wraps an AlbumFileDao and forwards each call to it. It adds Kotlin null checks on object
 * arguments and supplies timestamps itself. Delete and recovery stamping go through the
 * DaoDefaults bridges with masks that force the current time. updateTimes moves a batch of files
 * with strictly increasing modify times.
 */
package app.album;

import androidx.lifecycle.LiveData;

import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import kotlin.jvm.internal.Intrinsics;
import app.media.AlbumMediaSummary;

import java.util.Iterator;
import java.util.List;

public final class AlbumFileRepository {
    private final AlbumFileDao dao;

    public AlbumFileRepository(AlbumFileDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public final void delete(long id) { dao.deleteById(id); }
    public final int countRecycled() { return dao.countRecycled(); }
    public final int countAll() { return dao.countAll(); }
    public final AlbumMediaSummary loadThumbnailInfo(long id, int type) { return dao.loadThumbnailInfo(id, type); }
    public final long insertAlbumFile(AlbumFile afile) { Intrinsics.checkNotNullParameter(afile, "afile"); return dao.insertAlbumFile(afile); }
    public final LiveData<List<AlbumFile>> observeSingleFile(long id) { return dao.observeFile(id); }
    public final LiveData<Integer> observePending() { return dao.observeAllPending(); }
    public final LiveData<List<RecycleBinData>> observeCount() { return dao.observeCount(); }
    public final LiveData<Integer> observeAllFiles() { return dao.observeAllFiles(); }
    public final LiveData<Integer> queryRecycled() { return dao.observeRecycled(); }
    public final AlbumFile getFile(long id) { return dao.getAlbumFile(id); }
    /**
     * Reads through listAlbumFiles(albumId), so the result is the file list of that album.
     */
    public final List<AlbumFile> listDeletedAt(long albumId) { return dao.listAlbumFiles(albumId); }
    public final List<Long> queryByAlbum(long albumId) { return dao.listByAlbum(albumId); }
    public final List<RecycleBinTimeData> listAll() { return dao.listAll(); }

    public final void updateFile(AlbumFile afile) { Intrinsics.checkNotNullParameter(afile, "afile"); dao.updateFile(afile); }
    /**
     * Mask 6 sets bits 2 and 4, so both null arguments are replaced: deleteTime and updatedAt each
     * become the current time.
     */
    public final int updateDeleteTime(long id) { return AlbumFileDao.DaoDefaults.updateDeleteTime$default(dao, id, null, null, 6, null); }

    public final void updateTimes(List afiles) {
        Intrinsics.checkNotNullParameter(afiles, "afiles");
        // The clock is read once, and each file then gets the start time plus its position. With
        // three files starting at 1000, the moves are stamped 1000, 1001 and 1002. The stamps stay
        // distinct and keep the list order even when everything runs within one millisecond.
        long currentTimeMillis = System.currentTimeMillis();
        Iterator it = afiles.iterator();
        long time = currentTimeMillis;
        while (it.hasNext()) {
            // The list is raw, so an element that is not an AlbumFile throws ClassCastException
            // here. Moves already made before it stay applied.
            AlbumFile next = (AlbumFile) it.next();
            dao.moveToAlbum(next.getId(), next.getAlbumId(), time);
            time++;
        }
    }

    public final int updateRecovery(long fileId, long albumId) {
        // Mask 4 makes the bridge replace the null updatedAt with the current time.
        return AlbumFileDao.DaoDefaults.updateRecovery$default(dao, fileId, albumId, null, 4, null);
    }
}
