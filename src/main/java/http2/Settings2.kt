/*
 * Holds up to ten integer settings indexed by id. An int bitmask records which ids have been given
 * a value, so unset entries fall back to per-setting defaults in the typed getters. Values enter
 * through set or merge and are read through valueAt or those getters.
 */
package http2

internal class Settings2 {

    private val presentMask: IntArray = IntArray(SETTINGS2_COUNT) // Values for set bits.
    private var values: Int = 0 // Bitmask of values that are set.

    fun valueAt(index: Int): Int = presentMask[index]

    /**
     * When unset this returns -1 rather than a default size, so callers must check for it.
     */
    fun headerTableSize(): Int =
            if ((values and (1 shl SETTINGS2_HEADER_TABLE_SIZE)) != 0) presentMask[SETTINGS2_HEADER_TABLE_SIZE] else -1

    /**
     * Example: after set(7, 1000) bit 128 of the mask is on and this returns 1000; before that it
     * returns 65535.
     */
    fun initialWindowSize(): Int =
            if ((values and (1 shl SETTINGS2_INITIAL_WINDOW_SIZE)) != 0) presentMask[SETTINGS2_INITIAL_WINDOW_SIZE] else SETTINGS2_DEFAULT_INITIAL_WINDOW_SIZE

    fun maxConcurrentStreams(): Int =
            if ((values and (1 shl SETTINGS2_MAX_CONCURRENT_STREAMS)) != 0) presentMask[SETTINGS2_MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

    fun maxFrameSize(defaultValue: Int): Int =
            if ((values and (1 shl SETTINGS2_MAX_FRAME_SIZE)) != 0) presentMask[SETTINGS2_MAX_FRAME_SIZE] else defaultValue

    fun isSet(id: Int): Boolean = ((1 shl id) and values) != 0


    /** Returns the number of values in this set. */
    fun size(): Int = Integer.bitCount(values)


    /** Copies every value that is set in [other] into this set. */
    fun merge(other: Settings2) {
        for (i in 0 until SETTINGS2_COUNT) {
            if (!(other.isSet(i))) continue
            set(i, other.valueAt(i))
        }
    }

    fun set(id: Int, value: Int): Settings2 {
        // Out-of-range ids are ignored and leave the mask unchanged, so the shift below stays
        // within the array's ten entries.
        if (id < 0 || id >= presentMask.size) return this
        values = values or (1 shl id)
        presentMask[id] = value
        return this
    }

    companion object {
        const val SETTINGS2_COUNT = 10
        const val SETTINGS2_HEADER_TABLE_SIZE = 1
        const val SETTINGS2_MAX_CONCURRENT_STREAMS = 4
        const val SETTINGS2_MAX_FRAME_SIZE = 5
        const val SETTINGS2_INITIAL_WINDOW_SIZE = 7
        const val SETTINGS2_DEFAULT_INITIAL_WINDOW_SIZE = 65535
    }

}
