package app.keypad

/**
 * One key of the password keypad: a digit, "D" (delete), "S" (fingerprint) or "." (an empty slot).
 */
data class KeypadItem(val key: String)
