// Stand-in for the Sentry SDK utilities: h is a plain stand-in, q (random) and u (hex) are working replacements.
package io.sentry.util

import java.security.SecureRandom

interface h {
    fun e(): Any?
}

class q(private val random: SecureRandom) {
    fun b(bytes: ByteArray) {
        random.nextBytes(bytes)
    }

    companion object {
        private val shared = q(SecureRandom())

        @JvmStatic
        fun a(): q = shared
    }
}

object u {
    @JvmField
    val a: CharArray = "0123456789abcdef".toCharArray()

    // Writes the 16 hex digits of `value` into chars[0..15], most significant nibble first.
    @JvmStatic
    fun a(chars: CharArray, value: Long) {
        for (i in 0 until 16) {
            chars[i] = a[((value ushr (60 - 4 * i)) and 0xF).toInt()]
        }
    }
}
