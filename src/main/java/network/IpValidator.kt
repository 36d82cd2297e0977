package network

/**
 * Checks a dotted IPv4 address as typed by the user. While editing, a beginning of an address
 * passes too ("192.168." or ""); otherwise all four numbers, each 0 to 255, are needed.
 */
object IpValidator {

    fun isValid(ip: String, isEdit: Boolean = true): Boolean {
        val parts = ip.split(".")
        if (parts.size > 4 || (!isEdit && parts.size != 4)) return false
        parts.forEachIndexed { index, part ->
            if (part.isEmpty()) {
                // Only the part still being typed may be empty.
                if (!isEdit || index != parts.size - 1) return false
            } else if (part.length > 3 || part.any { it !in '0'..'9' } || part.toInt() > 255) {
                return false
            }
        }
        return true
    }
}
