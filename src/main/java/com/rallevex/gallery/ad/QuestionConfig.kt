/*
 * Config mapped by ConfigKey. Defaults are disabled, interval 2, openDays 2 and type "question".
 */
package com.rallevex.gallery.ad

import config.ConfigKey

data class QuestionConfig(
    @ConfigKey(key = "enable") var enable : Boolean = false,
    @ConfigKey(key = "interval") var interval : Int = 2,
    @ConfigKey(key = "openDays") var openDays : Int = 2,
    @ConfigKey(key = "type") var type : String = "question",
)
