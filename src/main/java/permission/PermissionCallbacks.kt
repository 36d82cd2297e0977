package permission

/**
 * Handlers of one permission request, set inside the request block of PermissionFragment.
 * onGranted gets whether the request went through, onDenied the refusals that may be asked
 * again, onPermanentlyDenied those only system settings can grant.
 */
class PermissionCallbacks {
    var onGranted: ((Boolean) -> Unit)? = null
        private set
    var onDenied: ((Array<String>) -> Unit)? = null
        private set
    var onPermanentlyDenied: ((Array<String>) -> Unit)? = null
        private set

    fun onGranted(block: (Boolean) -> Unit) {
        onGranted = block
    }

    fun onDenied(block: (Array<String>) -> Unit) {
        onDenied = block
    }

    fun onPermanentlyDenied(block: (Array<String>) -> Unit) {
        onPermanentlyDenied = block
    }
}
