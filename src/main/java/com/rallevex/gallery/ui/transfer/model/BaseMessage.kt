/*
 * Serializes fixed status replies to JSON with Gson. Each companion helper builds a BaseMessage
 * with code 200 and a fixed text, so every reply also carries the default versionCode 41 and
 * versionName "1.1.22". Because all replies share code 200, only the message text tells them
 * apart.
 */
package com.rallevex.gallery.ui.transfer.model

import com.google.gson.Gson

open class BaseMessage(
    open val code: Int? = null,
    open val message: String? = null,
    open val versionCode: Int = 41,
    open val versionName: String = "1.1.22"
) {

    companion object {

        /**
         * The occupying address is placed inside the message text, not in a separate field, so a
         * reader has to parse it out of the string.
         */
        fun toOccupiedJson(occupiedIp: String): String {
            return Gson().toJson(
                BaseMessage(
                    200,
                    "The service is occupied by $occupiedIp!"
                )
            )
        }

        fun toAgreeJson(): String {
            return Gson().toJson(BaseMessage(200, "Agree to receive files."))
        }

        fun toRejectJson(): String {
            return Gson().toJson(BaseMessage(200, "Reject files."))
        }

        fun toCompleteJson(): String {
            return Gson().toJson(BaseMessage(200, "Transfer complete."))
        }

        fun toReconnectSuccessJson(): String {
            return Gson().toJson(BaseMessage(200, "Transfer reconnection successful."))
        }

        fun toReconnectFailedJson(): String {
            return Gson().toJson(BaseMessage(200, "Transfer reconnection failed."))
        }

        fun toCancelJson(): String {
            return Gson().toJson(BaseMessage(200, "Transfer canceled."))
        }

    }

}
