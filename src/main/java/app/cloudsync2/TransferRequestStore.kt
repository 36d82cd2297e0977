/*
 * Holds in memory the state of one outgoing transfer: the sent request and its JSON form, a
 * pending request, the selected item ids, an album and a fixed port.
 */
package app.cloudsync2

import android.content.Context
import com.google.gson.Gson
import com.rallevex.gallery.ui.album.data.Album
import com.rallevex.gallery.ui.transfer.model.TransferRequestInfo
import debuglog.AppLog as DebugLog

class TransferRequestStore(val context: Context) {

    companion object

    /**
     * Stores the request together with its Gson JSON; a null request gives the JSON text "null".
     */
    fun recordSentRequest(transferRequestInfo: TransferRequestInfo?) {
        sentRequest = transferRequestInfo
        val gson = Gson()
        sentInfoJson = gson.toJson(transferRequestInfo)
        DebugLog.log.debugWithTag("SentClientThread") { "sentTransferRequestInfoStr = $sentInfoJson" }
    }

    var selectedItems = emptyList<Long>()
    private var folderName: String = ""
    var sentInfoJson: String? = null
        private set
    var sentRequest: TransferRequestInfo? = null
        private set
    var pendingRequest: TransferRequestInfo? = null
    var album: Album? = null
    val port: Int
        get() {
            return 6898
        }
}
