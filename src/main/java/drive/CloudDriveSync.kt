/*
 * Connects the app to Google Drive and keeps a local gallery in step with it: the Google Sign-In
 * calls produce an account, setupDriveService turns it into a credential and a Drive client, and
 * every later call goes through that client. After sign-in, initFolder must find or create the
 * app's top-level folder, because getOrCreateSubFolder and moveFile place items under it. syncData
 * walks the Drive change feed from a page token kept in memory and in SharedPreferences. The file
 * calls upload, rename, move, trash, delete and download in ranged parts, and they report failure
 * through return values, callbacks not being called, and the shared hasError and networkError
 * flags.
 */
package drive

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.api.client.util.DateTime
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.Change
import com.google.api.services.drive.model.File
import com.rallevex.gallery.ui.cloud.CloudSyncAuthActivity
import app.cloud.transfer.CloudCipher
import app.cloud.transfer.CloudDownloadOutputStream
import auth.GoogleCredential
import auth.UserRecoverableException
import com.google.android.gms.auth.GoogleAuthException
import debuglog.AppLog as DebugLog
import com.google.api.client.http.InputStreamContent as StreamContent
import com.google.api.client.json.gson.GsonFactory as DriveJsonFactory
import com.google.api.client.googleapis.media.MediaHttpDownloader as MediaDownloader
import com.google.android.gms.common.api.ApiException
import com.google.api.client.http.HttpResponseException as HttpStatusException
import com.google.api.client.http.javanet.NetHttpTransport
import java.io.InputStream
import java.net.SocketException
import javax.net.ssl.SSLHandshakeException

class CloudDriveSync(private val context: Context) {

    /**
     * Private preferences file that holds only the change-feed page token between runs.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(
        SP_NAME_GOOGLE_DRIVE,
        Context.MODE_PRIVATE
    )

    /**
     * Null until setupDriveService succeeds; every Drive call uses a safe call on it, so before
     * sign-in those calls do nothing and the methods return false, null or skip their callback.
     */
    private var driveService: Drive? = null
    /**
     * Also handed to each MediaDownloader in download, so ranged requests carry the same
     * authorization as the Drive client.
     */
    private var credential: GoogleCredential? = null
    /**
     * The app's top-level folder, set by initFolder; getOrCreateSubFolder needs its id as the
     * parent of every sub folder.
     */
    private var folderFile: File? = null
    private var signedIn = false
    /**
     * Sticky flag: set by syncData, getCloudSpace, initFolder and the folder helpers, and cleared
     * only through setErrorFlag or a successful initFolder.
     */
    private var hasError = false
    /**
     * Set on socket or TLS handshake failures so callers can tell a network failure from other
     * errors; cleared only through setSocketError.
     */
    private var networkError = false
    /**
     * In-memory copy of the change-feed token; empty means it has to be read again from
     * preferences.
     */
    private var pageToken = ""

    /**
     * An empty value is kept only in memory, so the next loadPageToken falls back to the last
     * persisted token instead of storing an empty one.
     */
    private fun savePageToken(value: String) {
        if (value.isNotEmpty()) {
            preferences.edit { putString(SP_KEY_SYNC_PAGE_TOKEN, value) }
        }
        pageToken = value
    }

    /**
     * Reads preferences only when the cached token is empty, defaulting to "1", the same value
     * signIn writes for the auth activity.
     */
    private fun loadPageToken(): String {
        if (pageToken.isEmpty()) {
            pageToken = preferences.getString(SP_KEY_SYNC_PAGE_TOKEN, "1").orEmpty()
        }
        return pageToken
    }

