/*
 * Runs one background pass that reconciles local gallery albums and files with a cloud drive,
 * working through syncState.cloudClient and the Room repositories and reporting status through
 * LiveData on the shared App sync context. doWork goes through fixed stages: set up the cloud
 * folder, apply remote change batches to the database, push album renames, carry out local
 * deletions, reconcile moves and trash state, upload files that have no cloud copy, then download
 * queued remote files. shouldAbort is checked after each stage and after most single items, and
 * every exit goes through finishWithSuccess. Per-run flags for full cloud or phone storage are set
 * during transfers and read by shouldAbort.
 */
package com.rallevex.gallery.ui.cloud.worker

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.api.services.drive.model.File as DriveFile
import com.rallevex.gallery.App
import com.rallevex.gallery.data.AppDatabase
import com.rallevex.gallery.ui.album.data.Album
import com.rallevex.gallery.ui.albumfile.data.AlbumFile
import com.rallevex.gallery.ui.cloud.CloudSyncHomeState
import debuglog.AppLog as DebugLog
import java.io.File
import kotlin.random.Random
import app.media2.MediaType
import app.network.NetworkType
import app.network.NetworkUtilsKt.isOnline
import app.network.NetworkUtilsKt.isWifiConnected
import app.repository.AlbumFileRepository
import app.repository.AlbumRepository
import app.repository.AlbumSummary
import app.repository.CloudChangeFile
import app.repository.CloudChangeFileRepository
import app.repository.DeleteFileRepository
import storage.StorageUtils
import app.cloud.transfer.CloudDownloadOutputStream
import app.cloud.transfer.CloudUploadInputStream
import app.gallery.MediaStoreUtil

/**
 * WorkManager worker whose state lives partly in its own fields, which are reset at the start of
 * doWork, and partly in the application-wide sync context, which other code also reads.
 */
class CloudSyncWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    private val logTag = "CloudSyncWorker"
    /**
     * The cast throws ClassCastException unless the given context is the App application object,
     * so the worker must be built with that context.
     */
    private val syncState = (context as App).cloudSyncContext

    /**
     * Start time of the current run; shouldAbort compares it with the clock and clears it to 0
     * after the first reset.
     */
    private var lastSyncStartMillis = 0L
    /**
     * Time of the last cloud space refresh, used only by startSync to rate-limit refreshes.
     */
    private var lastSyncTimeMillis = 0L

    /**
     * Set when the cloud has too little free space for an upload; once true, each later
     * shouldAbort call stops the run with a Storage state.
     */
    private var cloudStorageFull = false
    /**
     * Set by checkPhoneSpace when a download would leave too little room; shouldAbort then stops
     * the run with a General state.
     */
    private var phoneStorageFull = false

    // Refreshes the cloud space figures, at most once per minIntervalMillis when it is positive
    private fun startSync(minIntervalMillis: Long = 0) {
        // With minIntervalMillis 60000 and a refresh 20 s ago, 20000 < 60000 and the call returns;
        // a value of 0 always refreshes.
        if (minIntervalMillis > 0 && System.currentTimeMillis() - lastSyncTimeMillis < minIntervalMillis) {
            return
        }
        lastSyncTimeMillis = System.currentTimeMillis()
        // The callback posts (used, left), and the upload pass later reads and adjusts this same
        // pair.
        syncState.cloudClient.getCloudSpace { used, left ->
            syncState.progressLive.postValue(Pair(used, left))
        }
    }

    /**
     * Reports whether syncing may go on; the costly connectivity probe runs only when forced or
     * when isConnected is still true.
     */
    private fun checkNetworkAllowed(forceCheck: Boolean = false): Boolean {
        // A cached mobile network type under a wifi-only setting blocks syncing at once, with no
        // probe.
        if (syncState.isOnlyWifi && syncState.networkType == NetworkType.MOBILE) {
            syncState.uiState.postValue(CloudSyncHomeState.Wifi())
            return false
        }
        if (forceCheck || syncState.isConnected) {
            // Clearing the flag means later non-forced calls skip the probe; doWork sets it true
            // at the start, so each run probes once unless a socket or error flag forces another
            // check.
            syncState.isConnected = false
            if (syncState.isOnlyWifi) {
                if (!isWifiConnected(context)) {
                    syncState.uiState.postValue(CloudSyncHomeState.Wifi())
                    return false
                }
            } else if (!isOnline(context)) {
                syncState.uiState.postValue(CloudSyncHomeState.Network())
                return false
            }
        }
        return true
    }

    /**
     * Checks the second value returned by getStorageSpace against the download size, keeping a
     * margin of 100,000,000 bytes.
     */
    private fun checkPhoneSpace(requiredBytes: Long): Boolean {
        val (_, total) = StorageUtils.getStorageSpace(context)
        // Example: a second value of 150,000,000 and a 60,000,000-byte file give 90,000,000, which
        // is below the margin, so the phone is treated as full.
        if (total - requiredBytes < 100000000L) {
            phoneStorageFull = true
            return false
        }
        return true
    }

    /**
     * Shared exit for every path of doWork, so the worker result is success even when the run
     * stopped early.
     */
    private fun finishWithSuccess(): Result {
        DebugLog.log.debugWithTag(logTag) {
            "finish"
        }
        syncState.setSyncPending(false)
        // Undoes the increment made at the start of doWork, unless shouldAbort has already set the
        // counter to 0 after 60 s.
        syncState.errorCode -= 1
        return Result.success()
    }

    /**
     * Returns true when the run must stop, posting the matching UI state; the checks run in a
     * fixed order, so the first state posted is the one the UI shows.
     */
    private fun shouldAbort(): Boolean {
        // Once more than 60 s have passed since the run started, errorCode is zeroed;
        // lastSyncStartMillis is cleared so this happens once per run.
        if (lastSyncStartMillis > 0 && System.currentTimeMillis() - lastSyncStartMillis > 60000L) {
            lastSyncStartMillis = 0L
            syncState.errorCode = 0
        }
        if (!syncState.isEnabled) {
            Log.e(logTag, "disable")
            syncState.uiState.postValue(CloudSyncHomeState.Closed())
            return true
        }
        if (!checkNetworkAllowed()) {
            Log.e(logTag, "noNetwork")
            return true
        }
        if (syncState.cloudClient.isNotSignedIn()) {
            Log.e(logTag, "logOut")
            syncState.uiState.postValue(CloudSyncHomeState.Closed())
            return true
        }
        // The socket error is read and cleared in one step, so a single error forces only one
        // network recheck.
        val hasError = syncState.cloudClient.hasSocketError()
        syncState.cloudClient.setSocketError(false)
        if (hasError && !checkNetworkAllowed(true)) {
            Log.e(logTag, "noNetwork")
            return true
        }
        // The error flag is not cleared here, so after it is set each later shouldAbort call in
        // this run also returns true.
        if (syncState.cloudClient.hasErrorFlag()) {
            if (!checkNetworkAllowed(true)) {
                Log.e(logTag, "noNetwork")
            } else {
                Log.e(logTag, "syncError")
                // A sync error with a working network is counted in the shared pendingCount before
                // the UI is set to Closed.
                syncState.pendingCount++
                syncState.uiState.postValue(CloudSyncHomeState.Closed())
            }
            return true
        }
        if (cloudStorageFull) {
            Log.e(logTag, "isCloudStorageFull")
            syncState.uiState.postValue(CloudSyncHomeState.Storage())
            return true
        }
        if (phoneStorageFull) {
            Log.e(logTag, "isPhoneStorageFull")
            syncState.uiState.postValue(CloudSyncHomeState.General())
            return true
        }
        return false
    }

    /**
     * Same test as the first rule of checkNetworkAllowed, but with no UI side effect; the transfer
     * streams poll it to stop mid-transfer.
     */
    private fun isMobileOnlyBlocked(): Boolean {
        return syncState.isOnlyWifi && syncState.networkType == NetworkType.MOBILE
    }

    /**
     * Runs the stages in order, and every return goes through finishWithSuccess; the stages share
     * the local counters and the repositories built below.
     */
    override fun doWork(): Result {
        var pendingCount: Int
        var syncedCount: Int
        var fileBatchIndex = 0

        DebugLog.log.debugWithTag(logTag) {
            "start: $id"
        }

        // Resets per-run state and clears the client's error and socket flags, so shouldAbort
        // judges only failures that happen in this run.
        lastSyncStartMillis = System.currentTimeMillis()
        cloudStorageFull = false
        phoneStorageFull = false
        syncState.errorCode += 1
        syncState.cloudClient.setErrorFlag(false)
        syncState.cloudClient.setSocketError(false)
        syncState.isConnected = true

        if (shouldAbort()) {
            return finishWithSuccess()
        }

        val cloudClient = syncState.cloudClient
        // The flag is read right after initFolder returns, so only an auth callback run during
        // that call ends the work.
        var authRequested = false
        cloudClient.initFolder(
            {
                syncState.uiState.postValue(CloudSyncHomeState.Auth())
                authRequested = true
            }
        )

        if (authRequested) {
            return finishWithSuccess()
        }

        // A refresh with no minimum interval always runs, so the first upload space check has data
        // to read.
        startSync()
        if (shouldAbort()) {
            return finishWithSuccess()
        }

        val albumDao = AppDatabase.getDatabase(context, false).albumDao()
        val albumRepository = AlbumRepository(albumDao)
        val fileDao = AppDatabase.getDatabase(context, false).albumFileDao()
        val albumActionRepository = AlbumFileRepository(fileDao)
        val intruderDao = AppDatabase.getDatabase(context, false).deleteFileDao()
        val deletedFileRepository = DeleteFileRepository(intruderDao)
        val websiteDao = AppDatabase.getDatabase(context, false).cloudChangeFileDao()
        val changeFileRepository = CloudChangeFileRepository(websiteDao)

        // Starting values for the counters; they are re-read from the database at the end, and
        // that later value decides the final UI state.
        syncedCount = albumActionRepository.countSynced()
        pendingCount = albumActionRepository.countPending()

        var changeCount = 0
        // Albums already linked to the cloud; folder changes are matched against this list to pick
        // up remote renames.
        var existingAlbums = albumRepository.listCloudAlbums()
        // Applies each batch of remote changes; the lambda returns false as soon as shouldAbort
        // fires and true after a full batch.
        cloudClient.syncData {
            changeCount += it.size
            fileBatchIndex++
            DebugLog.log.debugWithTag(logTag) {
                "syncData : $fileBatchIndex  $changeCount  ${it.size}"
            }
            for (remoteResource in it) {
                val mimeType = remoteResource.file?.getMimeType()
                // A Drive folder that still exists renames the linked album, but only when its
                // remote modified time is newer than the one stored for the album.
                if (mimeType == "application/vnd.google-apps.folder") {
                    if (!remoteResource.getRemoved()) {
                        val folderName = remoteResource.file.getName()
                        if (folderName != null && folderName.isNotEmpty()) {
                            var matchedAlbum: AlbumSummary? = null
                            for (albumItem in existingAlbums) {
                                if (albumItem.cloudId == remoteResource.file.id && remoteResource.file.modifiedTime.value > albumItem.cloudModifyTime) {
                                    matchedAlbum = albumItem
                                    break
                                }
                            }
                            if (matchedAlbum != null) {
                                val matchedAlbumId = matchedAlbum.id
                                val matchedAlbumName = remoteResource.file.name
                                albumRepository.updateAlbumName(matchedAlbumId, matchedAlbumName, remoteResource.file.modifiedTime.value)
                            }
                        }
                    }
                } else if (remoteResource.removed == true) {
                    val fileId = remoteResource.fileId
                    val localAlbumFile = albumActionRepository.findByFileId(fileId)
                    if (localAlbumFile != null) {
                        pendingCount--
                        if (localAlbumFile.deleted) {
                            albumActionRepository.updateCloudInfo(localAlbumFile.id, remoteResource.time.value, "", "", 0L)
                        } else if (remoteResource.time.value > localAlbumFile.modifyTime) {
                            if (localAlbumFile.lastSyncTime == 0L) {
                                syncedCount--
                            }
                            albumActionRepository.updateFileCloud(localAlbumFile.id, "", "", 0L)
                            // Recounts the album's synced files of this media type after the link
                            // is dropped.
                            albumRepository.countSyncedFilesOfType(localAlbumFile.albumId, localAlbumFile.mediaType)
                        }
                    }
                    // Any queued download for the removed file is dropped, whether or not a local
                    // record exists.
                    changeFileRepository.deleteByFileId(remoteResource.fileId)
                } else if (remoteResource.file != null && (remoteResource.file.getMimeType() == "rallevex-gallery-image/plain" || remoteResource.file.getMimeType() == "rallevex-gallery-video/plain")) {
                    val mediaTypeInt = if (remoteResource.file.getMimeType() == "rallevex-gallery-image/plain") MediaType.IMAGE.ordinal else MediaType.VIDEO.ordinal
                    val parentIdList = remoteResource.file.getParents()
                    var pendingParentId = ""
                    // Only the first parent is kept; a file with no parents gets an empty parent
                    // id.
                    if (parentIdList != null && parentIdList.isNotEmpty()) {
                        pendingParentId = parentIdList[0]
                    }
                    val pendingChangeFile = CloudChangeFile(0L, remoteResource.fileId, remoteResource.file.name, remoteResource.file.size.toLong(), mediaTypeInt, remoteResource.time.value, pendingParentId)
                    val existingAlbumFile = albumActionRepository.findByIdAndName(pendingChangeFile.fileId, pendingChangeFile.fileName)
                    // Since && binds tighter than ||, a record matches when the cloud id is the
                    // same, or when both name and size are the same.
                    if (existingAlbumFile != null && (pendingChangeFile.fileId == existingAlbumFile.cloudFileId || pendingChangeFile.fileName == existingAlbumFile.cloudFileName && pendingChangeFile.fileSize == existingAlbumFile.cloudSize)) {
                        // A remote change that is not newer than the local one only refreshes the
                        // cloud id, name and time and keeps the local modify time.
                        if (pendingChangeFile.modifiedTime <= existingAlbumFile.modifyTime) {
                            albumActionRepository.updateCloudInfo(existingAlbumFile.id, existingAlbumFile.modifyTime, pendingChangeFile.fileId, pendingChangeFile.fileName, pendingChangeFile.modifiedTime)
                        } else if (remoteResource.file.getTrashed()) {
                            if (!existingAlbumFile.deleted) {
                                albumActionRepository.updateFileCloud(existingAlbumFile.id, pendingChangeFile.fileId, pendingChangeFile.fileName, pendingChangeFile.modifiedTime)
                                albumRepository.countSyncedFilesOfType(existingAlbumFile.albumId, mediaTypeInt)
                                if (existingAlbumFile.lastSyncTime == 0L) {
                                    syncedCount--
                                }
                            } else {
                                albumActionRepository.updateCloudInfo(existingAlbumFile.id, pendingChangeFile.modifiedTime, pendingChangeFile.fileId, pendingChangeFile.fileName, pendingChangeFile.modifiedTime)
                            }
                        } else {
                            // A newer live remote file moves the record to the album linked to its
                            // parent folder, found by cloud id, then by folder name, and otherwise
                            // created.
                            var albumSummary = albumRepository.findByCloudId(pendingChangeFile.parents)
                            var cloudFolderResource: DriveFile? = null
                            if (albumSummary == null) {
                                cloudFolderResource = cloudClient.getFolder(pendingChangeFile.parents)
                                if (cloudFolderResource != null) {
                                    albumSummary = albumRepository.findByName(cloudFolderResource.getName())
                                }
                                if (albumSummary == null) {
                                    val folderName = if (cloudFolderResource != null) {
                                        cloudFolderResource.getName()
                                    } else {
                                        // With no folder metadata, the album is named after the
                                        // parent id's hash code, e.g. an id with hash 12345 gives
                                        // the album "12345".
                                        pendingChangeFile.parents.hashCode().toString()
                                    }
                                    val newAlbum = Album(0L, folderName)
                                    newAlbum.id = albumRepository.insert(newAlbum)
                                    albumSummary = AlbumSummary(newAlbum.id)
                                }
                            }
                            if (albumSummary != null) {
                                albumActionRepository.updateSyncedFile(existingAlbumFile.id, albumSummary.id, pendingChangeFile.fileId, pendingChangeFile.fileName, pendingChangeFile.modifiedTime)
                                if (existingAlbumFile.deleted) {
                                    albumRepository.countFilesOfType(existingAlbumFile.albumId, mediaTypeInt)
                                }
                            }
                        }
                        // A matched file is handled in full here, so its queued download row is
                        // removed.
                        changeFileRepository.deleteByFileId(remoteResource.fileId)
                        if (existingAlbumFile.lastSyncTime == 0L) {
                            pendingCount++
                        }
                    } else if (remoteResource.file.getTrashed()) {
                        changeFileRepository.deleteByFileId(remoteResource.fileId)
                    } else {
                        // A record in the deleted-files table is a tombstone for a file the user
                        // deleted locally; this decides whether the remote file should come back.
                        var deletedRecord = deletedFileRepository.findByFileIdOrName(pendingChangeFile.fileId, pendingChangeFile.fileName)
                        // With no tombstone, or one that matches neither by id nor by name and
                        // size, the file is queued once, and only if no row with that id or name
                        // is already queued.
                        if (deletedRecord == null || pendingChangeFile.fileId != deletedRecord.fileId && (pendingChangeFile.fileName != deletedRecord.fileName || pendingChangeFile.fileSize != deletedRecord.fileSize)) {
                            if (changeFileRepository.countByFileIdOrName(pendingChangeFile.fileId, pendingChangeFile.fileName) <= 0) {
                                changeFileRepository.insert(pendingChangeFile)
                            }
                        } else if (deletedRecord.modifiedTime <= pendingChangeFile.modifiedTime) {
                            deletedFileRepository.deleteById(deletedRecord.id)
                            changeFileRepository.deleteByFileId(remoteResource.fileId)
                        }
                    }
                }
                if (shouldAbort()) {
                    return@syncData false
                }
            }
            true
        }

        // Releases the folder list before the later passes.
        existingAlbums = emptyList()
        if (shouldAbort()) {
            return finishWithSuccess()
        }

        var allAlbums = albumRepository.all

        for (album in allAlbums) {
            if (album.cloudId.length > 0) {
                // Pushes each linked album's name to the cloud and, on success, stores the album's
                // cloud modify time.
                if (cloudClient.updateName(album.cloudId, album.name, album.cloudModifyTime)) {
                    albumRepository.updateFileCount(album.id, album.cloudModifyTime)
                }
                if (shouldAbort()) {
                    return finishWithSuccess()
                }
            }
        }

        allAlbums = emptyList()
        var pendingDeletionFiles = deletedFileRepository.all
        var cloudDeletedUpdated = false

        // Applies local deletions: a missing cloud copy just drops the tombstone, and a cloud copy
        // not newer than the deletion is deleted remotely.
        for (deletedFile in pendingDeletionFiles) {
            cloudClient.queryFile(deletedFile.fileId, deletedFile.fileName, deletedFile.fileSize) { cloudFile ->
                if (cloudFile == null) {
                    deletedFileRepository.deleteById(deletedFile.id)
                    return@queryFile
                }
                if (deletedFile.modifiedTime > cloudFile.modifiedTime.value) {
                    // The tombstone and queue row are removed only when the remote delete
                    // succeeds, so a failed delete is tried again next run.
                    if (cloudClient.deleteById(cloudFile.id)) {
                        deletedFileRepository.deleteById(deletedFile.id)
                        changeFileRepository.deleteByFileId(deletedFile.fileId)
                    }
                    // Set even when the delete fails, so the cloud space figures are refreshed
                    // after the pass.
                    cloudDeletedUpdated = true
                    return@queryFile
                }
                // The cloud copy changed after the local deletion, so the tombstone is dropped and
                // the remote file is kept.
                deletedFileRepository.deleteById(deletedFile.id)
            }
            if (shouldAbort()) {
                return finishWithSuccess()
            }
        }

        pendingDeletionFiles = emptyList()
        if (cloudDeletedUpdated) {
            startSync()
        }

        // Makes each file's cloud copy match its local state: restore it into the album folder,
        // move it to the trash, or move it into its album's folder.
        var pendingActionFiles = albumActionRepository.all
        for (pendingActionFile in pendingActionFiles) {
            cloudClient.queryFile(pendingActionFile.cloudFileId, pendingActionFile.cloudFileName, pendingActionFile.cloudSize) { cloudFile ->
                if (cloudFile != null) {
                    if (cloudFile.getTrashed()) {
                        if (!pendingActionFile.deleted) {
                            val targetAlbum = albumRepository.findById(pendingActionFile.albumId)
                            if (targetAlbum == null) {
                                return@queryFile
                            }
                            // Moves a trashed cloud copy back into the album's folder; the
                            // callback stores the folder's cloud id and time on the album when
                            // moveFile reports them.
                            if (cloudClient.moveFile(cloudFile.id, cloudFile.parents, pendingActionFile.modifyTime, targetAlbum.cloudId, targetAlbum.name) { cloudAlbumId, newCloudId ->
                                albumRepository.updateCloudId(targetAlbum.id, cloudAlbumId, newCloudId)
                            }) {
                                albumActionRepository.updateCloudInfo(pendingActionFile.id, pendingActionFile.modifyTime, cloudFile.id, cloudFile.name, pendingActionFile.modifyTime)
                                changeFileRepository.deleteByFileId(pendingActionFile.cloudFileId)
                            }
                            return@queryFile
                        }
                    } else {
                        if (pendingActionFile.deleted) {
                            // A file deleted locally is sent to the cloud trash by recycle, and
                            // its queued download is removed only if recycle succeeds.
                            if (cloudClient.recycle(cloudFile.id, pendingActionFile.modifyTime)) {
                                changeFileRepository.deleteByFileId(pendingActionFile.cloudFileId)
                            }
                            return@queryFile
                        }
                        val targetAlbum = albumRepository.findById(pendingActionFile.albumId)
                        if (targetAlbum == null) {
                            return@queryFile
                        }
                        // A live local file's cloud copy is moved to its current album's folder,
                        // which covers files moved between albums on the device.
                        if (cloudClient.moveFile(cloudFile.id, cloudFile.parents, pendingActionFile.modifyTime, targetAlbum.cloudId, targetAlbum.name) { cloudAlbumId, newCloudId ->
                            albumRepository.updateCloudId(targetAlbum.id, cloudAlbumId, newCloudId)
                        }) {
                            albumActionRepository.updateCloudInfo(pendingActionFile.id, pendingActionFile.modifyTime, cloudFile.id, cloudFile.name, pendingActionFile.modifyTime)
                            changeFileRepository.deleteByFileId(pendingActionFile.cloudFileId)
                        }
                        return@queryFile
                    }
                }
            }
            if (shouldAbort()) {
                return finishWithSuccess()
            }
        }

        pendingActionFiles = emptyList()
        // Upload pass: each album with files gets a cloud folder, which is created when the album
        // has no cloud id yet.
        var refreshedAlbums = albumRepository.allAlbums
        for (album in refreshedAlbums) {
            val filesInAlbum = albumActionRepository.listByAlbum(album.id)
            if (filesInAlbum.isNotEmpty()) {
                val cloudFolderResource = cloudClient.getOrCreateSubFolder(album.cloudId, album.name)
                if (shouldAbort()) {
                    return finishWithSuccess()
                }
                if (cloudFolderResource != null) {
                    // Stores the new folder's id and time on an album that was not linked yet.
                    if (album.cloudId.length == 0) {
                        albumRepository.updateCloudId(album.id, cloudFolderResource.getId(), cloudFolderResource.getModifiedTime().value)
                    }
                    for (albumFile in filesInAlbum) {
                        DebugLog.log.debugWithTag(logTag) {
                            "upload file start: ${albumFile.id}  ${albumFile.cloudFileId}  ${albumFile.cloudFileName}  ${albumFile.previouslySynced}  ${albumFile.lastSyncTime}  ${albumFile.cloudAccount}"
                        }
                        val localFile = File(MediaStoreUtil.toFilePath(albumFile.uri))
                        // Missing files and files under 24 bytes are skipped and stay unsynced.
                        if (!localFile.exists() || localFile.length() < 24) {
                            continue
                        }
                        val fileId = albumFile.cloudFileId
                        val fileName = albumFile.cloudFileName
                        val fileSize = albumFile.cloudSize
                        // The file has no cloud copy when this lookup by cloud id, name and size
                        // finds nothing.
                        cloudClient.queryFile(fileId, fileName, fileSize) { cloudFile ->
                            if (cloudFile == null) {
                                val cloudSpace = syncState.progressLive.value
                                // Stops uploads when less than 10,000,000 bytes would be left:
                                // 15,000,000 free and an 8,000,000-byte file leave 7,000,000,
                                // which sets cloudStorageFull.
                                if (cloudSpace != null && cloudSpace.second - localFile.length() < 10000000L) {
                                    cloudStorageFull = true
                                    return@queryFile
                                }
                                // The name is the nanoTime digits followed by a random six-digit
                                // number and a fixed suffix, and it is saved locally before the
                                // upload starts.
                                var randomName = "" + System.nanoTime() + Random.nextInt(100000, 1000000) + ".rallevex_gallery"
                                albumActionRepository.updateName(albumFile.id, randomName)
                                val mimeType = if (albumFile.mediaType != MediaType.IMAGE.ordinal) "rallevex-gallery-video/plain" else "rallevex-gallery-image/plain"
                                // Tells observers which file id is being uploaded; -1 is posted
                                // after this pass.
                                syncState.workStateLive.postValue(albumFile.id)
                                // The lambda reports true once syncing is disabled or wifi-only
                                // rules block the mobile network.
                                val uploadStream = CloudUploadInputStream(albumFile) {
                                    !syncState.isEnabled || isMobileOnlyBlocked()
                                }
                                cloudClient.upload(uploadStream, randomName, mimeType, cloudFolderResource.getId()) { newCloudId, size, modifiedTime ->
                                    albumActionRepository.updateSyncStatus(albumFile.id, newCloudId, size, modifiedTime, syncState.account)
                                    val cloudSpace = syncState.progressLive.value
                                    if (cloudSpace != null) {
                                        // Updates the cached space at once: with (used 100, left
                                        // 900) and a 40-byte file it becomes (140, 860).
                                        syncState.progressLive.postValue(Pair(cloudSpace.first + size, cloudSpace.second - size))
                                    }
                                    pendingCount++
                                    syncedCount--
                                }
                                // During uploads the cloud space figures are refreshed at most
                                // once a minute.
                                startSync(60000L)
                            } else {
                                val syncTime = System.currentTimeMillis()
                                // The stored last-sync value equals syncTime when the cloud copy
                                // is live in this album's folder and is one less otherwise, e.g.
                                // 1000 becomes 999.
                                var inAlbum = syncTime
                                if (cloudFile.getTrashed() || !cloudFile.getParents().contains(album.cloudId)) {
                                    inAlbum--
                                }
                                albumActionRepository.updateCloudInfo(albumFile.id, syncTime, cloudFile.id, cloudFile.name, inAlbum)
                            }
                        }
                        if (shouldAbort()) {
                            return finishWithSuccess()
                        }
                    }
                }
            }
        }

        syncState.workStateLive.postValue(-1L)
        refreshedAlbums = emptyList()
        // Download pass over the remote files queued by the change-batch pass.
        val pendingDownloadFiles = changeFileRepository.all
        // Counter for local file names, started at nanoTime and incremented for each downloaded
        // file.
        var fileNameIndex = System.nanoTime()

        for (changeFile in pendingDownloadFiles) {
            // A count of 0 means no local record has this id or name, so the file is downloaded; a
            // positive count just drops the queue row.
            val duplicateCount = albumActionRepository.countByIdAndName(changeFile.fileId, changeFile.fileName)
            if (duplicateCount == 0) {
                cloudClient.download(changeFile.fileId, {
                    // When the first callback gets true, the download goes ahead only if the phone
                    // has room; otherwise the queue row is removed and false is returned.
                    if (it) {
                        return@download checkPhoneSpace(changeFile.fileSize)
                    }
                    changeFileRepository.deleteByFileId(changeFile.fileId)
                    false
                }, CloudDownloadOutputStream({
                    // Same stop condition as for uploads, polled by the output stream.
                    !syncState.isEnabled || isMobileOnlyBlocked()
                }) { cachePath: String, albumFile: AlbumFile ->
                    albumFile.isDeleted = false
                    albumFile.modifyTime = changeFile.modifiedTime
                    albumFile.cloudFileId = changeFile.fileId
                    albumFile.cloudFileName = changeFile.fileName
                    albumFile.cloudSize = changeFile.fileSize
                    albumFile.previouslySynced = true
                    albumFile.lastSyncTime = changeFile.modifiedTime
                    albumFile.cloudAccount = syncState.account
                    // The final file lives in the app's files directory, named by the counter plus
                    // the extension taken from the cloud name.
                    val localFile = File(context.filesDir, (fileNameIndex++).toString() + MediaStoreUtil.getExtension(changeFile.fileName))
                    albumFile.uri = Uri.fromFile(localFile).toString()
                    // The album is resolved like a matched file: by parent cloud id, then by
                    // folder name, and otherwise created from the folder name or the parent id's
                    // hash code.
                    var targetAlbum = albumRepository.findByCloudId(changeFile.parents)
                    var cloudFolderResource: DriveFile? = null
                    if (targetAlbum == null) {
                        cloudFolderResource = cloudClient.getFolder(changeFile.parents)
                    }
                    if (targetAlbum == null && cloudFolderResource != null) {
                        targetAlbum = albumRepository.findByName(cloudFolderResource.getName())
                    }
                    val albumId = if (targetAlbum != null) {
                        targetAlbum.id
                    } else {
                        val folderName = if (cloudFolderResource != null) {
                            cloudFolderResource.getName()
                        } else {
                            changeFile.parents.hashCode().toString()
                        }
                        albumRepository.insert(Album(0L, folderName))
                    }
                    albumFile.albumId = albumId
                    // The record is inserted before the file is moved into place, so its id is
                    // known if the rename fails.
                    val insertedId = albumActionRepository.insert(albumFile)
                    // On success the album count is rebuilt and the queue row removed; on failure
                    // the inserted record is deleted and the row stays for the next run.
                    if (File(cachePath).renameTo(localFile)) {
                        albumRepository.countFilesOfType(albumFile.albumId, albumFile.mediaType)
                        changeFileRepository.deleteByFileId(changeFile.fileId)
                        pendingCount++
                        syncedCount--
                    } else {
                        DebugLog.log.debugWithTag(logTag) {
                            "Error download"
                        }
                        albumActionRepository.delete(insertedId)
                    }
                })
                if (shouldAbort()) {
                    return finishWithSuccess()
                }
                // Downloads refresh the cloud space figures at most once every five minutes.
                startSync(300000L)
            } else if (duplicateCount > 0) {
                changeFileRepository.deleteByFileId(changeFile.fileId)
            }
        }

        // Last refresh of the run, skipped if one happened in the past three seconds.
        startSync(3000L)
        // Both counters are re-read from the database here, so the final UI state rests on stored
        // rows.
        syncedCount = albumActionRepository.countSynced()
        pendingCount = albumActionRepository.countPending()
        // Two zero counts post Opened, a positive pending count with zero synced posts Complete,
        // and any other mix leaves the UI state unchanged.
        if (syncedCount == 0 && pendingCount == 0) {
            syncState.uiState.postValue(CloudSyncHomeState.Opened())
        } else if (pendingCount > 0 && syncedCount == 0) {
            syncState.uiState.postValue(CloudSyncHomeState.Complete())
        }
        return finishWithSuccess()
    }
}
