/*
 * Config-mapped version name and code, defaulting to 1.0.0 and 1.
 */
package com.rallevex.gallery.ad

import config.ConfigKey

data class VersionInfo(
    @field:ConfigKey(key = "name") val name: String = "1.0.0",
    @field:ConfigKey(key = "code") val code: Int = 1,
)
