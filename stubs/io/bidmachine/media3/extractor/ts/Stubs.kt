// Stand-in for media3-extractor TS section payload reader and TrackIdGenerator (working replacement).
package io.bidmachine.media3.extractor.ts

/** Section payload reader. */
interface a0 {
    fun e(
        adjuster: io.bidmachine.media3.common.util.t,
        output: io.bidmachine.media3.extractor.q,
        idGenerator: f0,
    )

    fun c(data: io.bidmachine.media3.common.util.o)
}

/** Track id generator: ids first, first + increment, ...; format ids "prefix/id". */
class f0(private val prefix: Int, private val first: Int, private val increment: Int) {
    @JvmField var d: Int = Int.MIN_VALUE
    @JvmField var e: String? = null

    fun a() {
        d = if (d == Int.MIN_VALUE) first else d + increment
        e = "$prefix/$d"
    }

    fun b() {
        if (d == Int.MIN_VALUE) throw IllegalStateException("generateNewId() must be called before retrieving ids.")
    }
}
