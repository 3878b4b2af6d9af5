// Stand-in for media3-common Assertions, ParsableByteArray, TimestampAdjuster and Util (working replacement).
package io.bidmachine.media3.common.util

/** Assertions. */
object a {
    @JvmStatic
    fun b(expr: Boolean) {
        if (!expr) throw IllegalArgumentException()
    }

    @JvmStatic
    fun c(expr: Boolean, message: Any?) {
        if (!expr) throw IllegalArgumentException(message.toString())
    }

    @JvmStatic
    fun h(expr: Boolean) {
        if (!expr) throw IllegalStateException()
    }

    @JvmStatic
    fun <T> j(ref: T?): T {
        if (ref == null) throw IllegalStateException()
        return ref
    }
}

/** Consumer callback. */
interface d {
    fun accept(value: Any?)
}

/** Byte array read from `position` up to `limit`. */
class o(@JvmField var bytes: ByteArray) {
    @JvmField var position: Int = 0
    @JvmField var limit: Int = bytes.size

    /** Bytes left to read. */
    fun a(): Int = limit - position
}

/** Timestamp adjuster: `a` first-sample timestamp, `b` offset, `c` last unadjusted timestamp (all µs). */
class t(@JvmField var a: Long) {
    @JvmField var b: Long = -9223372036854775807L
    @JvmField var c: Long = -9223372036854775807L

    fun d(): Long = a

    fun e(): Long = b
}

object u {
    // Index of the first element > value (>= value when inclusive); may be array.size.
    @JvmStatic
    fun a(array: LongArray, value: Long, inclusive: Boolean): Int {
        var low = 0
        var high = array.size
        while (low < high) {
            val mid = (low + high) ushr 1
            if (array[mid] < value || (!inclusive && array[mid] == value)) low = mid + 1 else high = mid
        }
        return low
    }
}
