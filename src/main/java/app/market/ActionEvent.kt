package app.market

/**
 * A one-shot picker action: the code (-1 back, 100 capture, 27 open the albums, 28 open an album)
 * and its value (the album id for 28). Observers take it once, so it does not replay when they
 * attach again.
 */
class ActionEvent(private val content: Pair<Int, Long>) {
    private var handled = false

    fun getContentIfNotHandled(): Pair<Int, Long>? {
        if (handled) return null
        handled = true
        return content
    }
}
