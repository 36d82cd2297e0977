package app.ui.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps the text within maxLength units, where a character outside ASCII (such as a CJK one) takes
 * two units and any other one unit. Input that would go past the limit is cut to what still fits.
 */
class LengthLimitFilter(private val maxLength: Int) : InputFilter {

    private fun units(c: Char) = if (c.code > 0x7F) 2 else 1

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var used = 0
        for (i in dest.indices) {
            if (i < dstart || i >= dend) used += units(dest[i])
        }
        var keep = start
        while (keep < end && used + units(source[keep]) <= maxLength) {
            used += units(source[keep])
            keep++
        }
        // null keeps the input as typed; otherwise only the part that fits is inserted.
        return if (keep == end) null else source.subSequence(start, keep)
    }
}
