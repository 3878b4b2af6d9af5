// Stand-in for ktor-io charset encoding into chunks (working replacement).
package io.ktor.utils.io.charsets

import io.ktor.utils.io.core.internal.Chunk
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult

object a {
    @JvmField val b: ByteBuffer = ByteBuffer.allocate(0)

    private val noChars: CharBuffer = CharBuffer.allocate(0)

    // Encodes input[from, to) into dst's writable room; returns the number of chars consumed.
    @JvmStatic
    fun b(enc: CharsetEncoder, input: CharSequence, from: Int, to: Int, dst: Chunk): Int {
        val cb = CharBuffer.wrap(input, from, to)
        val bb = writable(dst)
        val result = enc.encode(cb, bb, false)
        if (result.isMalformed || result.isUnmappable) d(result)
        dst.c = bb.position()
        return cb.position() - from
    }

    // Ends the input and flushes the encoder into dst; true when it is done.
    @JvmStatic
    fun a(enc: CharsetEncoder, dst: Chunk): Boolean {
        val bb = writable(dst)
        val result = enc.encode(noChars, bb, true)
        if (result.isMalformed || result.isUnmappable) d(result)
        val done = result.isUnderflow && enc.flush(bb).isUnderflow
        dst.c = bb.position()
        return done
    }

    @JvmStatic
    fun d(r: CoderResult) {
        r.throwException()
    }

    private fun writable(dst: Chunk): ByteBuffer {
        val bb = dst.a.duplicate()
        bb.limit(dst.e)
        bb.position(dst.c)
        return bb
    }
}
