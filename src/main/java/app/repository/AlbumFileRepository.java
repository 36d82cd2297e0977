/*
 * Gives callers one object for album-file and cloud-sync rows by handing each call to an
 * AlbumFileDao. Every method makes a single DAO call and passes back its result, if any,
 * unchanged. Reference arguments go through Kotlin's Intrinsics.checkNotNullParameter first, so a
 * null throws, naming the parameter, before the DAO is reached. The repository keeps no state
 * besides the DAO, so threading, transactions and the meaning of each returned count all come from
 * the DAO.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import app.album.AlbumFileDao;

import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 相册文件仓库
 */
public final class AlbumFileRepository {

    /**
     * Set once in the constructor and never reassigned; every method delegates to it.
     */
    private final AlbumFileDao dao;

    public AlbumFileRepository(AlbumFileDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public void delete(long id) {
        this.dao.deleteById(id);
    }

    public int count() {
        return this.dao.countAll();
    }

    //插入相册文件
    public long insert(AlbumFile afile) {
        Intrinsics.checkNotNullParameter(afile, "afile");
        return this.dao.insertAlbumFile(afile);
    }

    /**
     * Returns the DAO's LiveData as is, so observers get whatever values and timing the DAO's
     * observable query produces.
     */
    public LiveData<Integer> observeFilesByType(int type) {
        return this.dao.observeCountByType(type);
    }

    /**
     * The int goes to the DAO's by-type observer, so the DAO reads it as a media type rather than
     * as an album key.
     */
    public LiveData<Integer> observeFilesByAlbumId(int mediaType) {
        return dao.observeFilesByType(mediaType);
    }

    /**
     * Comes from the DAO's listDeleted query; no filtering or copying happens here.
     */
    public List<SyncedFile> getAll() {
        return dao.listDeleted();
    }

    public int countByIdAndName(String fileId, String fileName) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return this.dao.countByCloudId(fileId, fileName);
    }

    public SyncedFile findByIdAndName(String fileId, String fileName) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return this.dao.findCloudFile(fileId, fileName);
    }

    public CloudSyncInfo findByFileId(String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        return this.dao.findCloudState(fileId);
    }

    public int countPending() {
        return this.dao.countPending();
    }

    public int countSynced() {
        return this.dao.countAllFiles();
    }

    public List<AlbumFile> listByAlbum(long albumId) {
        return this.dao.listDeletedAt(albumId);
    }

    /**
     * Arguments are passed straight through by position, and id, albumId and modifyTime are all
     * longs, so swapping two of them still compiles.
     */
    public int updateSyncedFile(long id, long albumId, String cloudFileId, String cloudFileName, long modifyTime) {
        Intrinsics.checkNotNullParameter(cloudFileId, "cloudFileId");
        Intrinsics.checkNotNullParameter(cloudFileName, "cloudFileName");
        return this.dao.insertFileFull(id, albumId, cloudFileId, cloudFileName, modifyTime);
    }

    public int updateFileCloud(long id, String cloudFileId, String cloudFileName, long lastSyncTime) {
        Intrinsics.checkNotNullParameter(cloudFileId, "cloudFileId");
        Intrinsics.checkNotNullParameter(cloudFileName, "cloudFileName");
        // Goes through the Kotlin default-argument bridge. The mask 16 has only bit 4 set, so the
        // fifth value argument, passed here as null, takes its declared default. The trailing null
        // fills the bridge's unused marker slot.
        return AlbumFileDao.DaoDefaults.updateDeleteInfo$default(dao, id, cloudFileId, cloudFileName, lastSyncTime, null, 16, null);
    }

    public int updateName(long id, String cloudFileName) {
        Intrinsics.checkNotNullParameter(cloudFileName, "cloudFileName");
        return this.dao.updateCloudFileName(id, cloudFileName);
    }

    /**
     * The order here is id then modifyTime, with lastSyncTime last. Callers must follow each
     * method's own order.
     */
    public int updateCloudInfo(long id, long modifyTime, String cloudFileId, String cloudFileName, long lastSyncTime) {
        Intrinsics.checkNotNullParameter(cloudFileId, "cloudFileId");
        Intrinsics.checkNotNullParameter(cloudFileName, "cloudFileName");
        return this.dao.insertSynced(id, modifyTime, cloudFileId, cloudFileName, lastSyncTime);
    }

    public int countFiles() {
        return this.dao.countTotal();
    }

    /**
     * No cloudFileName is taken here; only cloudFileId and cloudAccount are checked for null.
     */
    public int updateSyncStatus(long fileId, String cloudFileId, long cloudSize, long lastSyncTime, String cloudAccount) {
        Intrinsics.checkNotNullParameter(cloudFileId, "cloudFileId");
        Intrinsics.checkNotNullParameter(cloudAccount, "cloudAccount");
        return dao.insertFile(fileId, cloudFileId, cloudSize, lastSyncTime, cloudAccount);
    }

}
