package ii

/**
 * a holds the numeric code shown in each constant's comment.
 */
enum class b_2 private constructor(
    private val a: Int
) {
    NO_ERROR(0), // 0x0.

    PROTOCOL_ERROR(1), // 0x1.

    INTERNAL_ERROR(2), // 0x2.

    FLOW_CONTROL_ERROR(3), // 0x3.

    SETTINGS_TIMEOUT(4), // 0x4.

    STREAM_CLOSED(5), // 0x5.

    FRAME_SIZE_ERROR(6), // 0x6.

    REFUSED_STREAM(7), // 0x7.

    CANCEL(8), // 0x8.

    COMPRESSION_ERROR(9), // 0x9.

    CONNECT_ERROR(10), // 0xa.

    ENHANCE_YOUR_CALM(11), // 0xb.

    INADEQUATE_SECURITY(12), // 0xc.

    HTTP_1_1_REQUIRED(13);      // 0xd.

    fun a(): Int = a

    companion object {

        /** Returns the error code corresponding to `code`, or null if it is not known.  */
        fun a(code: Int): b_2? {
            // values() copies the array on every call. An unknown code gives null, which callers
            // must handle.
            for (errorCode in values()) {
                if (errorCode.a() == code) return errorCode
            }
            return null
        }
    }
}
