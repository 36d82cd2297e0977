/*
 * Login request whose fields map to snake_case JSON keys; init stamps the current millisecond time
 * and signs the request as DeleteAccountBody does, and create fills the device and locale fields
 * from the Application.
 */
package com.rallevex.gallery.api.request

import android.app.Application
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.locale.ContextUtils
import app.settings.UserPrefs

@JsonClass(generateAdapter = true)
data class LoginBody(
    @Json(name = "user_email") val email: String,
    @Json(name = "verify_code") val code: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "language_code") val languageCode: String,
    @Json(name = "timestamp") var time: Long = 0,
    @Json(name = "sign") var sign: String = ""
) {
    init {
        // Time and sign are always recomputed, whatever was passed in.
        time = System.currentTimeMillis()
        // Same concatenation as the deletion request, so equal inputs, time and token yield the
        // same sign in both.
        sign = UserPrefs.INSTANCE.sha256Hex(deviceId + email + code + time + UserPrefs.INSTANCE.getToken())
    }

    companion object {
        /**
         * Lowercases both locale codes before building; time and sign keep their defaults here
         * because init replaces them anyway.
         */
        fun create(email: String, code: String, app: Application): LoginBody {
            val deviceId = UserPrefs.INSTANCE.getOrCreateDeviceId(app)
            val countryCode = ContextUtils.getCountryCode(app).lowercase()
            val languageCode = ContextUtils.getLanguageTag(app).lowercase()
            return LoginBody(
                email = email,
                code = code,
                deviceId = deviceId,
                countryCode = countryCode,
                languageCode = languageCode
            )
        }
    }
}
