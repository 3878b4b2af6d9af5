// Stand-in for media3-extractor TrackOutput, ExtractorInput, Extractor, ExtractorOutput and ExtractorsFactory (working replacement).
package io.bidmachine.media3.extractor

import android.net.Uri

/** Track output. */
interface h0 {
    fun e(format: io.bidmachine.media3.common.n)

    fun c(length: Int, data: io.bidmachine.media3.common.util.o)

    fun b(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}

/** Extractor input over a reader: `e` read position, `g` peek offset past `e`. */
class l(@JvmField val a: io.bidmachine.media3.datasource.f, position: Long, @JvmField val c: Long) {
    @JvmField var e: Long = position
    @JvmField var g: Int = 0
}

/** Extractor. */
interface o {
    fun b(input: l): Boolean

    fun getSniffFailureDetails(): List<Any> = emptyList()

    fun c(output: q)
}

/** Extractor output. */
interface q {
    fun track(id: Int, type: Int): h0
}

/** Extractors factory. */
interface r {
    fun createExtractors(uri: Uri?, responseHeaders: Map<String, List<String>>): Array<o>
}
