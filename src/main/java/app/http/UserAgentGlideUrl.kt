package app.http

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Image address loaded by Glide with the given User-Agent header, so sites that refuse unknown
 * clients serve it as they did to the browser.
 */
class UserAgentGlideUrl(val url: String, val userAgent: String) : GlideUrl(
    url,
    LazyHeaders.Builder().addHeader("User-Agent", userAgent).build()
)
