/*
 * Moves albums and their media files between two devices over a socket, acting as sender through
 * startSend and as receiver through handleMessage. When sending, a coroutine serializes each album
 * and file record to JSON and reads file content into numbered SendBuffer packets queued in
 * sendCache. A separate thread moves them into sendingCache and writes them to the SocketClient.
 * onSendAcknowledged then takes the oldest in-flight packet per acknowledgement, reports progress
 * and recycles the buffer. When receiving, a frame is processed only if its position is exactly
 * one past confirmedPosition: album frames create an album, info frames create a database record
 * and temp file, and content frames append to that file. Both roles use the same position, index
 * and byte counters, which startSend and resetProgress set back to their starting values.
 */
package com.rallevex.gallery.ui.transfer

import app.repository.AlbumRepository
import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import util.ByteUtil
import com.google.gson.Gson
import com.rallevex.gallery.ui.album.data.Album
import com.rallevex.gallery.ui.albumfile.data.AlbumFile
import debuglog.AppLog as DebugLog
import app.album.AlbumFileRepository
import app.gallery.MediaStoreUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media2.MediaType
import packet.SendBuffer
import app.socket.SocketClient
import app.socket.TransferServer
import app.cloudsync2.TransferRequestStore

/**
 * transferContext supplies the selected album ids, the request totals used for overall progress,
 * and the album most recently created on the receiving side.
 */
