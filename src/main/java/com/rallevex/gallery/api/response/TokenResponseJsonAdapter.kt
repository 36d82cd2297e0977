/*
 * Converts TokenResponse to and from JSON with Moshi, matching the keys message, device_id and
 * token. fromJson reads the keys in any order, skips unknown ones, and records in a bitmask which
 * defaulted fields were read. When both device_id and token were seen, it calls the normal
 * constructor. Otherwise it uses the cached synthetic default-argument constructor, so absent
 * fields take their defaults. toJson writes all three keys.
 */
package com.rallevex.gallery.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "device_id", "token")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

  /**
   * Synthetic constructor, looked up by reflection only on the first call that needs it; volatile
   * so other threads see the cached value without locking.
   */
  @Volatile
  private var constructorRef: Constructor<TokenResponse>? = null

  override fun fromJson(reader: JsonReader): TokenResponse {
    reader.beginObject()
    var message: String? = null
    var deviceId: String? = null
    var token: String? = null
    // A cleared bit marks a parameter with a default value that was read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null for device_id throws, while a missing key falls back to the
          // default.
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1, clearing bit 1 (2) and bit 2 (4) gives -1 - 2 - 4 = -7, so both keys were
    // read and the casts cannot fail; bit 0 is never cleared here.
    if (mask0 == -7) {
      return TokenResponse(
          message = message,
          deviceId = deviceId as String,
          token = token as String
      )
    }
    // Missing fields fall back to the defaults of the synthetic constructor.
    val localConstructor: Constructor<TokenResponse> = this.constructorRef
        ?: TokenResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(message, deviceId, token, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: TokenResponse?) {
    if (value == null) {
      // A null value is rejected outright rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TokenResponse)"
}
