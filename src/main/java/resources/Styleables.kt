package resources

import com.rallevex.gallery.R

/**
 * Attribute arrays of the app's own views, for obtainStyledAttributes.
 */
object Styleables {
    val RatingBar: IntArray get() = R.styleable.RatingBar
}
