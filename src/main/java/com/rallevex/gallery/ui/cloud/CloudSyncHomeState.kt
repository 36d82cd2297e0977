/*
 * Holds the home-screen cloud sync states as a sealed family and turns each one into display
 * resources. Every instance carries its own six mutable upload, download and failure counters,
 * from which it derives totals. Callers pick a state, either directly or through ofIndex, fill in
 * the counters, read the totals, and call toHomeStyle for the text, colours, icon and spinner
 * flag.
 */
package com.rallevex.gallery.ui.cloud

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rallevex.gallery.R

/**
 * Every subclass is a class rather than an object, so two Closed instances keep separate counters.
 * The when in toHomeStyle covers all ten subclasses, so adding one needs a new branch there.
 */
sealed class CloudSyncHomeState {

    /**
     * All six counters start at zero on each new instance and are set by callers; nothing here
     * bounds them or rejects negatives.
     */
    var imageUploads = 0
    var videoUploads = 0

    var imageDownloads = 0
    var videoDownloads = 0

    var imageFailures = 0
    var videoFailures = 0

    class Closed : CloudSyncHomeState()
    class Opened : CloudSyncHomeState()
    class Complete : CloudSyncHomeState()
    class Syncing : CloudSyncHomeState()
    class Storage : CloudSyncHomeState()
    class General : CloudSyncHomeState()
    class Wifi : CloudSyncHomeState()
    class Network : CloudSyncHomeState()
    class Auth : CloudSyncHomeState()

    class Idle : CloudSyncHomeState()

    /**
     * Uploads are left out of this and the other per-type totals: with imageDownloads 3 and
     * imageFailures 2, imageTotal is 5 whatever imageUploads holds.
     */
    val imageTotal: Int
        get() = imageDownloads + imageFailures

    val videoTotal: Int
        get() = videoDownloads + videoFailures

    /**
     * Equals imageTotal plus videoTotal, again without uploads.
     */
    val totalCount: Int
        get() = imageDownloads + videoDownloads + imageFailures + videoFailures

    val totalUploads: Int
        get() = imageUploads + videoUploads

    /**
     * Adds image and video downloads together, so it equals totalCount minus totalFailures.
     */
    val imageDownloadTotal: Int
        get() = imageDownloads + videoDownloads

    val totalFailures: Int
        get() = imageFailures + videoFailures

    /**
     * Only the Syncing branch sets isSyncing. Idle returns the same text, colours and icon as
     * Closed, and General reuses the Storage text with its own icon.
     */
    fun toHomeStyle(): HomeStyle {
        return when (this) {
            is Closed -> HomeStyle(
                text = R.string.cloud_sync_home_state_closed,
                textColor = 0x0033,
                bgColor = 0x0003,
                icon = R.drawable.ic_cloud_sync_home_state_closed
            )

            is Opened -> HomeStyle(
                text = R.string.cloud_sync_home_state_opened,
                textColor = 0x0036,
                bgColor = 0x0003,
                icon = R.drawable.ic_cloud_sync_home_state_opened
            )

            is Complete -> HomeStyle(
                text = R.string.cloud_sync_home_state_complete,
                textColor = 0x000c,
                bgColor = 0x0006,
                icon = R.drawable.ic_cloud_sync_home_state_complete
            )

            is Syncing -> HomeStyle(
                text = R.string.cloud_sync_home_state_syncing,
                textColor = 0x000c,
                bgColor = 0x0006,
                icon = R.drawable.ic_cloud_sync_home_state_syncing_bg,
                isSyncing = true
            )

            is Storage -> HomeStyle(
                text = R.string.cloud_sync_home_state_storage,
                textColor = 0x0009,
                bgColor = 0x004e,
                icon = R.drawable.cloud_sync_home_state_cloud
            )

            is General -> HomeStyle(
                text = R.string.cloud_sync_home_state_storage,
                textColor = 0x0009,
                bgColor = 0x004e,
                icon = R.drawable.ic_cloud_sync_home_state_general
            )

            is Wifi -> HomeStyle(
                text = R.string.cloud_sync_home_state_wifi,
                textColor = 0x0009,
                bgColor = 0x004e,
                icon = R.drawable.ic_cloud_sync_home_state_network
            )

            is Network -> HomeStyle(
                text = R.string.cloud_sync_home_state_network,
                textColor = 0x0009,
                bgColor = 0x004e,
                icon = R.drawable.ic_cloud_sync_home_state_network
            )

            is Auth -> HomeStyle(
                text = R.string.cloud_sync_home_state_auth,
                textColor = 0x0009,
                bgColor = 0x004e,
                icon = R.drawable.ic_cloud_sync_home_state_general
            )

            is Idle -> HomeStyle(
                text = R.string.cloud_sync_home_state_closed,
                textColor = 0x0033,
                bgColor = 0x0003,
                icon = R.drawable.ic_cloud_sync_home_state_closed
            )
        }
    }

    /**
     * The colour fields are raw Int values passed straight through, not annotated resource ids
     * like text and icon.
     */
    data class HomeStyle(
        @StringRes val text: Int,
        val textColor: Int,
        val bgColor: Int,
        @DrawableRes val icon: Int,
        val isSyncing: Boolean = false
    )

    /**
     * ofIndex allocates all ten states on every call and keeps one. ofIndex(13) gives 13 % 10 = 3,
     * which is Syncing. ofIndex(-1) gives a remainder of -1, so the list lookup throws
     * IndexOutOfBoundsException.
     */
    companion object {
        // Builds a fresh state for the index, wrapping around every ten states.
        fun ofIndex(i: Int): CloudSyncHomeState = listOf(
            Closed(),
            Opened(),
            Complete(),
            Syncing(),
            Storage(),
            General(),
            Wifi(),
            Network(),
            Auth(),
            Idle()
        )[i % 10]
    }
}
