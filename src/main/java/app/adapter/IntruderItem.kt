package app.adapter

/**
 * One row of a list: the value the row shows, as the adapters hold it and hand it to the holders
 * and click callbacks. Callers name the value data, model, item, content, media, value or
 * payload(); all give the same value.
 */
class IntruderItem<T>(val data: T) {
    val model: T get() = data
    val item: T get() = data
    val content: T get() = data
    val media: T get() = data
    val value: T get() = data

    fun payload(): T = data
}
