/*
 * Builds the summary that describes a pending transfer. It adds up the image and video counts and
 * sizes of the selected albums, picks a readable device name, and stamps the result with a
 * nanoTime-based id. The hard-coded version fields match BaseMessage's defaults.
 */
package com.rallevex.gallery.ui.transfer.model

import android.content.Context
import android.os.Build
import android.provider.Settings
import album.model.AlbumModel
import app.adapter.IntruderItem

data class TransferRequestInfo(
    val id: Long,
    val deviceName: String,
    val versionCode: Int,
    val versionName: String,
    val totalImageCount: Int,
    val totalImageSize: Long,
    val totalVideoCount: Int,
    val totalVideoSize: Long,
    val totalFileCount: Int,
    val totalFileSize: Long,
    val totalDirectoryCount: Int

) {

    companion object {

        /**
         * Every item's payload must be an AlbumModel, or the cast throws ClassCastException. An
         * empty list yields all-zero totals and totalDirectoryCount 0.
         */
        fun buildFromItems(context: Context, list: List<IntruderItem<*>>): TransferRequestInfo {

            var totalImageCount = 0
            var totalImageSize = 0L
            var totalVideoCount = 0
            var totalVideoSize = 0L
            var totalFileCount = 0
            var totalFileSize = 0L

            for (imageItem in list) {
                val albumModel: AlbumModel = imageItem.payload() as AlbumModel
                totalImageCount += albumModel.imageCount
                totalImageSize += albumModel.imageSize
                totalVideoCount += albumModel.videoCount
                totalVideoSize += albumModel.videoSize
                // File totals are just images plus videos. For example, an album with 3 images and
                // 2 videos adds 5 to the count.
                totalFileCount += albumModel.imageCount + albumModel.videoCount
                totalFileSize += albumModel.imageSize + albumModel.videoSize
            }

            // nanoTime counts from an arbitrary origin. The id can order requests made on this
            // device, but it is not a date.
            val absoluteTime = System.nanoTime()

            // runCatching turns any exception from the settings lookup into null, which falls
            // through to the brand and model fallback.
            val result = runCatching {
                // API 25 and above read the global device_name setting. Older versions read the
                // secure bluetooth_name setting instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    Settings.Global.getString(context.contentResolver, "device_name")
                } else {
                    Settings.Secure.getString(context.contentResolver, "bluetooth_name")
                }
            }

            // Fall back to brand and model when the system has no usable device name
            var deviceName = result.getOrNull()
            if (deviceName.isNullOrEmpty()) {
                deviceName = Build.BRAND + " " + Build.MODEL
            }

            // The name is capped at 100 characters so that a long user-set name cannot bloat the
            // request.
            if (deviceName.length > 100) {
                deviceName = deviceName.substring(0, 100);
            }

            // totalDirectoryCount counts each selected item as one directory.
            return TransferRequestInfo(
                id = absoluteTime,
                deviceName = deviceName,
                versionCode = 41,
                versionName = "1.1.22",
                totalImageCount = totalImageCount,
                totalImageSize = totalImageSize,
                totalVideoCount = totalVideoCount,
                totalVideoSize = totalVideoSize,
                totalFileCount = totalFileCount,
                totalFileSize = totalFileSize,
                totalDirectoryCount = list.size,

                )
        }

    }

}
