/*
 * Maps title, content, confirm and cancel text keys through ConfigKey, each defaulting to empty.
 */
package com.rallevex.gallery.ad

import config.ConfigKey

data class UpdateCopywriting(
    @ConfigKey(key = "title") var title : String = "",
    @ConfigKey(key = "content") var content : String = "",
    @ConfigKey(key = "confirm") var confirm : String = "",
    @ConfigKey(key = "cancel") var cancel : String = "",
)
