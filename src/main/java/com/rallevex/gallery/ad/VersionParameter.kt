/*
 * Decides whether a remote-configured channel version is newer than a fixed local one.
 * checkUpdate(liveData) throttles by the timestamp held in the LiveData, then calls the
 * no-argument checkUpdate.
 */
package com.rallevex.gallery.ad

import androidx.lifecycle.MutableLiveData
import config.ConfigKey

data class VersionParameter(
    @field:ConfigKey(key = "google") val channel: VersionInfo = VersionInfo(),
    @field:ConfigKey(key = "M天内弹出一次") val showTimeInterval: Double =  0.166
) {
    //距离上一次显示超过 showTimeInterval 小时 再显示
    fun checkUpdate(liveData : MutableLiveData<Pair<Long, Boolean>>) {
        val nowTimeInMillis = System.currentTimeMillis()
        // 0.166 hours is 597,600 ms; an empty LiveData counts as time 0, so the first call always
        // compares versions.
        if (nowTimeInMillis - (liveData.value?.first ?: 0L) > showTimeInterval * 60 * 60 * 1000) {
            if (checkUpdate()) {
                liveData.value = Pair(nowTimeInMillis, true)
            }
        }
    }
    fun checkUpdate(): Boolean {
        // Any code above 41 flags an update whatever the name.
        if (channel.code > 41)
            return true
        val remoteVersionNameList = channel.name.split(".")
        val localVersionNameList = "1.1.22".split(".")
        if (remoteVersionNameList.size != 3 || localVersionNameList.size != 3)
            return false
        // True only for a newer remote name: 1.1.23 and 1.2.0 give true, 1.1.22 and 0.9.9 false; a
        // non-numeric part throws and yields false.
        return runCatching {
            !(
                    remoteVersionNameList[0].toInt() <= localVersionNameList[0].toInt()
                            && (
                            !(
                                    remoteVersionNameList[0].toInt() == localVersionNameList[0].toInt()
                                            && remoteVersionNameList[1].toInt() > localVersionNameList[1].toInt()
                            )
                            )
                    )
                    || (
                    remoteVersionNameList[0].toInt() == localVersionNameList[0].toInt()
                            && remoteVersionNameList[1].toInt() == localVersionNameList[1].toInt()
                            && remoteVersionNameList[2].toInt() > localVersionNameList[2].toInt()
                    )
        }.getOrDefault(false)
    }
}
