package packet

/**
 * One outgoing Wi-Fi transfer frame, reused once acknowledged. buffer holds the whole frame (at
 * most 256 KiB); length is the number of its bytes to write. position is the frame's place in the
 * sequence, fileIndex the index of the file whose content it carries (-1 for album and file info)
 * and fileSize that file's size.
 */
class SendBuffer {
    val buffer = ByteArray(262144)
    var length = 0
    var position = -1
    var fileIndex = -1
    var fileSize = 0L
    /** Bytes of file content the frame carries, counted toward the transfer's progress. */
    var dataLength = 0
}
