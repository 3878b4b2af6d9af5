// Stand-in for ktor-io byte packets (working replacement).
package io.ktor.utils.io.core

import io.ktor.utils.io.core.internal.Chunk
import java.io.Closeable

// ByteReadPacket over ordered chunks: e/f = the head's read/write positions, g = bytes in the later chunks.
class d(chunks: List<Chunk>) {
    @JvmField internal val chunks = ArrayList(chunks.filter { it.c > it.b })
    @JvmField var e = 0
    @JvmField var f = 0
    @JvmField var g = 0L

    init {
        sync()
    }

    internal fun sync() {
        while (chunks.isNotEmpty() && chunks[0].b == chunks[0].c) chunks.removeAt(0)
        val head = chunks.firstOrNull()
        e = head?.b ?: 0
        f = head?.c ?: 0
        g = chunks.drop(1).sumOf { (it.c - it.b).toLong() }
    }
}

// BytePacketBuilder: writers fill the tail chunk in place.
class c : Closeable {
    @JvmField internal val chunks = ArrayList<Chunk>()

    // afterHeadWrite: nothing to commit, writes land in place.
    fun m() {}

    // build: hands the written chunks to a new packet and empties the builder.
    fun o(): d = d(chunks).also { chunks.clear() }

    override fun close() {
        chunks.clear()
    }
}