    /**
     * Signs in silently with the previously authorized account.
     */
    fun silentSignIn(callback: (Boolean, String?) -> Unit) {
        try {
            // The same options (email plus the drive.file scope) are built in signIn and signOut,
            // so all three talk to the same sign-in client.
            val client = GoogleSignIn.getClient(
                context,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestScopes(Scope(DriveScopes.DRIVE_FILE))
                    .build()
            )

            // The callback runs later, when the task completes; on success it is passed on and
            // called by setupDriveService with the account email.
            client.silentSignIn().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    setupDriveService(task.result, callback)
                } else {
                    task.exception?.printStackTrace()
                    callback(false, null)
                }
            }
        } catch (authException: ApiException) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error silentSignIn code=${authException.statusCode}")
            authException.printStackTrace()
            callback(false, null)
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error silentSignIn")
            e.printStackTrace()
            callback(false, null)
        }
    }

    fun signIn(activity: Activity) {
        if (activity is CloudSyncAuthActivity) {
            // Resets the stored and cached token to "1", so the next syncData lists changes from
            // that token instead of the saved one.
            savePageToken("1")
        }
        val client = GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope(DriveScopes.DRIVE_FILE))
                .build()
        )
        // The result comes back through the activity's onActivityResult, which should pass it to
        // this class's onActivityResult.
        activity.startActivityForResult(client.signInIntent, REQUEST_SIGN_IN)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?, callback: (Boolean, String?) -> Unit) {
        try {
            // requestCode and resultCode are not read; the outcome comes solely from the task
            // built from data and is handled in onSignInResult.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnCompleteListener { task ->
                    onSignInResult(callback, task)
                }
        } catch (authException: ApiException) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error signInResult code=${authException.statusCode}")
            authException.printStackTrace()
            callback(false, null)
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error signInResult")
            e.printStackTrace()
            callback(false, null)
        }
    }

    fun signOut() {
        val client = GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope(DriveScopes.DRIVE_FILE))
                .build()
        )
        client.signOut()
        // Only the flag is reset; isNotSignedIn reports true from here on.
        signedIn = false
    }

    fun initFolder(callback: () -> Unit): Boolean {
        // The callback is handed on as the error-dialog hook and runs only when the lookup fails
        // with an auth exception.
        folderFile = getOrCreateFolder(CLOUD_SYNC_DRIVE_FOLDER_NAME, callback)
        hasError = folderFile == null
        return !hasError
    }

    fun isNotSignedIn() = !signedIn
    fun hasErrorFlag() = hasError
    fun setErrorFlag(value: Boolean) { hasError = value }
    fun hasSocketError() = networkError
    fun setSocketError(value: Boolean) { networkError = value }

    /**
     * Sync data with google drive changes
     */
    fun syncData(callback: (MutableList<Change>) -> Boolean) {
        try {
            // The current start token marks the head of the change feed; if the saved token
            // already equals it, there is nothing new and the loop is skipped.
            val startPageToken = driveService?.changes()?.startPageToken?.execute()
            if (startPageToken != null) {
                DebugLog.log.debugWithTag(TAG_CLOUD_SYNC_DRIVE) {
                    "startPageToken: ${startPageToken.startPageToken}"
                }
                if (loadPageToken() == startPageToken.startPageToken) {
                    DebugLog.log.debugWithTag(TAG_CLOUD_SYNC_DRIVE) { "syncPageToken == startPageToken" }
                    return
                }
            }
            // Each pass lists one page from the saved token; the token advances only after the
            // callback accepts the page, so a page the callback rejects is listed again on the
            // next sync.
            while (true) {
                val syncPageToken = loadPageToken()
                if (syncPageToken.isEmpty()) return

                val request = driveService?.changes()?.list(syncPageToken)
                // Limits the response to the paging tokens and the file fields the callback needs.
                request?.fields = "nextPageToken,newStartPageToken,changes(fileId,removed,time,file(id,mimeType,name,size,modifiedTime,parents,trashed))"
                val changes = request?.execute() ?: return

                val prettyString = changes.toPrettyString()
                DebugLog.log.debugWithTag(TAG_CLOUD_SYNC_DRIVE) {
                    "changes(${changes.changes?.size}): $prettyString"
                }
                if (changes.changes != null) {
                    val result = callback(changes.changes)
                    // A false return stops syncing without saving the next token.
                    if (!result) return
                }

                // Stops if the server hands back the token just used, so the loop cannot spin on
                // one page.
                if (loadPageToken() == changes.nextPageToken) return

                // The last page has no nextPageToken but carries newStartPageToken, which becomes
                // the start for the next sync; for example, a saved token "5" yields a page with
                // nextPageToken "7", which is saved, then list("7") returns newStartPageToken "9",
                // which is saved, and the loop ends.
                if (changes.nextPageToken.isNullOrEmpty()) {
                    savePageToken(changes.newStartPageToken.orEmpty())
                    return
                }
                savePageToken(changes.nextPageToken)
            }
        } catch (e: Exception) {
            hasError = true
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error syncData: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Queries the file by id or name
     */
    fun queryFile(fileId: String, fileName: String, fileSize: Long, callback: (File?) -> Unit) {
        try {
            // With neither id nor name there is nothing to look up, so the callback gets null at
            // once.
            if (fileId.isEmpty() && fileName.isEmpty()) {
                callback(null)
                return
            }
            var file: File? = null
            var networkError = false
            // A 404 for the id falls through to the name search; any other HTTP status skips the
            // name search, and the callback gets the null file.
            try {
                if (fileId.isNotEmpty()) {
                    val request = driveService?.files()?.get(fileId)
                    request?.fields = "id, name, trashed, modifiedTime, parents"
                    file = request?.execute()
                }
            } catch (e: HttpStatusException) {
                if (e.statusCode != 404) {
                    networkError = true
                }
            }
            // Name search runs only when the id lookup found nothing and was not stopped by a
            // non-404 status.
            if (fileName.isNotEmpty() && file == null && !networkError) {
                val request = driveService?.files()?.list()
                request?.spaces = "drive"
                // Matches only files of the app's two custom MIME types, with the name escaped for
                // the quoted query.
                request?.q = "name='${escapeQueryValue(fileName)}' and (mimeType='$MIME_TYPE_IMAGE' or mimeType='$MIME_TYPE_VIDEO')"
                request?.fields = "files(id, name, size, trashed, modifiedTime, parents)"
                val files = request?.execute()?.files
                if (!files.isNullOrEmpty()) {
                    // Several files can share a name, so the size picks one; with names matching
                    // at sizes 100 and 250 and fileSize 250, the second is returned, and with no
                    // size match the callback gets null.
                    callback(files.find { it.getSize()?.toLong() == fileSize })
                } else {
                    callback(null)
                }
            } else {
                callback(file)
            }
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error queryFile")
            e.printStackTrace()
            if (e is SocketException || e is SSLHandshakeException) {
                networkError = true
            }
        }
    }

    /**
     * Update file name
     */
    fun updateName(id: String, name: String, modifiedTime: Long): Boolean {
        try {
            // A metadata-only update: unset fields on this File are left unchanged on the server.
            val fileUpdate = File()
            fileUpdate.name = name
            fileUpdate.modifiedTime = DateTime(modifiedTime)
            val fileResult = driveService?.files()?.update(id, fileUpdate)?.execute()
            // Success means the server answered with a non-empty id; anything else falls to false.
            if (!fileResult?.id.isNullOrEmpty()) {
                return true
            }
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error updateName")
            e.printStackTrace()
            if (e is SocketException || e is SSLHandshakeException) {
                networkError = true
            }
        }
        return false
    }

    /**
     * Upload a file to google drive
     */
    fun upload(inputStream: InputStream, cloudFileName: String, mimeType: String, parentId: String, callback: (String, Long, Long) -> Unit) {
        try {
            val fileMetadata = File()
            fileMetadata.name = cloudFileName
            fileMetadata.setParents(listOf(parentId))
            // The upload name is also stored as an app property under "additionalID".
            val appProperties = mapOf("additionalID" to cloudFileName)
            fileMetadata.setAppProperties(appProperties)
            val mediaContent = StreamContent(mimeType, inputStream)
            val request = driveService?.files()?.create(fileMetadata, mediaContent)
            request?.setFields("id, size, modifiedTime")
            val fileUploaded = request?.execute()
            if (fileUploaded != null) {
                // Reports the new file's id, size in bytes and modification time in epoch
                // milliseconds; the callback is skipped if the client is missing.
                callback(fileUploaded.getId(), fileUploaded.getSize(), fileUploaded.getModifiedTime().getValue())
                DebugLog.log.debugWithTag(TAG_CLOUD_SYNC_DRIVE) { "upload file: ${fileUploaded.toPrettyString()}" }
            }
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error upload")
            e.printStackTrace()
            if (e is SocketException || e is SSLHandshakeException) {
                networkError = true
            }
        }
        // The stream is closed on both success and failure, so callers must not reuse it.
        inputStream.close()
    }

    /**
     * Download file
     */
    fun download(fileId: String, canDownload: (Boolean) -> Boolean, outputStream: CloudDownloadOutputStream) {
        // The method name is reached through this because the canDownload parameter shadows it;
        // canDownload calls its callback synchronously, so all work below finishes before the
        // stream is closed, and when it never calls back nothing here runs.
        this.canDownload(fileId) { downloadable ->
            if (downloadable) {
                try {
                    val request = driveService?.files()?.get(fileId)
                    val httpRequest = request?.buildHttpRequest()
                    if (httpRequest != null) {
                        // Header range first
                        val helper = MediaDownloader(NetHttpTransport(), credential)
                        helper.setContentRange(0, CloudCipher.INSTANCE.headerLength)
                        helper.download(httpRequest.url, outputStream)

                        // The output stream parses the fetched header and reports the begin and
                        // end of a second range; a zero in either is read as an unusable header
                        // and the caller is told false.
                        val result = outputStream.readHeaderRange()
                        val begin: Long = result.first as Long
                        val end: Long = result.second as Long

                        if (begin == 0L || end == 0L) {
                            canDownload(false)
                            return@canDownload
                        }

                        // Range reported by the output stream
                        val helper1 = MediaDownloader(NetHttpTransport(), credential)
                        helper1.setContentRange(begin, end)
                        helper1.download(httpRequest.url, outputStream)

                        // The body parts are written into the single cache file under filesDir;
                        // beginFileWrite failing aborts with false.
                        val path = downloadCacheFile().absolutePath
                        if (!outputStream.beginFileWrite(path)) {
                            canDownload(false)
                            return@canDownload
                        }
                        // The caller's canDownload(true) answer lets it cancel before the last and
                        // usually largest range is fetched; for a header length of 64 and begin
                        // 1000, that range is bytes 64 to 999.
                        if (!canDownload(true)) return@canDownload
                        val helper2 = MediaDownloader(NetHttpTransport(), credential)
                        // The last request starts right after the header and runs to begin - 1,
                        // the last byte before the range already fetched (ranges are inclusive).
                        helper2.setContentRange(CloudCipher.INSTANCE.headerLength.toLong(), begin - 1)
                        helper2.download(httpRequest.url, outputStream)

                        // finishDownload receives the same cache path that beginFileWrite opened.
                        outputStream.finishDownload(path)
                    }
                    DebugLog.log.debugWithTag(TAG_CLOUD_SYNC_DRIVE) { "download succeed" }
                } catch (e: Exception) {
                    Log.e(TAG_CLOUD_SYNC_DRIVE, "Error download")
                    e.printStackTrace()
                    if (e is SocketException || e is SSLHandshakeException) {
                        setSocketError(true)
                    }
                }
            } else {
                canDownload(false)
            }
        }
        // Closed whatever the outcome, including when the file was not downloadable.
        outputStream.close()
    }

    /**
     * Moves the file into the given sub folder, creating the folder if needed
     */
    fun moveFile(id: String, parents: MutableList<String>, modifiedTime: Long, folderId: String, folderName: String, callback: (String, Long) -> Unit): Boolean {
        try {
            // An empty folderId means the folder is found or created by name, and its id and
            // modification time are handed back through the callback so the caller can store them.
            val folder = getOrCreateSubFolder(folderId, folderName)
            if (folder != null) {
                if (folderId.isEmpty()) {
                    callback(folder.id, folder.modifiedTime.getValue())
                }
                val fileUpdate = File()
                // Clearing trashed makes a move also restore a file that recycle had put in the
                // trash.
                fileUpdate.setTrashed(false)
                fileUpdate.modifiedTime = DateTime(modifiedTime)
                val request = driveService?.files()?.update(id, fileUpdate)
                request?.addParents = folder.id // Add the new folder
                // Only the first current parent is removed; any other parents stay.
                if (parents.isNotEmpty()) {
                    request?.removeParents = parents[0] // Remove the old parent
                }
                val fileResult = request?.execute()
                if (!fileResult?.id.isNullOrEmpty()) {
                    DebugLog.log.debugWithTag(TAG_CLOUD_SYNC_DRIVE) { "Succeed move: $id" }
                    return true
                }
            } else {
                // A null folder covers both a missing top-level folder and a failed lookup or
                // create.
                hasError = true
            }
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error move")
            e.printStackTrace()
        }
        return false
    }

    fun recycle(id: String, modifiedTime: Long): Boolean {
        try {
            val fileUpdate = File()
            // Trashing is reversible, unlike deleteById; moveFile clears the flag again.
            fileUpdate.setTrashed(true)
            fileUpdate.modifiedTime = DateTime(modifiedTime)
            val fileResult = driveService?.files()?.update(id, fileUpdate)?.execute()
            if (!fileResult?.id.isNullOrEmpty()) {
                DebugLog.log.debugWithTag(TAG_CLOUD_SYNC_DRIVE) { "Succeed recycle" }
                return true
            }
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error recycle")
            e.printStackTrace()
        }
        return false
    }

    /**
     * Delete file
     */
    fun deleteById(fileId: String): Boolean {
        try {
            // executeUnparsed skips body parsing, since success is judged only by a 2xx status;
            // the file is deleted for good, not trashed.
            val request = driveService?.files()?.delete(fileId)?.executeUnparsed()
            if (request?.isSuccessStatusCode == true) {
                return true
            }
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error deleteById")
            e.printStackTrace()
        }
        return false
    }

    fun getFolder(folderId: String): File? {
        try {
            // Requests the default fields; getOrCreateSubFolder passes this on as the folder, so
            // its id and modifiedTime are what moveFile reads.
            val file = driveService?.files()?.get(folderId)?.execute()
            if (file != null) {
                return file
            }
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error getFolder")
            e.printStackTrace()
            if (e is SocketException || e is SSLHandshakeException) {
                networkError = true
            }
        }
        return null
    }

    /**
     * Gets or creates a sub folder of the app folder
     */
    fun getOrCreateSubFolder(folderId: String, folderName: String): File? {
        // initFolder must have succeeded before this is called; otherwise the error flag is set
        // and nothing is queried.
        val parentId = folderFile?.id
        if (parentId.isNullOrEmpty()) {
            hasError = true
            return null
        }
        try {
            // By name, only non-trashed folders directly under the app folder match, and the first
            // result wins when several share the name.
            var folder = if (folderId.isEmpty()) {
                val request = driveService?.files()?.list()
                request?.q = "'$parentId' in parents and mimeType='$MIME_TYPE_FOLDER' and trashed=false and name='${escapeQueryValue(folderName)}'"
                request?.spaces = "drive"
                request?.fields = "files(id, name, modifiedTime)"
                val files = request?.execute()?.files
                files?.firstOrNull()
            } else {
                getFolder(folderId)
            }
            // When neither the search nor the id lookup returned a folder, a new one is created
            // under the app folder with the fields moveFile later reads.
            if (folder == null) {
                val fileMetadata = File()
                fileMetadata.name = folderName
                fileMetadata.mimeType = MIME_TYPE_FOLDER
                fileMetadata.setParents(listOf(parentId))

                val request = driveService?.files()?.create(fileMetadata)
                request?.fields = "id, name, modifiedTime"
                folder = request?.execute()
            }
            return folder
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error getOrCreateFolder sub")
            e.printStackTrace()
        }
        return null
    }

    private fun setupDriveService(googleAccount: GoogleSignInAccount, onConnected: (Boolean, String?) -> Unit) {
        try {
            credential = GoogleCredential.forScopes(
                context, listOf(DriveScopes.DRIVE_FILE)
            )
            // The account is built from the email; a null email throws here and ends in
            // onConnected(false, null).
            credential?.setAccount(Account(googleAccount.email!!, "com.google"))
            DebugLog.log.debugWithTag(TAG_CLOUD_SYNC_DRIVE) { "email: ${googleAccount.email}, ${googleAccount.account?.name}" }

            DebugLog.log.debugWithTag(TAG_CLOUD_SYNC_DRIVE) { "create drive service" }
            // The root URL comes from driveRootUrl, so the same client can point at another server
            // through the config preference.
            driveService = Drive.Builder(NetHttpTransport(), DriveJsonFactory(), credential)
                    .setRootUrl(driveRootUrl(context))
                    .setApplicationName(context.packageName)
                    .build()

            // signedIn is set only after onConnected returns, so isNotSignedIn still reports true
            // inside the callback.
            onConnected(true, googleAccount.email)
            signedIn = true
        } catch (authException: ApiException) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error setupDriveService code=${authException.statusCode}")
            authException.printStackTrace()
            onConnected(false, null)
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error setupDriveService")
            e.printStackTrace()
            onConnected(false, null)
        }
    }

    private fun onSignInResult(onConnected: (Boolean, String?) -> Unit, completedTask: Task<GoogleSignInAccount>) {
        if (completedTask.isSuccessful) {
            setupDriveService(completedTask.result, onConnected)
        } else {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error signInResult failed")
            completedTask.exception?.printStackTrace()
            onConnected(false, null)
        }
    }

    private fun getOrCreateFolder(folderName: String, showErrorDialog: () -> Unit): File? {
        try {
            val request = driveService?.files()?.list()

            // Searches every non-trashed folder with this name that the drive.file scope lets the
            // app see, not only those at the root.
            val query = "mimeType='$MIME_TYPE_FOLDER' and name='$folderName' and trashed=false"
            request?.q = query
            request?.spaces = "drive"
            val files = request?.execute()?.files
            val file = files?.firstOrNull()
            if (file != null) {
                return file
            }

            val fileMetadata = File()
            fileMetadata.name = folderName
            fileMetadata.mimeType = MIME_TYPE_FOLDER

            // With no parents set, the new folder is created in the drive root.
            val newFolder = driveService?.files()?.create(fileMetadata)?.execute()
            return newFolder

        } catch (e: UserRecoverableException) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error UserRecoverableAuthIOException")
            showErrorDialog()
        } catch (e: GoogleAuthException) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error GoogleAuthException")
            showErrorDialog()
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error getOrCreateFolder")
            e.printStackTrace()
        }
        return null
    }

    fun canDownload(fileId: String, callback: (Boolean) -> Unit) {
        try {
            if (fileId.isEmpty()) {
                callback(false)
                return
            }
            try {
                val request = driveService?.files()?.get(fileId)
                // Asks only for the trashed flag and the download capability, keeping the response
                // small.
                request?.fields = "id, trashed, capabilities(canDownload)"
                val file = request?.execute()
                if (file != null) {
                    // Only a file that is not trashed and that the account may download gives
                    // true.
                    if (!file.getTrashed() && file.getCapabilities().getCanDownload()) {
                        callback(true)
                        return
                    }
                    callback(false)
                }
            } catch (e: HttpStatusException) {
                if (e.statusCode == 404) {
                    callback(false)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error canDownload")
            e.printStackTrace()
            if (e is SocketException || e is SSLHandshakeException) {
                networkError = true
            }
        }
    }

    private fun downloadCacheFile(): java.io.File {
        // A fixed name under filesDir, so each download writes to the same cache file.
        return java.io.File(context.filesDir, CLOUD_SYNC_DRIVE_DOWNLOAD_CACHE)
    }

    // Escapes a value placed inside a single-quoted Drive query string
    private fun escapeQueryValue(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'")

    /**
     * Gets the used and the free storage of the drive
     */
    fun getCloudSpace(callback: (Long, Long) -> Unit) {
        try {
            val about = driveService?.about()?.get()
            about?.fields = "storageQuota"
            val googleDriveAbout = about?.execute()
            if (googleDriveAbout != null) {
                val cloudStorageSpaceInfo = googleDriveAbout.getStorageQuota()
                if (cloudStorageSpaceInfo != null) {
                    val usage = cloudStorageSpaceInfo.getUsage()
                    // Free space is the limit minus the usage, both in bytes; a limit of 15000 and
                    // a usage of 4000 report 4000 used and 11000 free.
                    val free = cloudStorageSpaceInfo.getLimit() - cloudStorageSpaceInfo.getUsage()
                    callback(usage, free)
                }
            }
        } catch (e: Exception) {
            hasError = true
            Log.e(TAG_CLOUD_SYNC_DRIVE, "Error getCloudSpace about get!")
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The Drive server's root URL: the "config" preference "driveRootUrl", Google's by default;
         * tests and the start command point it at the local Drive replacement.
         */
        fun driveRootUrl(context: Context): String =
            context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("driveRootUrl", null)
                ?: Drive.DEFAULT_ROOT_URL

        private const val TAG_CLOUD_SYNC_DRIVE = "CloudSyncDrive"
        private const val SP_NAME_GOOGLE_DRIVE = "SP_NAME_GoogleDrive"
        /**
         * Key for the persisted change-feed page token inside SP_NAME_GOOGLE_DRIVE.
         */
        private const val SP_KEY_SYNC_PAGE_TOKEN = "SP_syncPageToken"
        /**
         * Request code that signIn passes to startActivityForResult.
         */
        private const val REQUEST_SIGN_IN = 9001
        private const val CLOUD_SYNC_DRIVE_FOLDER_NAME = "rallevexGallery"
        private const val CLOUD_SYNC_DRIVE_DOWNLOAD_CACHE = "downloadCache.rallevex_gallery"
        private const val MIME_TYPE_FOLDER = "application/vnd.google-apps.folder"
        private const val MIME_TYPE_IMAGE = "rallevex-gallery-image/plain"
        private const val MIME_TYPE_VIDEO = "rallevex-gallery-video/plain"
    }
}
