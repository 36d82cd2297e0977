package action

/**
 * What happened to a list item or a dialog, as passed to their callbacks. DONE1 to DONE3 are the
 * dialog buttons in order; MORM is the album row's settings entry.
 */
enum class ItemAction {
    CLICK,
    LONG_CLICK,
    SELECTED,
    DELETE,
    EDIT,
    MORM,
    DONE1,
    DONE2,
    DONE3,
    DISMISS,
    IMAGE,
    VIDEO
}
