/*
 * Robolectric tests of TaggedDispatcher, where the integer given to the constructor selects what
 * apply, e, queryAppInfo and the other entry points return. Each test pairs a type number with its
 * expected result. The cue tests turn a cue into a Bundle with type 8 and back again with type 7.
 */
package io.bidmachine.media3.exoplayer.text

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.text.Layout.Alignment.ALIGN_CENTER
import android.text.Layout.Alignment.ALIGN_OPPOSITE
import android.text.SpannableString
import android.text.Spanned
import io.bidmachine.media3.common.text.b
import io.bidmachine.media3.common.text.e
import io.bidmachine.media3.common.text.g
import io.bidmachine.media3.common.text.h
import io.bidmachine.media3.common.text.i
import io.bidmachine.media3.extractor.text.a
import io.bidmachine.media3.extractor.ts.c0
import io.sentry.DataCategory
import io.sentry.a1
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.l4
import io.sentry.protocol.t
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaggedDispatcherTest {
    private fun td(type: Int, p: Any?) = TaggedDispatcher(type).apply(p)
    private fun cue(t: CharSequence?, bm: Bitmap? = null) =
        b(t, ALIGN_CENTER, ALIGN_OPPOSITE, bm, .1f, 1, 2, .3f, 4, 5, .6f, .7f, .8f, true, 9, 10, .11f)
    /**
     * These are the 15 cue fields compared by value; the text a_4 and the bitmap d are checked on
     * their own.
     */
    private fun b.v() = listOf(b, c, e, f, g, h, i, j, k, l, m, n, o, p, q)
    private fun bundle(c: b) = td(8, c) as Bundle
    private fun back(x: Bundle) = td(7, x) as b
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun cueRoundTripsThroughParcel() {
        val s = SpannableString("hello world")
        // Spans g, h, e and i cover 0-2, 2-4, 4-6 and 6-8, with flags 17 to 20.
        listOf(g("ruby", 1), h(1, 2, 3), e(), i("x")).forEachIndexed { n, sp -> s.setSpan(sp, 2 * n, 2 * n + 2, 17 + n) }
        val c = cue(s, Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888))
        // Writing the bundle into a Parcel and reading it back from position 0 forces real
        // marshalling rather than sharing the same objects.
        val p = Parcel.obtain().apply { writeBundle(bundle(c)); setDataPosition(0) }
        val r = back(p.readBundle(javaClass.classLoader)!!)
        p.recycle()
        assertEquals(c.v(), r.v())
        val t = r.a_4 as Spanned
        assertEquals("hello world", t.toString())
        val got = t.getSpans(0, t.length, Any::class.java).map {
            val d = when (it) { is g -> "g${it.a}${it.b}"; is h -> "h${it.a}${it.b}${it.c}"; is i -> "i${it.a}"; else -> it.javaClass.simpleName }
            "$d ${t.getSpanStart(it)}-${t.getSpanEnd(it)}/${t.getSpanFlags(it)}"
        }.sorted()
        // Each span keeps its class, values, range and flags, for example i at 6-8 with flag 20.
        assertEquals(listOf("e 4-6/19", "gruby1 0-2/17", "h123 2-4/18", "ix 6-8/20"), got)
        assertEquals(listOf(3, 2), listOf(r.d!!.width, r.d!!.height))
    }

    @Test
    fun cueTextEdgesAndMissingKeyDefaults() {
        val none = bundle(cue(null))
        // Null text writes neither key, and a plain String writes only r.
        assertFalse(none.containsKey(b.r) || none.containsKey(b.s))
        assertNull(back(none).a_4)
        val str = bundle(cue("hi"))
        assertTrue(str.containsKey(b.r) && !str.containsKey(b.s))
        assertEquals("hi", back(str).a_4)
        val m = -Float.MAX_VALUE
        val n = Int.MIN_VALUE
        val d = back(Bundle())
        // An empty Bundle gives a default for every missing key instead of an error.
        assertEquals(listOf(null, null, m, n, n, m, n, m, m, false, -16777216, n, m, n, 0f), d.v())
        assertNull(d.a_4 ?: d.d)
    }

    @Test
    fun timedCueValues() {
        val unset = a(emptyList(), -9223372036854775807L, 500L)
        // With -9223372036854775807 as the second argument, type 0 is expected to give the third,
        // 500, while type 1 gives the second, 42.
        assertEquals(500L, td(0, unset))
        assertEquals(42L, td(1, a(emptyList(), 42L, 500L)))
        assertEquals(0L, td(5, unset))
        assertNull(td(6, null))
    }

    @Test
    fun eGivesIdsForegroundAndClientReportMap() {
        assertTrue(TaggedDispatcher(13).e() is l4)
        val id = TaggedDispatcher(14).e() as String
        // Type 14 gives 16 hex digits with 4 at index 12, and type 0 gives 32.
        assertTrue(id, id.matches(Regex("[0-9a-f]{16}")) && id[12] == '4')
        assertTrue((TaggedDispatcher(0).e() as String).matches(Regex("[0-9a-f]{32}")))
        assertEquals(true, TaggedDispatcher(16).e())
        @Suppress("UNCHECKED_CAST")
        val map = TaggedDispatcher(23).e() as MutableMap<Any, AtomicLong>
        val keys = DiscardReason.values().flatMap { r -> DataCategory.values().map { ClientReportKey(r.getReason(), it.getCategory()) } }
        // There is one zero counter for each reason and category pair, in a map that refuses new
        // entries.
        assertEquals(DiscardReason.values().size * DataCategory.values().size, map.size)
        assertEquals(keys.toSet(), map.keys)
        assertTrue(map.values.all { it.get() == 0L })
        assertThrows(UnsupportedOperationException::class.java) { map[keys[0]] = AtomicLong() }
    }

    @Test
    fun loadExtractorConstructorNamesMissingClass() {
        mapOf(2 to "flac.FlacLibrary", 0 to "midi.MidiExtractor").forEach { (type, cls) ->
            val x = assertThrows(ClassNotFoundException::class.java) { TaggedDispatcher(type).loadExtractorConstructor() }
            // Types 2 and 0 try classes under io.bidmachine.media3.decoder that are not on the
            // test classpath, and the exception names the class.
            assertTrue(x.message!!, x.message!!.endsWith("io.bidmachine.media3.decoder.$cls"))
        }
    }

    @Test
    fun queryAppInfo() {
        val pkg = app.packageName
        // Types 17 and 18 give PackageInfo, 19 the package name itself, and 20 and 0
        // ApplicationInfo.
        listOf(17, 18).forEach { assertEquals(pkg, (TaggedDispatcher(it).queryAppInfo(app) as PackageInfo).packageName) }
        assertEquals(pkg, TaggedDispatcher(19).queryAppInfo(app))
        listOf(20, 0).forEach { assertEquals(pkg, (TaggedDispatcher(it).queryAppInfo(app) as ApplicationInfo).packageName) }
    }

    @Test
    fun queryAppInfoUnknownPackageGivesNull() {
        val ctx = object : ContextWrapper(app) { override fun getPackageName() = "no.such.pkg" }
        // Type 19 is left out here; the other types give null for an unknown package rather than
        // throwing.
        listOf(17, 18, 20, 0).forEach { assertNull(TaggedDispatcher(it).queryAppInfo(ctx)) }
    }

    @Test
    fun delegatingCallbacks() {
        val ex = Executors.newSingleThreadExecutor()
        TaggedDispatcher(0).accept(ex)
        // accept shuts the given executor down.
        assertTrue(ex.isShutdown)
        val calls = mutableListOf<Any?>()
        val rec = object : a1 {
            override fun e(p0: t?) { calls += p0 }
            override fun x(p0: c0?) { calls += p0 }
        }
        TaggedDispatcher(22).f(rec)
        // Type 22 passes t.c to e, and type 0 passes x a c0 holding the receiver and 17.
        assertEquals(listOf<Any?>(t.c), calls)
        TaggedDispatcher(0).f(rec)
        val c = calls[1] as c0
        assertTrue(calls.size == 2 && c.a === rec && c.b == 17)
        val v = android.view.View(RuntimeEnvironment.getApplication())
        val ins = androidx.core.view.WindowInsetsCompat()
        assertTrue(TaggedDispatcher(0).run(v))
        // run returns true, and the insets come back unchanged.
        assertSame(ins, TaggedDispatcher(0).onApplyWindowInsets(v, ins))
        TaggedDispatcher(0).onAtomValueFetched(true)
        // onAtomValueFetched logs a(true) under tag HyBid.
        assertEquals("a(true)", org.robolectric.shadows.ShadowLog.getLogsForTag("HyBid").last().msg)
    }
}
