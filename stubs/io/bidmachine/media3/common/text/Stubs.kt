// Stand-in for media3-common Cue, its builder, span classes and span bundling (working replacement).
package io.bidmachine.media3.common.text

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.text.Spanned

/** Cue. */
class b(
    @JvmField val a_4: CharSequence?,
    @JvmField val b: Layout.Alignment?,
    @JvmField val c: Layout.Alignment?,
    @JvmField val d: Bitmap?,
    @JvmField val e: Float,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val h: Float,
    @JvmField val i: Int,
    @JvmField val n: Int,
    @JvmField val o: Float,
    @JvmField val j: Float,
    @JvmField val k: Float,
    @JvmField val l: Boolean,
    @JvmField val m: Int,
    @JvmField val p: Int,
    @JvmField val q: Float,
) {
    fun a(): io.bidmachine.media3.common.text.a = io.bidmachine.media3.common.text.a(this)

    companion object {
        @JvmField val r: String = key(0)
        @JvmField val s: String = key(1)
        @JvmField val t: String = key(2)
        @JvmField val u_2: String = key(3)
        @JvmField val v: String = key(4)
        @JvmField val w: String = key(5)
        @JvmField val x: String = key(6)
        @JvmField val y: String = key(7)
        @JvmField val z: String = key(8)
        @JvmField val A: String = key(9)
        @JvmField val B: String = key(10)
        @JvmField val C: String = key(11)
        @JvmField val D: String = key(12)
        @JvmField val E: String = key(13)
        @JvmField val F: String = key(14)
        @JvmField val G: String = key(15)
        @JvmField val H: String = key(16)
        @JvmField val I: String = key(17)
        @JvmField val J: String = key(18)
    }
}

internal fun key(index: Int): String = Integer.toString(index, Character.MAX_RADIX)

/** Cue builder: carries every field of the cue it starts from. */
class a(cue: b) {
    @JvmField var a_4: CharSequence? = cue.a_4
    @JvmField var b: Layout.Alignment? = cue.b
    @JvmField var c: Layout.Alignment? = cue.c
    @JvmField var d: Bitmap? = cue.d
    @JvmField var e: Float = cue.e
    @JvmField var f: Int = cue.f
    @JvmField var g: Int = cue.g
    @JvmField var h: Float = cue.h
    @JvmField var i: Int = cue.i
    @JvmField var j: Float = cue.j
    @JvmField var k: Float = cue.k
    @JvmField var l: Boolean = cue.l
    @JvmField var m: Int = cue.m
    @JvmField var n: Int = cue.n
    @JvmField var o: Float = cue.o
    @JvmField var p: Int = cue.p
    @JvmField var q: Float = cue.q

    // Builds the cue from these fields without checks. Media3's Cue constructor rejects a cue that
    // has neither text nor bitmap, or both, and keeps Spanned text as a SpannedString and other
    // text as a String.
    fun a(): b = io.bidmachine.media3.common.text.b(a_4, b, c, d, e, f, g, h, i, n, o, j, k, l, m, p, q)
}

/** Bundles one span's position, flags, type id and data. */
object d {
    @JvmField val a: String = key(0)
    @JvmField val b: String = key(1)
    @JvmField val c: String = key(2)
    @JvmField val d: String = key(3)
    @JvmField val e: String = key(4)

    @JvmStatic
    fun a(spanned: Spanned, span: Any, type: Int, data: Bundle?): Bundle = Bundle().apply {
        putInt(a, spanned.getSpanStart(span))
        putInt(b, spanned.getSpanEnd(span))
        putInt(c, spanned.getSpanFlags(span))
        putInt(d, type)
        if (data != null) {
            putBundle(e, data)
        }
    }
}

/** Span type 3 (no data). */
class e

/** Span type 1. */
class g(@JvmField val a: String, @JvmField val b: Int) {
    companion object {
        @JvmField val c: String = key(0)
        @JvmField val d: String = key(1)
    }
}

/** Span type 2. */
class h(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int) {
    companion object {
        @JvmField val d: String = key(0)
        @JvmField val e: String = key(1)
        @JvmField val f: String = key(2)
    }
}

/** Span type 4. */
class i(@JvmField val a: String) {
    companion object {
        @JvmField val b: String = key(0)
    }
}
