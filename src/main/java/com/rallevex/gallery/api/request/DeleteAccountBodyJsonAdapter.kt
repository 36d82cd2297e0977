/*
 * Moshi adapter that reads and writes DeleteAccountBody as a JSON object keyed by the names in
 * options. fromJson matches each name to an index and reads the value with the shared String or
 * Long adapter. It rejects JSON nulls and missing required keys, and records in a bit mask which
 * defaulted parameters were seen. It then builds the object through the plain constructor when
 * both timestamp and sign were present, and otherwise through the Kotlin defaults constructor,
 * which is looked up once by reflection and cached. Because DeleteAccountBody's init overwrites
 * time and sign, the values read for those keys never reach the result.
 */
package com.rallevex.gallery.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteAccountBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteAccountBody>() {
    /**
     * Order matters: selectName returns the position of a name in this list, and the when branches
     * in fromJson rely on those positions, e.g. "device_id" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "verify_code", "reason_type", "reason_desc", "device_id", "country_code", "language_code", "timestamp", "sign")

    /**
     * Shared by all eight String fields, the required ones and sign alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "time")

    @Volatile
    private var constructorCache: Constructor<DeleteAccountBody>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"DeleteAccountBody"})"
    }

    override fun fromJson(reader: JsonReader): DeleteAccountBody {
        // Each set bit marks a parameter the defaults constructor should fill with its default;
        // starting at -1 marks all of them, and only bits 7 (time) and 8 (sign) are ever cleared.
        var _mask0 = -1
        var email0: String? = null
        var code1: String? = null
        var type2: String? = null
        var desc3: String? = null
        var deviceId4: String? = null
        var countryCode5: String? = null
        var languageCode6: String? = null
        // Starts at 0 rather than null, so the reflective call still receives a valid value for
        // the primitive long parameter when timestamp is absent.
        var time7: Long? = 0
        var sign8: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email0 = stringAdapter.fromJson(reader)
                    // A JSON null for a required key fails at once through Util.unexpectedNull,
                    // naming both the Kotlin property and the JSON key; each string key below
                    // follows the same rule.
                    if (email0 == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    code1 = stringAdapter.fromJson(reader)
                    if (code1 == null) {
                        throw Util.unexpectedNull("code", "verify_code", reader)
                    }
                }
                2 -> {
                    type2 = stringAdapter.fromJson(reader)
                    if (type2 == null) {
                        throw Util.unexpectedNull("type", "reason_type", reader)
                    }
                }
                3 -> {
                    desc3 = stringAdapter.fromJson(reader)
                    if (desc3 == null) {
                        throw Util.unexpectedNull("desc", "reason_desc", reader)
                    }
                }
                4 -> {
                    deviceId4 = stringAdapter.fromJson(reader)
                    if (deviceId4 == null) {
                        throw Util.unexpectedNull("deviceId", "device_id", reader)
                    }
                }
                5 -> {
                    countryCode5 = stringAdapter.fromJson(reader)
                    if (countryCode5 == null) {
                        throw Util.unexpectedNull("countryCode", "country_code", reader)
                    }
                }
                6 -> {
                    languageCode6 = stringAdapter.fromJson(reader)
                    if (languageCode6 == null) {
                        throw Util.unexpectedNull("languageCode", "language_code", reader)
                    }
                }
                7 -> {
                    time7 = longAdapter.fromJson(reader)
                    if (time7 == null) {
                        throw Util.unexpectedNull("time", "timestamp", reader)
                    }
                    // -129 is every bit except 128, so this clears bit 7 to record that timestamp
                    // was read.
                    _mask0 = _mask0 and -129
                }
                8 -> {
                    sign8 = stringAdapter.fromJson(reader)
                    if (sign8 == null) {
                        throw Util.unexpectedNull("sign", "sign", reader)
                    }
                    // -257 clears bit 8 (value 256) to record that sign was read.
                    _mask0 = _mask0 and -257
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -385 is -1 with bits 7 and 8 cleared (-1 - 128 - 256), so this branch runs only when
        // both timestamp and sign were present; a body with sign but no timestamp leaves _mask0 at
        // -257 and goes reflective.
        if (_mask0 == -385) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeleteAccountBody(
                email = email0 ?: throw Util.missingProperty("email", "email", reader),
                code = code1 ?: throw Util.missingProperty("code", "verify_code", reader),
                type = type2 ?: throw Util.missingProperty("type", "reason_type", reader),
                desc = desc3 ?: throw Util.missingProperty("desc", "reason_desc", reader),
                deviceId = deviceId4 ?: throw Util.missingProperty("deviceId", "device_id", reader),
                countryCode = countryCode5 ?: throw Util.missingProperty("countryCode", "country_code", reader),
                languageCode = languageCode6 ?: throw Util.missingProperty("languageCode", "language_code", reader),
                time = time7!!,
                sign = sign8 as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeleteAccountBody> = this.constructorCache ?:
                    DeleteAccountBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Arguments follow the constructor's parameter order, then the mask and a null marker;
            // a required key missing from the JSON fails here through Util.missingProperty before
            // anything is built.
            val `localInstance`: DeleteAccountBody = localConstructor.newInstance(
                email0 ?: throw Util.missingProperty("email", "email", reader),
                code1 ?: throw Util.missingProperty("code", "verify_code", reader),
                type2 ?: throw Util.missingProperty("type", "reason_type", reader),
                desc3 ?: throw Util.missingProperty("desc", "reason_desc", reader),
                deviceId4 ?: throw Util.missingProperty("deviceId", "device_id", reader),
                countryCode5 ?: throw Util.missingProperty("countryCode", "country_code", reader),
                languageCode6 ?: throw Util.missingProperty("languageCode", "language_code", reader),
                time7,
                sign8,
                _mask0,
                null
            )
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: DeleteAccountBody?) {
        // Writes all nine keys in a fixed order, including timestamp and sign; a null value is
        // rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("verify_code")
        stringAdapter.toJson(writer, value.code)
        writer.name("reason_type")
        stringAdapter.toJson(writer, value.type)
        writer.name("reason_desc")
        stringAdapter.toJson(writer, value.desc)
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