class TransferViewModel(
    application: Application,
    private val transferContext: TransferRequestStore,
    private val albumRepository: AlbumRepository,
    private val fileRepository: AlbumFileRepository
) : AndroidViewModel(application) {
    // Receiving side: temp file currently being written
    private var receivingFile: File? = null

    /**
     * Stream into receivingFile; while it is null, content frames are ignored and discardFile does
     * nothing.
     */
    private var outputStream: FileOutputStream? = null


    /**
     * Payload size of the last content frame, which is the frame length minus the 4 position
     * bytes.
     */
    private var chunkLength = 0
    /**
     * sentBytes totals acknowledged bytes when sending and written bytes when receiving; fileBytes
     * counts the same bytes but restarts at 0 whenever the file index changes.
     */
    private var sentBytes = 0L
    private var fileBytes = 0L

    /**
     * lastElapsed is the time since startTime at the latest counted packet; lastReport is the
     * threshold it must pass before progress callbacks fire again.
     */
    private var lastElapsed: Long = 0
    private var lastReport: Long = 0

    /**
     * Set when the instance is created and never reset by startSend, so elapsed times keep growing
     * across transfers.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * Highest position confirmed in order, or -1 for none, so position 0 is the first one
     * expected.
     */
    private var confirmedPosition = -1
    /**
     * Index of the current file: advanced once per file opened for reading when sending, or per
     * accepted info frame when receiving.
     */
    private var fileIndex = -1
    /**
     * File index whose bytes were counted last; lastPosition + 1 is reported as the number of
     * files reached.
     */
    private var lastPosition = -1
    /**
     * Position given to the last built packet; it is incremented before each packet, so packets
     * are numbered 0, 1, 2 in build order.
     */
    private var sequence = -1

    /**
     * Position of the last packet handed to the socket, used only to log gaps in the order.
     */
    private var sendingPosition = -1

    // Receiving side: database id and size of the file being received
    private var insertedFileId = 0L
    private var fileSize = 0L

    // Transfer state flags
    private var stopped = true
    /**
     * allSent is true once the producer coroutine has queued every packet; it ends sendLoop once
     * sendCache is empty, and it allows completion in onSendAcknowledged.
     */
    private var allSent = true
    /**
     * Set by resendCaches while it reorders the queues; it holds both the producer and sendLoop.
     */
    private var paused = false
    /**
     * Set by onCleared; every loop checks it, and it suppresses progress callbacks.
     */
    private var cleared = false

    // Receiving side: current created album
    private var currentAlbum = Album()

    // Receiving side: cover Uri
    private var coverUri = ""
    /**
     * Shared 4-byte buffer holding the position of the frame being handled; it is echoed back in
     * every reply.
     */
    private val header = ByteArray(4)

    /**
     * Packets built but not yet written; the producer waits while this holds 40 or more.
     */
    private val sendCache = ArrayDeque<SendBuffer?>()
    /**
     * Packets written and awaiting acknowledgement, oldest first.
     */
    private val sendingCache = ArrayDeque<SendBuffer?>()
    /**
     * Buffers returned after acknowledgement or an end-of-file read, reused by takePacket.
     */
    private val recycleCache = ArrayDeque<SendBuffer?>()

    /**
     * Temp files are placed in the app's private files directory.
     */
    private fun createTempFile(prefix: String, suffix: String): File {
        return File.createTempFile(prefix, suffix, getApplication<Application>().filesDir)
    }

    /**
     * Reuses a recycled buffer when one is available; an empty queue or a null entry yields a new
     * SendBuffer.
     */
    @Synchronized
    private fun takePacket(): SendBuffer {
        return if (recycleCache.isEmpty()) SendBuffer() else recycleCache.removeFirst() ?: SendBuffer()
    }

    /**
     * A single locked entry point for both ends of the queue: a non-null buffer is appended and
     * null is returned, while null removes and returns the head, or null when the queue is empty.
     */
    @Synchronized
    private fun exchangeSendCache(b: SendBuffer?): SendBuffer? {
        return if (b != null) {
            sendCache.add(b)
            null
        } else {
            sendCache.removeFirstOrNull()
        }
    }

    /**
     * Same add-or-take contract as exchangeSendCache, applied to the in-flight queue.
     */
    @Synchronized
    private fun exchangeSendingCache(b: SendBuffer?): SendBuffer? {
        return if (b != null) {
            sendingCache.add(b)
            null
        } else {
            sendingCache.removeFirstOrNull()
        }
    }

    /**
     * Runs on the thread started by startSend and blocks with Thread.sleep. It ends on stop or
     * clear, or when the producer has finished and sendCache is empty.
     */
    private fun sendLoop(sc: SocketClient) {
        var delayCount = 0
        Thread.sleep(500)
        while (!stopped && !cleared) {
            if (allSent && sendCache.isEmpty()) {
                break
            }
            // A packet is moved only while fewer than 38 are in flight, so at most 38 await
            // acknowledgement.
            if (!paused && sendingCache.size < 38) {
                val send: SendBuffer? = exchangeSendCache(null)
                if (send != null) {
                    if (send.position > sendingPosition + 1) {
                        Log.e(
                            "SentClientThread",
                            "send.position:${send.position}，sendingPosition:${sendingPosition}"
                        )
                    }
                    // The packet enters sendingCache before the write, so an acknowledgement that
                    // arrives at once finds it at the head.
                    sendingPosition = send.position
                    exchangeSendingCache(send)
                    val status = sc.send(null, null, send.buffer, send.length)
                    // A failed write only pauses 100 ms; the packet stays in sendingCache and goes
                    // out again only through resendCaches.
                    if (!status) {
                        Thread.sleep(100)
                    }
                    // Skips the idle sleep so the next queued packet is written without delay.
                    continue
                }
                Log.e("SentClientThread", "send == null")
            }
            // Idle passes sleep 500 ms while paused or disconnected and 1 ms otherwise; delayCount
            // counts these passes for the exit log.
            if (paused || sc.isClosed) {
                Thread.sleep(500)
            } else {
                Thread.sleep(1)
            }
            delayCount++
        }
        Log.d("SentClientThread", "delayCount-----$delayCount")
    }

    fun getSentBytes() = sentBytes

    /**
     * Called once per acknowledgement from the peer; receivedPosition is the position the peer
     * echoed back.
     */
    fun onSendAcknowledged(
        sc: SocketClient?,
        receivedPosition: Int,
        onComplete: () -> Unit,
        onOverallProgress: (Int, Int, Long, Long) -> Unit,
        onFileProgress: (Long, Long) -> Unit
    ) {
        // An acknowledgement more than one past the last confirmed one means packets were skipped,
        // so the connection is closed instead. A repeated or lower position leaves
        // confirmedPosition unchanged but still takes a packet.
        if (confirmedPosition + 1 < receivedPosition) {
            DebugLog.log.debugWithTag("SentClientThread") { "sendSucceedPosition:$confirmedPosition , position:$receivedPosition" }
            sc?.closeOnWriteError()
            return
        } else if (confirmedPosition < receivedPosition) {
            confirmedPosition = receivedPosition
        }
        // Acknowledgements are matched to packets only by order: the head of sendingCache is taken
        // as the packet acknowledged.
        val sending = exchangeSendingCache(null)
        if (sending == null) {
            Log.e("SentClientThread", "sending == null")
        } else if (sending.fileIndex < receivedPosition) {
            if (sending.fileIndex > -1) {
                if (lastPosition != sending.fileIndex) {
                    fileBytes = 0
                }
                lastPosition = sending.fileIndex
                fileBytes += sending.dataLength
                sentBytes += sending.dataLength
                lastElapsed = System.currentTimeMillis() - startTime
                // Throttles callbacks. If elapsed exceeds lastReport by more than 50 ms, the
                // threshold jumps to elapsed; otherwise it advances 16 ms. For example, lastReport
                // 100 and elapsed 130 give 116, while elapsed 200 gives 200.
                if (lastElapsed > lastReport) {
                    lastReport =
                        when (lastElapsed - lastReport > 50) {
                            true -> lastElapsed
                            false -> lastReport + 16
                        }
                    if (!stopped && !cleared) {
                        // The block runs on the main thread and reads fileBytes and sentBytes when
                        // it runs, not when it is launched.
                        viewModelScope.launch(Dispatchers.Main.immediate) {
                            onFileProgress(sending.fileSize, fileBytes)
                            transferContext.sentRequest?.let {
                                onOverallProgress(
                                    it.totalFileCount,
                                    lastPosition + 1,
                                    it.totalFileSize,
                                    sentBytes
                                )
                            }
                        }
                    }
                }
            }
            synchronized(this) { recycleCache.add(sending) }
        }
        // Completion needs the producer to have finished and the acknowledged position to equal
        // the last assigned sequence.
        if (allSent && receivedPosition == sequence) {
            Log.d("SentClientThread", "发送完成")
            onComplete()
        }
    }

    /**
     * Requeues every unacknowledged packet ahead of the unsent ones. With sendingCache [3,4] and
     * sendCache [5,6], the first loop gives sendingCache [3,4,5,6] and the second moves all of it,
     * so sendCache becomes [3,4,5,6]. Null entries are dropped.
     */
    fun resendCaches() {
        viewModelScope.launch(Dispatchers.IO) {
            paused = true
            // Pausing first and waiting 500 ms gives sendLoop and the producer time to reach their
            // paused waits before the queues are rebuilt.
            delay(500)
            synchronized(this@TransferViewModel) {
            while (!sendCache.isEmpty()) {
                val cache = sendCache.removeFirst()
                if (cache == null) {
                    Log.e("SentClientThread", "reconnect send == null")
                    continue
                }
                Log.d("SentClientThread", "reconnect sendCache.position:${cache.position}")
                sendingCache.add(cache)
            }
            while (!sendingCache.isEmpty()) {
                val cache = sendingCache.removeFirst()
                if (cache == null) {
                    Log.e("SentClientThread", "reconnect sending == null")
                    continue
                }
                Log.d("SentClientThread", "reconnect sendingCache.position:${cache.position}")
                sendCache.add(cache)
            }
            }
            paused = false
        }
    }

    fun startSend(sc: SocketClient?) {
        if (sc == null) return
        // A second call while a transfer is running is ignored.
        if (!stopped) return
        stopped = false
        allSent = false
        sendCache.clear()
        sendingCache.clear()
        recycleCache.clear()
        sequence = -1
        confirmedPosition = -1
        fileIndex = -1
        lastPosition = -1
        sentBytes = 0L
        fileBytes = 0L
        // Each selected album produces one album packet (type 20), then for each of its files one
        // info packet (type 10) followed by content packets (type 0).
        val albumIds = transferContext.selectedItems
        viewModelScope.launch(Dispatchers.IO) {
            var delayCount = 0
            for (albumId in albumIds) {
                if (stopped) break
                if (cleared) break
                // Albums or files that no longer exist are skipped without using a sequence
                // number.
                val album = albumRepository.getAlbumById(albumId) ?: continue
                val sb = takePacket()
                sequence += 1
                sb.position = sequence
                sb.fileIndex = -1
                val json: String = Gson().toJson(album)
                val source = json.toByteArray(Charsets.UTF_8)
                // The payload starts at byte 17 of the buffer, and buildFrame gets the payload
                // size plus the 4 position bytes, the layout handleMessage parses.
                System.arraycopy(source, 0, sb.buffer, 17, source.size)
                sc.buildFrame(sb, 20, 4 + source.size)
                // Wait for room in the send window; a stopping transfer no longer waits
                while ((sendCache.size >= 40 || paused || sc.isClosed) && !stopped && !cleared) {
                    delayCount++
                    delay(100)
                }
                exchangeSendCache(sb)
                val fileIds = fileRepository.queryByAlbum(albumId)
                for (fileId in fileIds) {
                    if (stopped) break
                    if (cleared) break
                    val item = fileRepository.getFile(fileId) ?: continue
                    // Local paths are blanked, and the size is taken from the file on disk, which
                    // the receiver uses as the file's total for progress.
                    item.originalPath = ""
                    item.originalUri = ""
                    val file = File(MediaStoreUtil.toFilePath(item.uri))
                    item.size = file.length()
                    val infoPacket = takePacket()
                    sequence += 1
                    infoPacket.position = sequence
                    infoPacket.fileIndex = -1
                    val fileInfoJson: String = Gson().toJson(item)
                    val fileInfo = fileInfoJson.toByteArray(Charsets.UTF_8)
                    System.arraycopy(fileInfo, 0, infoPacket.buffer, 17, fileInfo.size)
                    sc.buildFrame(infoPacket, 10, fileInfo.size + 4)
                    while ((sendCache.size >= 40 || paused || sc.isClosed) && !stopped && !cleared) {
                        delayCount++
                        delay(100)
                    }
                    exchangeSendCache(infoPacket)
                    // fileIndex advances for every opened file, including an empty one, and each
                    // content packet carries it for per-file counting.
                    FileInputStream(file).use { fis ->
                        fileIndex += 1
                        while (!stopped && !cleared) {
                            val contentPacket = takePacket()
                            // Reads at most 262119 bytes after the 17-byte frame prefix. At end of
                            // file, the unused buffer goes back to recycleCache.
                            val num = fis.read(contentPacket.buffer, 17, 262119)
                            if (num <= 0) {
                                synchronized(this@TransferViewModel) { recycleCache.add(contentPacket) }
                                break
                            }
                            sequence += 1
                            contentPacket.position = sequence
                            contentPacket.fileIndex = fileIndex
                            contentPacket.fileSize = item.size
                            contentPacket.dataLength = num
                            sc.buildFrame(contentPacket, 0, num + 4)
                            while ((sendCache.size >= 40 || paused || sc.isClosed) && !stopped && !cleared) {
                                delayCount++
                                delay(100)
                            }
                            exchangeSendCache(contentPacket)
                        }
                    }
                }
            }
            // Set on every exit from the loops, including one caused by stopSending or onCleared.
            allSent = true
            Log.d("SentClientThread", "read delayCount-----$delayCount")
        }
        // sendLoop blocks with Thread.sleep, so it runs on its own thread at maximum priority
        // rather than in viewModelScope.
        Thread({ sendLoop(sc) }).apply {
            priority= Thread.MAX_PRIORITY
            start()
        }
    }

    /**
     * Leaves sequence, the queues and the report threshold unchanged.
     */
    fun resetProgress() {
        confirmedPosition = -1
        fileIndex = -1
        lastPosition = -1
        sentBytes = 0L
        fileBytes = 0L
    }

    /**
     * Only raises the flag: loops exit at their next check, and a later startSend can begin a new
     * transfer.
     */
    fun stopSending() {
        stopped = true
    }

    /**
     * Acts only while a stream is open. It closes the stream, deletes the partial temp file and
     * removes its database record.
     */
    fun discardFile() {
        outputStream?.let {
            it.close()
            outputStream = null
            receivingFile?.let { file ->
                if (file.exists()) file.delete()
            }
            fileRepository.delete(insertedFileId)
        }
    }

    /**
     * Unlike discardFile, this keeps the received file and its record.
     */
    fun closeStream() {
        outputStream?.close()
        outputStream = null
    }

    /**
     * Handles one received frame; length counts the 4 position bytes plus the payload.
     */
    fun handleMessage(
        server: TransferServer?,
        bytes: ByteArray,
        type: Byte,
        length: Int,
        onOverallProgress: (Int, Int, Long, Long) -> Unit,
        onFileProgress: (Long, Long) -> Unit
    ) {
        server ?: return
        // The frame carries the 4 position bytes followed by the payload, starting at byte 13
        if (length < 4 || length > bytes.size - 13) {
            Log.e("TransferServer", "invalid frame length:$length, buffer:${bytes.size}")
            return
        }
        // The packet position is stored in bytes 13..16 of the frame
        System.arraycopy(bytes, 13, header, 0, 4)
        val position = ByteUtil.bytesToInt(header)
        // Packet is ahead of the expected position
        if (position > confirmedPosition + 1) {
            // Frames ahead of the expected position are answered with their type plus 2;
            // duplicates below it are answered with their type plus 1. Unknown types get no reply.
            when (type.toInt()) {
                20 ->
                    server.sendBytes(
                        22,
                        header
                    )
                10 ->
                    server.sendBytes(
                        12,
                        header
                    )
                0 ->
                    server.sendBytes(
                        2,
                        header
                    )
            }
            return
        }
        // Packet was already received
        if (position < confirmedPosition + 1) {
            when (type.toInt()) {
                20 ->
                    server.sendBytes(
                        21,
                        header
                    )
                10 ->
                    server.sendBytes(
                        11,
                        header
                    )
                0 ->
                    server.sendBytes(
                        1,
                        header
                    )
            }
            return
        }
        // Accepted frames are answered with their type plus 1. Unknown types are ignored and do
        // not advance confirmedPosition.
        when (type.toInt()) {
            20 -> {
                val json = String(
                    bytes,
                    17,
                    length - 4,
                    Charsets.UTF_8
                )
                val album = Gson().fromJson(json, Album::class.java)
                album.id = 0L
                var suffix = 0
                // Finds the first unused name. If "Trip" exists, "Trip1" is tried, then "Trip2",
                // and so on; suffix 0 keeps the plain name.
                while (albumRepository.countByName("${album.name}${if (suffix == 0) "" else suffix.toString()}") > 0) {
                    suffix++
                }
                album.name = "${album.name}${if (suffix == 0) "" else suffix.toString()}"
                album.imageCount = 0
                album.videoCount = 0
                album.previousId = 0L
                // Received albums are chained: the new album's nextId is the previously received
                // album, whose previousId becomes the new id.
                transferContext.album?.let {
                    album.nextId = it.id
                }
                album.id = albumRepository.insert(album)
                transferContext.album?.let {
                    it.previousId = album.id
                    albumRepository.update(it)
                }
                transferContext.album = album
                currentAlbum = album
                // Keeps the sender's cover Uri so a matching file can later be mapped to its local
                // copy.
                coverUri = album.cover
                confirmedPosition = position
                server.sendBytes(21, header)
            }

            10 -> {
                val json = String(
                    bytes,
                    17,
                    length - 4,
                    Charsets.UTF_8
                )
                val file = Gson().fromJson(json, AlbumFile::class.java)
                val tempFile = createTempFile(
                    "${System.currentTimeMillis()}",
                    MediaStoreUtil.getExtension(file.fileName)
                )
                file.id = 0
                file.albumId = currentAlbum.id
                val uri = Uri.fromFile(tempFile).toString()
                // The file's incoming uri is still the sender's, so it is compared before being
                // replaced by the temp file's Uri.
                if (coverUri == file.uri) {
                    currentAlbum.cover = uri
                }
                file.uri = uri
                // The record id is kept so discardFile can delete the record if writing fails.
                insertedFileId = fileRepository.insertAlbumFile(file)
                fileSize = file.size
                receivingFile = tempFile
                // Any previous stream is closed, and its file is kept.
                outputStream?.close()
                outputStream = tempFile.outputStream()
                confirmedPosition = position
                server.sendBytes(11, header)
                // An album with no counted files yet takes this file as its cover, because the
                // check runs before the counts are incremented.
                if (currentAlbum.imageCount + currentAlbum.videoCount == 0) {
                    currentAlbum.cover = file.uri
                }
                // Every media type other than IMAGE is counted as a video.
                if (file.mediaType == MediaType.IMAGE.ordinal) {
                    currentAlbum.imageCount += 1
                } else {
                    currentAlbum.videoCount += 1
                }
                albumRepository.update(currentAlbum)
                fileIndex += 1
            }

            0 -> {
                // A content frame with no open stream is neither written nor acknowledged, and
                // confirmedPosition stays unchanged.
                outputStream?.let {
                    chunkLength = length - 4
                    runCatching {
                        it.write(bytes, 17, chunkLength)
                    }.onFailure {
                        discardFile()
                    }.onSuccess {
                        confirmedPosition = position
                        server.sendBytes(1, header)
                        if (lastPosition != fileIndex) {
                            fileBytes = 0
                        }
                        lastPosition = fileIndex
                        fileBytes += chunkLength
                        sentBytes += chunkLength
                        lastElapsed = System.currentTimeMillis() - startTime
                        if (lastElapsed > lastReport) {
                            lastReport =
                                when (lastElapsed - lastReport > 50) {
                                    true -> lastElapsed
                                    false -> lastReport + 16
                                }
                            if (!cleared) {
                                viewModelScope.launch(Dispatchers.Main.immediate) {
                                    onFileProgress(fileSize, fileBytes)
                                    // Overall totals come from pendingRequest here, while the
                                    // sending side uses sentRequest.
                                    transferContext.pendingRequest?.let {
                                        onOverallProgress(
                                            it.totalFileCount,
                                            lastPosition + 1,
                                            it.totalFileSize,
                                            sentBytes
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The cleared flag ends the send loops and suppresses further progress callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        cleared = true
    }
}
