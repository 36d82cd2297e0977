/*
 * Account deletion request whose fields map to snake_case JSON keys for Moshi; init sets time to
 * the current milliseconds and derives sign from it, the identifying fields and the stored token.
 */
package com.rallevex.gallery.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.settings.UserPrefs

@JsonClass(generateAdapter = true)
data class DeleteAccountBody(
    @Json(name = "email") val email: String,
    @Json(name = "verify_code") val code: String,
    @Json(name = "reason_type") val type: String,
    @Json(name = "reason_desc") val desc: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "language_code") val languageCode: String,
    @Json(name = "timestamp") var time: Long = 0,
    @Json(name = "sign") var sign: String = ""
) {
    init {
        // Time and sign are always recomputed, whatever was passed in.
        time = System.currentTimeMillis()
        // Parts join with no separator: deviceId "d", email "e", code "1", time 5 and token "t"
        // give "de15t" before hashing.
        sign = UserPrefs.INSTANCE.sha256Hex(deviceId + email + code + time + UserPrefs.INSTANCE.getToken())
    }

    companion object
}
