package storage

/**
 * Where this build is distributed; desc is the store channel that AppMarket opens ("google" for
 * Google Play, as the rating prompts ask for).
 */
class StorageHelper private constructor() {
    val desc: String = "google"

    companion object {
        val instance = StorageHelper()
    }
}
