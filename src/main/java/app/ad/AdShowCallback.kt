package app.ad

/**
 * Told about clicks on a full-screen ad and about its closing.
 */
interface AdShowCallback {
    fun onClick()

    fun onClose()
}
