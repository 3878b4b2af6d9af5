/*
 * The tests call r's static helpers and its abstract encoder base directly, each against real
 * pieces under Robolectric. These pieces are a loopback HTTP server, shadowed WebViews, displays
 * and parcels, ktor byte packets and serializer descriptors. Results are read from return values,
 * ShadowLog messages, shadow state such as the last evaluated script, and static fields a helper
 * must clear. Separate edge tests fix behaviour at the boundaries: empty ranges, null arguments,
 * overflow, zero or reversed steps, and malformed bytes.
 */
package com.google.common.util.concurrent

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Parcel
import android.view.Display.HdrCapabilities.*
import android.webkit.WebView
import android.widget.ImageView
import com.appodeal.ads.adapters.iab.mraid.unified.a as Mraid
import com.appodeal.ads.adapters.iab.mraid.unified.j as Factory
import com.appodeal.ads.networking.LoadingError.IncorrectAdunit
import com.appodeal.ads.unified.*
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.form.ConsentActivity as CA
import com.appodeal.consent.form.ConsentFormDismissListener
import com.sun.net.httpserver.HttpServer
import io.bidmachine.iab.mraid.w
import io.ktor.utils.io.core.d
import io.ktor.utils.io.core.internal.Chunk
import java.lang.ref.WeakReference
import java.net.*
import java.nio.charset.MalformedInputException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class rTest {
    /**
     * A minimal concrete encoder with an empty module. Rec below records each element index as "Y"
     * plus the index, and each value written through a0.
     */
    private open class Enc : r() {
        override val serializersModule = EmptySerializersModule()
        override fun j0(string: String) = null
    }

    private class Rec : Enc() {
        val log = ArrayList<String>()
        override fun Y(descriptor: SerialDescriptor, index: Int) { log += "Y$index" }
        override fun a0(value: Any) { log += "$value" }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val fire = "nativeStorage.fireErrorEvent('internal error');"
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    private fun js(v: WebView) = shadowOf(v).lastEvaluatedJavascript
    private inline fun <reified E : Throwable> err(crossinline f: () -> Any?) = assertThrows(E::class.java) { f() }.message
    private fun x(s: String, from: Int = 0, to: Int = s.length) = r.X(Charsets.UTF_8.newEncoder(), s, from, to)
    private fun v(p: d, max: Int = Int.MAX_VALUE) = r.V(Charsets.UTF_8.newDecoder(), p, max)
    /**
     * The number of bytes still unread, computed from the packet's fields; 0 means decoding
     * consumed everything.
     */
    private fun left(p: d) = p.f - p.e + p.g
    private fun bytes(b: ByteArray) = d(b.map { y -> Chunk(9).apply { a.put(0, y); c = 1 } })

    @Test fun encoderBase() {
        val e = Rec()
        e.encodeSerializableValue(ListSerializer(Int.serializer()), listOf(1, 2))
        e.encodeSerializableValue(MapSerializer(String.serializer(), Long.serializer()), mapOf("k" to 7L))
        e.encodeIntElement(Int.serializer().descriptor, 3, 9)
        // A collection writes the element index before each value. A map entry counts as two
        // elements, with the key at 0 and the value at 1. A single element write logs Y3 before 9.
        assertEquals(listOf("Y0", "1", "Y1", "2", "Y0", "k", "Y1", "7", "Y3", "9"), e.log)
        // Without an a0 override, writing a primitive is refused. A null element is refused with
        // its own message.
        assertTrue(err<SerializationException> { Enc().encodeInt(5) }!!.startsWith("Non-serializable class java.lang.Integer"))
        assertEquals("'null' is not supported by default",
            err<SerializationException> { Enc().encodeSerializableValue(ListSerializer(Int.serializer().nullable), listOf(null)) })
    }

    @Test fun timeouts() {
        val s8 = 16_000_000_000L; val s26 = 52_000_000_000L; val s60 = 120_000_000_000L
        val names = listOf("MAX", "AdMob", "LevelPlay", "Other", null)
        // G and T give a smaller value for the first three names, and one shared value for any
        // other name or for null.
        assertEquals(listOf(s8, s8, s8, s60, s60), names.map { r.G(it) })
        assertEquals(listOf(s26, s26, s26, s60, s60), names.map { r.T(it) })
    }

    @Test fun http() {
        val got = CopyOnWriteArrayList<String>()
        val srv = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        srv.createContext("/") { ex ->
            got += "${ex.requestMethod} ${ex.requestHeaders.getFirst("X-K")} ${ex.requestBody.readBytes().decodeToString()}"
            ex.sendResponseHeaders(if (ex.requestURI.path == "/bad") 500 else 204, -1); ex.close()
        }
        val u = srv.address.let { URI("http", null, it.hostString, it.port, "/", null, null).toString() }
        val c = io.ktor.client.f()
        fun send(url: String, h: Map<String, List<String>>) = runBlocking { r.I(c, url, "hi".toByteArray(), io.ktor.http.f(h), "id") }
        srv.start()
        try {
            // A HEAD answered with 204 counts as reachable. POST succeeds only for a 2xx status,
            // so /bad, which answers 500, gives false.
            assertTrue(runBlocking { r.H(c, u) })
            assertTrue(send(u, mapOf("X-K" to listOf("v"))))
            assertFalse(send(u + "bad", mapOf()))
            assertEquals(listOf("HEAD null ", "POST v hi", "POST null hi"), got)
        } finally { srv.stop(0) }
        // Once the server is stopped, both helpers return false instead of throwing.
        assertFalse(runBlocking { r.H(c, u) } || send(u, mapOf()))
    }

    @Test fun truncate() {
        assertEquals("hello…", r.J(7, "hello world"))
        assertEquals("hello world", r.J(11, "hello world"))
    }

    /**
     * J keeps at most n characters and adds "…" when it cuts. If the cut falls inside a word, it
     * steps back to the last space, so "hello w" becomes "hello". With no usable space, the cut is
     * hard, so "abcdef" becomes "abc". A space at index 0 is not used, so " abcdef" keeps " ab".
     */
    @Test fun jWordCut() =
        assertEquals(listOf("hello…", "abc…", " ab…"), listOf(r.J(5, "hello world"), r.J(3, "abcdef"), r.J(3, " abcdef")))

    @Test fun mraidLoad() {
        val errs = ArrayList<Any?>()
        val cb = object : UnifiedAdCallback { override fun onAdLoadFailed(error: com.appodeal.ads.networking.LoadingError?) { errs += error } }
        val p = object : UnifiedAdParams {}
        // Of the five inputs, the id-only ad and the markup ad load; the log shows c(...) and then
        // a(..., <html/>). Null, blank markup and an empty ad each fail with IncorrectAdunit.
        listOf(null, Mraid("id"), Mraid(f = "<html/>"), Mraid(f = "  "), Mraid()).forEach { r.K(app, p, it, cb, Factory()) }
        assertEquals(List(3) { IncorrectAdunit }, errs)
        val j = logs("j")
        assertTrue(j.size == 2 && j[0].startsWith("c(") && j[1].startsWith("a(") && j[1].endsWith(", <html/>)"))
    }

    @Test fun webView() {
        val v = WebView(app)
        r.L(v, "<p/>")
        shadowOf(v).lastLoadDataWithBaseURL.run {
            assertEquals(listOf("https://appassets.androidplatform.net", "<p/>", "text/html", "utf-8", null),
                listOf(baseUrl, data, mimeType, encoding, historyUrl))
        }
        val w = w(app)
        r.N(w); assertEquals(fire, js(w))
        val ev = "nativeStorage.ev(\"k\", \"v\");"
        r.O(w, "ev", "k", "v"); assertEquals(ev, js(w))
        // With a non-empty key and value, P returns false and evaluates no script. N fires the
        // internal-error event, and N(null) does nothing.
        assertFalse(r.P(w, "a", "b")); assertEquals(ev, js(w))
        r.N(null)
    }

    @Test fun pRejects() {
        val w = w(app)
        // The blank script resets lastEvaluatedJavascript, so p is true only when P returned true
        // and also fired the error event during this call.
        fun p(vararg a: String?): Boolean { w.evaluateJavascript("", null); return r.P(w, *a) && js(w) == fire }
        assertTrue(p("a", "") && p(null, "b"))
        w.g = true
        // With g set, P rejects even an empty argument list, and a null view is rejected as well.
        assertTrue(p())
        assertTrue(r.P(null, "a"))
    }

    @Test fun consent() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val got = ArrayList<Any?>(); val e = ConsentManagerError("x")
        CA.c = WeakReference(act); CA.b = WeakReference(act); CA.d = ConsentFormDismissListener { got += it }; CA.e.set(true)
        // M finishes the stored activity, passes the error to the dismiss listener and clears the
        // statics. The later M(null) therefore finds nothing, and the listener sees only e.
        r.M(e); r.M(null)
        assertTrue(act.isFinishing)
        assertEquals(listOf(e), got)
        assertTrue(CA.c == null && CA.b == null && CA.d == null && !CA.e.get())
    }

    @Test fun url() {
        assertTrue(r.Q("https://example.com/path"))
        assertFalse(r.Q("not a url"))
        assertEquals(listOf("error(HttpRequestClient, URL is invalid. not a url)"), logs("MolocoLogger"))
    }

    @Test fun parcel() {
        val p = Parcel.obtain()
        r.S(p, Rect(1, 2, 3, 4), 0); r.S(p, null, 0); p.setDataPosition(0)
        assertEquals(Rect(1, 2, 3, 4), r.R(p, Rect.CREATOR)); assertNull(r.R(p, Rect.CREATOR))
        p.recycle()
    }

    @Test fun charsets() {
        val s = "héllo €😀"; val big = "ж😀€a".repeat(3000)
        assertEquals(s, v(x(s)))
        val p = x(big)
        assertEquals(big, v(p)); assertEquals(0L, left(p))
    }

    @Test fun vEdges() {
        val p = x("hello", 1, 4)
        // x encodes only "ell", from indices 1 to 4. v with max 2 returns "el" and leaves 1 byte
        // unread. An empty range decodes to "", and an invalid byte throws
        // MalformedInputException.
        assertEquals("el", v(p, 2)); assertEquals(1L, left(p))
        assertEquals("", v(x("abc", 2, 2)))
        assertEquals("€😀ж", v(bytes("€😀ж".toByteArray())))
        assertThrows(MalformedInputException::class.java) { v(bytes(byteArrayOf(0x61, -1, 0x62))) }
    }

    @Test fun dolbyVision() {
        assertFalse(r.W(app))
        val sd = shadowOf(app.getSystemService(DisplayManager::class.java)!!.getDisplay(0))
        sd.setDisplayHdrCapabilities(0, 1f, 1f, 1f, HDR_TYPE_HDR10); assertFalse(r.W(app))
        // W is true only when Dolby Vision is among the display's HDR types; HDR10 alone gives
        // false.
        sd.setDisplayHdrCapabilities(0, 1f, 1f, 1f, HDR_TYPE_HDR10, HDR_TYPE_DOLBY_VISION); assertTrue(r.W(app))
    }

    @Test fun image() {
        val iv = ImageView(app); val dr = ColorDrawable(1); val u = Uri.parse("file:///x.png")
        r.b0(app, iv, u, dr); assertSame(dr, iv.drawable)
        // A drawable is set directly. A null URI logs "ImagePath is invalid" and a null view logs
        // "Target ImageView is null"; neither case reaches the loader.
        r.b0(app, iv, null, null); r.b0(app, null, u, null)
        assertEquals(listOf("d(ImagePath is invalid)", "d(Target ImageView is null)"), logs("a"))
        assertTrue(logs("i").isEmpty())
        r.b0(app, iv, u, null)
        // Without a drawable the load runs asynchronously, so the test polls up to 250 times at 20
        // ms, which is 5 seconds.
        repeat(250) { if (logs("i").isEmpty()) Thread.sleep(20) }
        assertTrue(logs("i").single().matches(Regex("run\\(file:///x.png, .*ImageView.*, .*v23_0_0\\.c@.*\\)")))
    }

    @Test fun helpers() {
        assertEquals("b", r.c0(null, "b")); assertEquals("a", r.c0("a", "b"))
        val seen = ArrayList<Any?>(); val hb = io.ktor.http.n()
        r.d0(io.ktor.http.f(mapOf("A" to listOf("1", "2")))) { k, vs -> seen.add(k); seen.add(vs) }
        r.h0(object : io.ktor.http.s { override val headers = hb }) { seen += it }
        assertEquals(listOf("A", listOf("1", "2"), hb), seen)
        assertEquals(9L, r.i0(3, 9, -2))
        val src = arrayListOf<Any?>(1, 2); val k = r.k0(src); src.add(3)
        // k0 and l0 return copies, so later changes to the source do not show in them; l0 keeps
        // insertion order.
        assertEquals(listOf(emptyList(), listOf(1), listOf(1, 2)), listOf(r.k0(arrayListOf()), r.k0(arrayListOf(1)), k))
        val m = linkedMapOf<Any?, Any?>("b" to 2, "a" to 1); val l = r.l0(m); m.clear()
        assertEquals(listOf(emptyMap(), mapOf(1 to 2), mapOf("b" to 2, "a" to 1)), listOf(r.l0(m), r.l0(mapOf(1 to 2)), l))
        assertEquals(listOf("b", "a"), l.keys.toList())
        // g0 returns 42 for 42, but 0 for -1 and for 0x100000001, which exceeds Int.MAX_VALUE.
        assertEquals(listOf(0, 0, 42), listOf(0x100000001L, -1L, 42L).map { r.g0(it) })
        // f0 returns the last value of the progression from start toward end by step, so 0, 3, 6,
        // 9 gives 9.
        assertEquals(9, r.f0(0, 10, 3)); r.U(5, 5)
        val rb = io.ktor.client.request.d(); r.o0(rb, "https://example.com:8080/a?x=1")
        rb.a.run { assertEquals(listOf("example.com", 8080, "/a", mapOf("x" to listOf("1"))), listOf(host, port, encodedPath, parameters)) }
    }

    @Test fun boundsAndEmpty() {
        // U accepts an index equal to the size and throws once it exceeds it. c0 throws only when
        // both arguments are null, and i0 needs at least one argument.
        assertEquals("toIndex (6) is greater than size (5).", err<IndexOutOfBoundsException> { r.U(6, 5) })
        assertEquals("Both parameters are null", err<NullPointerException> { r.c0<Any>(null, null) })
        err<IllegalArgumentException> { r.i0() }
    }

    @Test fun f0Steps() {
        assertEquals("Step is zero.", err<IllegalArgumentException> { r.f0(0, 10, 0) })
        // Negative steps count down, so 10, 7, 4, 1 gives 1 and -1, -5, -9 gives -9. When the step
        // points away from end, as in 0 to 10 by -2, or when start equals end, the result is end.
        assertEquals(listOf(1, -9, 10, 5), listOf(r.f0(10, 0, -3), r.f0(-1, -10, -4), r.f0(0, 10, -2), r.f0(5, 5, -2)))
    }

    @Test fun idAndUnsigned() {
        val id = r.e0()
        assertTrue(id.matches(Regex("[0-9a-f]{32}")) && id != r.e0())
        assertEquals(listOf(12u, 42u), listOf(r.m0("+12"), r.m0("00042")))
        assertEquals(7uL, r.n0("+7"))
    }

    @Test fun unsignedEdges() {
        assertEquals(UInt.MAX_VALUE, r.m0("4294967295"))
        // m0 returns null past UInt.MAX_VALUE, for a minus sign, for a lone "+", and for empty or
        // non-digit text. n0 likewise rejects overflow and a minus sign.
        listOf("4294967296", "42949672950", "-1", "+", "", "12a").forEach { assertNull(it, r.m0(it)) }
        assertEquals(ULong.MAX_VALUE, r.n0("18446744073709551615"))
        listOf("18446744073709551616", "-7").forEach { assertNull(it, r.n0(it)) }
    }

    @Test fun e0Nibbles() = repeat(200) {
        // Inserting dashes after 8, 4, 4 and 4 digits turns e0's 32 hex digits into a UUID. In
        // each of 200 samples it must report version 4 and variant 2.
        val u = UUID.fromString(r.e0().replace(Regex("(.{8})(.{4})(.{4})(.{4})(.{12})"), "$1-$2-$3-$4-$5"))
        assertEquals(4, u.version()); assertEquals(2, u.variant())
    }
}
