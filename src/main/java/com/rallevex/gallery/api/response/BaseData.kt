/*
 * Base type for Moshi-parsed response bodies, holding an optional JSON message.
 */
package com.rallevex.gallery.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseData(
    @Json(name = "message")
    open val message: String? = null,
)
