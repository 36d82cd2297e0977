/*
 * Declares the storage calls for album files and recycle-bin rows. These are counts, single and
 * list lookups, inserts, updates that stamp delete, recovery or move times, and lookups by cloud
 * file id. The nested DaoDefaults helpers take a bit mask that lets a caller leave timestamp
 * arguments out. Each masked argument is filled with System.currentTimeMillis() before the call is
 * forwarded to the same method on the dao that was passed in.
 */
package app.album;

import androidx.lifecycle.LiveData;

import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import app.repository.CloudSyncInfo;
import app.repository.SyncedFile;

import java.util.List;

import app.media.AlbumMediaSummary;

/**
 * Storage calls for album files; the observe methods and queryRecycled return LiveData, and the others
 * return plain values.
 */
public interface AlbumFileDao {
    int countAll();

    int countByCloudId(String cloudFileId, String cloudFileName);

    int countPending();

    int countRecycled();

    LiveData<List<RecycleBinData>> observeCount();

    LiveData<Integer> observeCountByType(int mediaType);

    /**
     * Both timestamps are boxed Long, which is the form DaoDefaults.updateDeleteTime$default
     * forwards after choosing between the caller's value and the current time.
     */
    int updateDeleteTime(long fileId, Long deleteTime, Long updatedAt);

    int updateDeleteInfo(long fileId, String cloudFileId, String cloudFileName, long size, Long updatedAt);

    List<RecycleBinTimeData> listAll();

    LiveData<Integer> observeAllFiles();

    int countTotal();

    int countAllFiles();

    void deleteById(long fileId);

    List<AlbumFile> listDeletedAt(long cutoff);

    long insertAlbumFile(AlbumFile file);

    int insertFile(long fileId, String fileName, long modifyTime, long size, String thumbnail);

    LiveData<Integer> observeFilesByType(int mediaType);

    int insertFileFull(long albumId, long modifyTime, String cloudFileId, String cloudFileName, Long updatedAt);

    int insertSynced(long favId, long albumId, String fileName, String cloudFileId, long size);

    List<SyncedFile> listDeleted();

    List<Long> listByAlbum(long albumId);

    LiveData<Integer> observeRecycled();

    AlbumMediaSummary loadThumbnailInfo(long id, int type);

    LiveData<Integer> observeAllPending();

    int updateFile(AlbumFile file);

    /**
     * updatedAt is a boxed Long so DaoDefaults.updateRecovery$default can pass either the caller's
     * value or a current-time stamp.
     */
    int updateRecovery(long fileId, long albumId, Long updatedAt);

    int moveToAlbum(long fileId, long albumId, Long modifyTime);

    List<AlbumFile> listAlbumFiles(long albumId);

    AlbumFile getAlbumFile(long fileId);

    LiveData<List<AlbumFile>> observeFile(long albumId);

    int updateCloudFileName(long fileId, String cloudFileName);

    CloudSyncInfo findCloudState(String cloudFileId);

    SyncedFile findCloudFile(String cloudFileId, String cloudFileName);

    // Default-argument bridges: a set bit in mask fills that argument with the current time.
    abstract class DaoDefaults {
        /**
         * Bit 2 selects deleteTime and bit 4 selects updatedAt. Mask 6 replaces both, mask 2
         * replaces only deleteTime, and mask 0 passes the given values through. Each replaced
         * argument reads the clock separately, so the two stamps can differ by a millisecond. A
         * non-null handler throws UnsupportedOperationException before the dao is called.
         */
        public static int updateDeleteTime$default(AlbumFileDao dao, long fileId, Long deleteTime, Long updatedAt, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateDelete");
            }
            return dao.updateDeleteTime(fileId, (mask & 2) != 0 ? Long.valueOf(System.currentTimeMillis()) : deleteTime,
                    (mask & 4) != 0 ? Long.valueOf(System.currentTimeMillis()) : updatedAt);
        }

        /**
         * Only bit 0x10 is tested, and it replaces updatedAt with the current time. fileId, cloud
         * ids and size always pass through unchanged. The error message names updateDelete, the
         * same text used by updateDeleteTime$default.
         */
        public static int updateDeleteInfo$default(AlbumFileDao dao, long fileId, String cloudFileId, String cloudFileName, long size, Long updatedAt, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateDelete");
            }
            return dao.updateDeleteInfo(fileId, cloudFileId, cloudFileName, size, (mask & 0x10) != 0 ? Long.valueOf(System.currentTimeMillis()) : updatedAt);
        }

        /**
         * Bit 4 replaces updatedAt with the current time. fileId and albumId are forwarded as
         * given in every case.
         */
        public static int updateRecovery$default(AlbumFileDao dao, long fileId, long albumId, Long updatedAt, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateRecovery");
            }
            return dao.updateRecovery(fileId, albumId, (mask & 4) != 0 ? Long.valueOf(System.currentTimeMillis()) : updatedAt);
        }
    }
}
