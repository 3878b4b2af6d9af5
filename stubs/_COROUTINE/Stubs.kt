// Stand-in for R8-outlined stdlib and ktor-io helpers (working replacement).
package _COROUTINE

import java.nio.ByteBuffer

object a {
    // checkRadix
    @JvmStatic
    fun j(radix: Int): Int {
        if (radix !in 2..36) throw IllegalArgumentException("radix $radix was not in valid range 2..36")
        return radix
    }
}

object b {
    // Zero-based slice of buf[offset, offset + length).
    @JvmStatic
    fun b0(buf: ByteBuffer, offset: Int, length: Int): ByteBuffer {
        val view = buf.duplicate()
        view.clear()
        view.limit(offset + length)
        view.position(offset)
        return view.slice()
    }
}
