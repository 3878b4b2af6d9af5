// Stand-in for media3-common MimeTypes and Format (working replacement).
package io.bidmachine.media3.common

import com.google.common.base.Ascii

object d0 {
    // Normalises a MIME type: null stays null, otherwise ASCII lower-case.
    @JvmStatic
    fun p(mimeType: String?): String? = if (mimeType == null) null else Ascii.toLowerCase(mimeType)
}

/** Format builder. */
class m {
    @JvmField var a: String? = null
    @JvmField var d: String? = null
    @JvmField var e: Int = 0
    @JvmField var l: String? = null
    @JvmField var m: String? = null
    @JvmField var p: List<ByteArray>? = null
    @JvmField var r: Long = Long.MAX_VALUE
    @JvmField var H: Int = -1
}

/** Immutable format built from a builder. */
class n(builder: m) {
    @JvmField val a_4: String? = builder.a
    @JvmField val d: String? = builder.d
    @JvmField val e_3: Int = builder.e
    @JvmField val l: String? = builder.l
    @JvmField val n_3: String? = builder.m
    @JvmField val q: List<ByteArray>? = builder.p
    @JvmField val s: Long = builder.r
    @JvmField val I: Int = builder.H

    fun a(): m = m().also {
        it.a = a_4
        it.d = d
        it.e = e_3
        it.l = l
        it.m = n_3
        it.p = q
        it.r = s
        it.H = I
    }
}
