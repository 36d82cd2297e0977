package storage

/**
 * Holds the store channel the app was published for; AppMarket re-reads it when a store launch
 * fails. This build is published on Google Play.
 */
class StorageHelper private constructor() {

    val desc: String = "google"

    companion object {
        val instance: StorageHelper by lazy { StorageHelper() }
    }
}
