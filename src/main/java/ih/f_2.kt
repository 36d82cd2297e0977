/*
 * Copies a collection into an array and tolerates an iterator that yields more or fewer elements
 * than the reported size. a builds a fresh Object array. b fills the caller's array when it is
 * large enough, and otherwise creates a new array of the same component type. Both grow the buffer
 * by about half when the iterator outruns it, and cut short when the iterator falls short.
 */
@file:JvmName("f_2")

package ih

import java.util.Arrays

/**
 * The same zero-length array is returned for every empty input, so a's result is not always a
 * distinct array.
 */
private val a = emptyArray<Any?>()

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return a
    var idx = 0
    var rl = arrayOfNulls<Any?>(size)
    while (true) {
        val next = idx + 1
        rl[idx] = iterator.next()
        // Example: size 2 but three elements. At next=2 the array is full and hasNext is true, so
        // newSize=(2*3+1) ushr 1=3. The third element lands at index 2 and the length-3 array is
        // returned.
        if (next >= rl.size) {
            if (!iterator.hasNext()) return rl
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (next * 3 + 1) ushr 1
            // When the growth computation no longer exceeds next, the size is pinned at the cap. A
            // buffer already at the cap throws OutOfMemoryError instead.
            if (newSize <= next) {
                if (next >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            rl = Arrays.copyOf(rl, newSize)
        } else if (!iterator.hasNext()) {
            // The iterator ran out before size was reached, so the array is trimmed to the count
            // actually read.
            return Arrays.copyOf(rl, next)
        }
        idx = next
    }
}

fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    // For an empty collection, array keeps its contents except for a null at index 0 that marks
    // the end.
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    } else {
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }

        var idx = 0
        // The caller's array is reused only when size fits. Otherwise a same-typed array of
        // exactly size elements is created reflectively.
        var rl = if (size <= array.size) {
            array
        } else {
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(array.javaClass.componentType as Class<Any?>, size) as Array<Any?>
        }

        while (true) {
            val next = idx + 1
            rl[idx] = iterator.next()
            if (next >= rl.size) {
                if (!iterator.hasNext()) return rl
                // grow by about half, capped just below Int.MAX_VALUE
                var newSize = (next * 3 + 1) ushr 1
                if (newSize <= next) {
                    if (next >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                rl = Arrays.copyOf(rl, newSize)
            } else if (!iterator.hasNext()) {
                // When the caller's array is reused, a null just past the last element marks where
                // the copy ended. A newly created array is trimmed instead.
                if (rl === array) {
                    array[next] = null
                    return array
                } else {
                    rl = Arrays.copyOf(rl, next)
                    return rl
                }
            }
            idx = next
        }

    }
}
