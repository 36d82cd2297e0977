/*
 * Builds the request body for a verify call, filling device id, country and language from the app.
 * Every instance is stamped with the current time and a signature computed over deviceId, email,
 * that time and the stored token.
 */
package com.rallevex.gallery.api.request

import android.app.Application
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.security.NoSuchAlgorithmException
import java.util.Locale
import app.locale.ContextUtils
import app.settings.UserPrefs

@JsonClass(generateAdapter = true)
data class VerifyBody @Throws(NoSuchAlgorithmException::class) constructor(
    @Json(name = "user_email") val email: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "language_code") val languageCode: String,
    @Json(name = "timestamp") var time: Long = 0L,
    @Json(name = "sign") var sign: String = ""
) {
    // Timestamp and signature are always regenerated, whatever was passed in
    init {
        time = System.currentTimeMillis()
        // The concatenation order matters: with deviceId "d1", email "a@b" and time 5, the string
        // is "d1a@b5" followed by the token.
        val raw = deviceId + email + time + UserPrefs.INSTANCE.getToken()
        // The stored sign is whatever UserPrefs.sha256Hex returns for that string, so any change
        // to the order or fields above changes the signature.
        sign = UserPrefs.INSTANCE.sha256Hex(raw)
    }

    companion object Factory {
        @Throws(NoSuchAlgorithmException::class)
        fun create(email: String, app: Application): VerifyBody {
            // Lowercasing with Locale.ROOT keeps both codes independent of the device's default
            // locale rules.
            val did = UserPrefs.INSTANCE.getOrCreateDeviceId(app)
            val cc = ContextUtils.getCountryCode(app).lowercase(Locale.ROOT)
            val lang = ContextUtils.getLanguageTag(app).lowercase(Locale.ROOT)
            // time and sign are left to their defaults here because init replaces them anyway.
            return VerifyBody(
                email = email,
                deviceId = did,
                countryCode = cc,
                languageCode = lang,
            )
        }
    }
}
