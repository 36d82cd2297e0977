/*
 * Converts LoginBody to and from a JSON object whose keys are user_email, verify_code, device_id,
 * country_code, language_code, timestamp and sign. fromJson reads the keys in any order and
 * rejects explicit JSON nulls. Once the object closes, it calls the plain constructor if both
 * timestamp and sign were present. Otherwise it goes through the Kotlin defaults constructor,
 * which is found by reflection and cached in constructorRef. toJson always writes all seven keys
 * in a fixed order, and both directions share the string and long adapters taken from the Moshi
 * instance at construction.
 */
package com.rallevex.gallery.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginBody>() {
    /**
     * selectName returns the index of a key in this list, so the when branches in fromJson must
     * stay aligned with it: 0 is user_email and 6 is sign.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user_email", "verify_code", "device_id", "country_code", "language_code", "timestamp",
            "sign",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "time")

    @Volatile
    private var constructorRef: Constructor<LoginBody>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LoginBody").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginBody {
        // Each bit still set in mask0 tells the defaults constructor to use that parameter's
        // default. Bits 5 and 6 belong to time and sign, the sixth and seventh parameters.
        var mask0 = -1
        var email: String? = null
        var code: String? = null
        var deviceId: String? = null
        var countryCode: String? = null
        var languageCode: String? = null
        // Starts at 0L rather than null, so the reflective call has a primitive value to pass when
        // timestamp is absent and its default is used instead.
        var time: Long? = 0L
        var sign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not listed in options yields -1, and it is skipped together with its value, so
            // unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here, while a key that never
                    // appears fails later through missingProperty.
                    if (email == null) throw Util.unexpectedNull("email", "user_email", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) throw Util.unexpectedNull("code", "verify_code", reader)
                }
                2 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) throw Util.unexpectedNull("deviceId", "device_id", reader)
                }
                3 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) throw Util.unexpectedNull("countryCode", "country_code", reader)
                }
                4 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    if (languageCode == null) throw Util.unexpectedNull("languageCode", "language_code", reader)
                }
                5 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) throw Util.unexpectedNull("time", "timestamp", reader)
                    // Clearing bit 5 marks time as supplied, so the defaults constructor keeps the
                    // value read from JSON.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    sign = stringAdapter.fromJson(reader)
                    if (sign == null) throw Util.unexpectedNull("sign", "sign", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // All parameters with defaults were read, so the constructor can be called directly
        if (mask0 == -97) {
            // The value -97 is -1 with bit 5 (32) and bit 6 (64) cleared, meaning both timestamp
            // and sign were read. The five required strings still throw missingProperty if they
            // are absent.
            return LoginBody(
                email ?: throw Util.missingProperty("email", "user_email", reader),
                code ?: throw Util.missingProperty("code", "verify_code", reader),
                deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
                languageCode ?: throw Util.missingProperty("languageCode", "language_code", reader),
                time!!,
                sign as String,
            )
        }
        // The parameter types must match the synthetic constructor exactly: the seven properties,
        // then the Int mask, then the DefaultConstructorMarker. A mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor = this.constructorRef ?:
            LoginBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON holding only the five strings leaves mask0 at -1. Both default bits stay
        // set, so LoginBody's own defaults replace the time of 0 and the null sign passed here.
        return localConstructor.newInstance(
            email ?: throw Util.missingProperty("email", "user_email", reader),
            code ?: throw Util.missingProperty("code", "verify_code", reader),
            deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            languageCode ?: throw Util.missingProperty("languageCode", "language_code", reader),
            time,
            sign,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginBody?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null, so callers that need null must
            // wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_email")
        stringAdapter.toJson(writer, value.email)
        writer.name("verify_code")
        stringAdapter.toJson(writer, value.code)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("language_code")
        stringAdapter.toJson(writer, value.languageCode)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.time)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.endObject()
    }
}
