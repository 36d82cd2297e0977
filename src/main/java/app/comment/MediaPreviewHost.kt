package app.comment

/**
 * Which rating prompt CommentManager showed: none, Play's in-app review, or one of its two own
 * dialogs. It is handed to the callbacks of the comment checks.
 */
enum class MediaPreviewHost {
    NONE,
    InAppReviews,
    CustomDialog1,
    CustomDialog2,
}
