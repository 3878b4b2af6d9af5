// Stand-in for ktor-io's chunked buffer internals (working replacement).
package io.ktor.utils.io.core.internal

import io.ktor.utils.io.core.d
import java.nio.ByteBuffer

// A chunk of a packet: readable [b, c), writable [c, e), capacity f; e = f - 8 leaves an 8-byte end gap.
class Chunk(capacity: Int) {
    @JvmField val a: ByteBuffer = ByteBuffer.allocate(capacity)
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var e = maxOf(capacity - 8, 0)
    @JvmField val f = capacity

    // discardExact
    fun c(count: Int) {
        require(count in 0..(c - b)) { "Unable to discard $count bytes: only ${c - b} available" }
        b += count
    }

    companion object {
        const val SIZE = 4096
    }
}

object c {
    // completeReadHead: commits the read position and drops cur if empty.
    @JvmStatic
    fun a(input: d, cur: Chunk) {
        if (cur.b == cur.c) input.chunks.remove(cur)
        input.sync()
    }

    // prepareReadFirstHead: a head holding at least minSize readable bytes, or null if the packet has fewer.
    @JvmStatic
    fun d(input: d, minSize: Int): Chunk? {
        input.sync()
        val first = input.chunks.firstOrNull() ?: return null
        if (first.c - first.b >= minSize) return first
        if (input.f - input.e + input.g < minSize) return null
        var head = first
        if (head.e - head.b < minSize) {
            head = Chunk(maxOf(minSize, Chunk.SIZE) + 8)
            move(first, head, first.c - first.b)
            input.chunks[0] = head
        }
        while (head.c - head.b < minSize) {
            val next = input.chunks[1]
            move(next, head, minOf(minSize - (head.c - head.b), next.c - next.b))
            if (next.b == next.c) input.chunks.removeAt(1)
        }
        input.sync()
        return head
    }

    // prepareReadNextHead: drops the exhausted cur and returns the next chunk or null.
    @JvmStatic
    fun e(input: d, cur: Chunk): Chunk? {
        input.chunks.remove(cur)
        input.sync()
        return input.chunks.firstOrNull()
    }

    // prepareWriteHead: the builder's tail if it has minFree writable bytes, else a new appended chunk.
    @JvmStatic
    fun f(out: io.ktor.utils.io.core.c, minFree: Int, cur: Chunk?): Chunk {
        val tail = out.chunks.lastOrNull()
        if (tail != null && tail.e - tail.c >= minFree) return tail
        return Chunk(maxOf(minFree, Chunk.SIZE) + 8).also { out.chunks.add(it) }
    }

    private fun move(from: Chunk, to: Chunk, count: Int) {
        if (to.b > 0 && to.e - to.c < count) {
            System.arraycopy(to.a.array(), to.b, to.a.array(), 0, to.c - to.b)
            to.c -= to.b
            to.b = 0
        }
        System.arraycopy(from.a.array(), from.b, to.a.array(), to.c, count)
        to.c += count
        from.b += count
    }
}
