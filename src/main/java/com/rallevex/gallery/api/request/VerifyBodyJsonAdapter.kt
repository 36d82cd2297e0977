/*
 * Converts VerifyBody to and from a JSON object with the keys user_email, device_id, country_code,
 * language_code, timestamp and sign. fromJson collects fields in any order and throws on explicit
 * nulls or missing required strings. It picks the direct constructor only when both timestamp and
 * sign were read, and otherwise uses the cached reflective defaults constructor. Either way,
 * VerifyBody's init block reassigns time and sign, so the values parsed from JSON do not survive
 * construction. toJson writes all six keys in a fixed order.
 */
package com.rallevex.gallery.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyBody>() {
    /**
     * selectName returns indices 0 to 5 in this order, and they drive the when branches, so
     * reordering one requires reordering the other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_email", "device_id", "country_code", "language_code",
            "timestamp", "sign")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "time")

    /**
     * Caches the reflective defaults constructor, so later slow-path calls skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyBody>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("VerifyBody").append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyBody {
        // Bits 4 and 5 stand for time and sign, the fifth and sixth constructor parameters, and a
        // bit still set means that parameter's default is used.
        var mask0 = -1
        var email: String? = null
        var deviceId: String? = null
        var countryCode: String? = null
        var languageCode: String? = null
        var time: Long? = 0L
        var sign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here, while an absent key is only caught after
                    // the loop through missingProperty.
                    if (email == null) throw Util.unexpectedNull("email", "user_email", reader)
                }
                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) throw Util.unexpectedNull("deviceId", "device_id", reader)
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) throw Util.unexpectedNull("countryCode", "country_code", reader)
                }
                3 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    if (languageCode == null) throw Util.unexpectedNull("languageCode", "language_code", reader)
                }
                4 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) throw Util.unexpectedNull("time", "timestamp", reader)
                    // Clears bit 4 (value 16) to record that timestamp was present.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    sign = stringAdapter.fromJson(reader)
                    if (sign == null) throw Util.unexpectedNull("sign", "sign", reader)
                    // Clears bit 5 (value 32) to record that sign was present.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // All parameters with defaults were read, so the constructor can be called directly
        if (mask0 == -49) {
            // The value -49 is -1 minus 16 minus 32, so this branch runs only when both timestamp
            // and sign appeared in the JSON.
            return VerifyBody(
                email ?: throw Util.missingProperty("email", "user_email", reader),
                deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
                languageCode ?: throw Util.missingProperty("languageCode", "language_code", reader),
                time!!,
                sign as String,
            )
        }
        // The lookup needs the four String properties, the primitive long, sign, the Int mask and
        // the DefaultConstructorMarker class, in that order.
        val localConstructor = this.constructorRef ?:
            VerifyBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                String::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON with the four strings and timestamp but no sign clears only bit 4, giving
        // mask0 of -17. sign therefore takes its empty-string default, and time is passed through
        // until init reassigns both.
        return localConstructor.newInstance(
            email ?: throw Util.missingProperty("email", "user_email", reader),
            deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            languageCode ?: throw Util.missingProperty("languageCode", "language_code", reader),
            time,
            sign,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyBody?) {
        // A null value throws instead of being written as JSON null, so wrap the adapter with
        // nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_email")
        stringAdapter.toJson(writer, value.email)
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
