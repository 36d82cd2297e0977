/*
 * Config holder mapping the "questions" key to content, empty by default.
 */
package com.rallevex.gallery.ad

import config.ConfigKey

data class QuestionContent(
    @ConfigKey(key = "questions") var content: String = ""
)
