package bits

object ByteUtils {
    /** The byte as an unsigned value with mask applied, e.g. mask(0xAB.toByte(), 15) gives 11. */
    fun mask(b: Byte, mask: Int): Int = b.toInt() and mask
}
