/*
 * Declares callbacks for HTTP/2 stream events: incoming data, response headers, requests and
 * stream resets, each keyed by stream id. The companion's NoOp instance accepts every event and
 * drops any payload.
 */
package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

interface Listener {

    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        /** Accepts everything and discards incoming data. */
        @JvmField
        val NoOp: Listener = object: Listener {
            override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
                // Skipping exactly length bytes consumes this frame's payload from the source, so
                // the next read starts past it rather than inside the discarded data.
                source.skip(length.toLong())
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean {
                return true
            }

            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
                // NOP
            }
        }
    }

}
