/*
 * Token reply whose device_id and token default to empty strings when absent.
 */
package com.rallevex.gallery.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    @Json(name = "message")
    override val message: String?,
    @Json(name="device_id")
    val deviceId: String = "",
    @Json(name = "token") val token: String = ""
): BaseData()
