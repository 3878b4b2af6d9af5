/*
 * The tests call SwitchLambda, a one-argument function whose integer tag picks a branch and whose
 * captured value is what that branch acts on. Each test builds the capture and the argument from
 * project types or overridden callbacks. It then checks the branch by its return value, by fields
 * it changed on the capture, or by ShadowLog messages. The got list is shared by callbacks and the
 * plugin, and is cleared wherever a test reuses it.
 */
package coil.disk

import android.content.Intent
import android.view.View
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.chartboost.sdk.impl.*
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.*
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c as MC
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g as G
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i as Lin
import io.bidmachine.rendering.internal.controller.*
import io.bidmachine.rendering.internal.detector.brokencreative.*
import io.bidmachine.rendering.model.*
import io.ktor.client.plugins.*
import io.ktor.client.plugins.x
import io.ktor.http.n
import java.io.IOException
import java.net.SocketTimeoutException as STE
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.*
import kotlinx.coroutines.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.PolymorphicSerializer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication as app
import org.robolectric.shadows.ShadowLog
import io.sentry.android.replay.*

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    private fun sl(cap: Any?, tag: Int, v: Any?) = SwitchLambda(cap, tag)(v)
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    private val got = mutableListOf<Any?>()

    @Test fun regexLookup() {
        val map = linkedMapOf<String, String?>("abc" to "z", "n" to null)
        fun m(t: String) = Regex(".+").find(t)
        // Tag 1 replaces a match through the map, so "abc" becomes "z". Both "q", which is absent,
        // and "n", which maps to null, keep the matched text.
        assertEquals(listOf("z", "q", "n"), listOf("abc", "q", "n").map { sl(map, 1, m(it)) })
    }

    @Test fun appSetId() {
        val h = dc()
        // Tag 2 stores the info's id and scope into h.f and h.g; the later null argument leaves
        // them unchanged.
        sl(h, 2, com.google.android.gms.appset.AppSetIdInfo("id1", 2)); sl(h, 2, null)
        assertEquals("id1" to 2, h.f.value.get() to h.g.value.get())
    }

    @Test fun flags() {
        val d = h(); val m = mc("x")
        sl(d, 0, null); sl(m, 3, null)
        assertTrue(d.l); assertNull(m.k)
    }

    @Test fun browserIntent() {
        val i = sl(app(), 4, "u://a") as Intent
        assertEquals(com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity::class.java.name to "u://a",
            i.component!!.className to i.getStringExtra("KEY_INTENT_URL"))
    }

    @Test fun forwards() {
        val b = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(); val ui = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s()
        sl(com.moloco.sdk.internal.publisher.r0(ui), 5, b); sl(ui, 6, b)
        val hd = n(); sl(com.chartboost.sdk.impl.a(com.moloco.sdk.internal.services.bidtoken.h("tok")), 7, hd)
        assertEquals(listOf("a($b)", "a($b)", "f($hd, tok, null)"), logs("s"))
        val t = t1(); val err = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d()
        // The first tag-11 call comes before any listener is set and is dropped, so got holds the
        // error only once.
        sl(t, 11, err); t.adShowListener = t1.AdShowListener { got += it }; sl(t, 11, err)
        assertEquals(listOf<Any>(err), got)
        val list = listOf("v"); val ad = com.moloco.sdk.common_adapter_internal.a()
        // This constructor takes an object in place of a tag. The call returns the very same list
        // and logs a(list, ad).
        assertSame(list, SwitchLambda(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f0(), ad)(list))
        assertEquals(listOf("a($list, $ad)"), logs("f0"))
        sl("gzip", 14, hd); assertEquals(listOf("gzip"), hd.f().single { it.key == "Content-Encoding" }.value)
        val cfg = io.ktor.client.plugins.e(); sl(com.moloco.sdk.internal.http.b(), 19, cfg); assertEquals(listOf("invoke($cfg)"), logs("b"))
    }

    @Test fun tilesImage() {
        val img = object : ImageBitmap { override val width = 100; override val height = 50 }
        val at = mutableListOf<Offset>()
        // Tag 8 draws the image at every multiple of its width and height that starts inside the
        // draw area, column by column. A 250 by 120 area gives x 0, 100, 200 and y 0, 50, 100,
        // including partial tiles at the edges.
        sl(img, 8, object : DrawScope {
            override val size = Size(250f, 120f)
            override fun drawImage(image: ImageBitmap, topLeft: Offset) { assertSame(img, image); at += topLeft }
        })
        assertEquals(listOf(0f, 100f, 200f).flatMap { x -> listOf(0f, 50f, 100f).map { Offset(x, it) } }, at)
    }

    @Test fun retryConfig() {
        val t9 = com.android.volley.b0(io.bidmachine.rendering.internal.repository.a(), null,
            io.bidmachine.rendering.internal.state.b(EmptyCoroutineContext), io.bidmachine.rendering.internal.f(lazy { Dispatchers.IO }, Dispatchers.IO))
        for ((tag, tg, del) in listOf(Triple(9, t9, MC.j), Triple(10, com.smaato.sdk.core.remoteconfig.publisher.b(), MC.k))) {
            // Tags 9 and 10 fill m0 the same way: f is 10, a is l0.i, and b holds true and 1. c
            // holds true and a delegate that differs by tag, and d holds the capture and the tag
            // minus 7, which is 2 or 3.
            val m = m0(); sl(tg, tag, m)
            val c = m.c as com.moloco.sdk.internal.j; val b = m.b as G; val d = m.d as MC
            assertEquals(listOf(10, l0.i, true, 1, true, del, tg, tag - 7), listOf(m.f, m.a, b.a, b.b, c.a, c.b, d.a, d.b))
        }
    }

    private fun goNext(f: Int) = Lin(Lin.GoNextAction().apply { this.f = f })

    @Test fun goNextTimer() {
        val l = goNext(-1); l.x.e_3 = Job()
        // With true, tag 13 logs the f of GoNextAction as unsigned, so -1 appears as 4294967295,
        // and an f of 0 logs nothing. With false, it cancels the stored job and logs "Canceling
        // timer" once per call.
        sl(l, 13, true); sl(goNext(0), 13, true); sl(l, 13, false); sl(goNext(5), 13, false)
        assertTrue(l.x.e_3!!.isCancelled)
        assertEquals(listOf("a(4294967295)"), logs("GoNextAction"))
        assertEquals(List(2) { "info(LinearGoNextActionImpl, Canceling timer)" }, logs("MolocoLogger"))
    }

    // Runs tag 15 on a detector whose results list weights its first entry by m, and returns
    // "stored/last score/callbacks/d logs/i". When pre is set, 10000 stored results are seeded
    // first.
    private fun bc(t: u0, m: Double, c: Boolean = true, flag: Boolean = false, on: Boolean = true, dup: Boolean = false, pre: Boolean = false): String {
        ShadowLog.clear(); got.clear()
        val cb = object : ResultCallback { override fun j(result: r) { got += result } }
        val det = d("A", "B", DetectorConfig(0.5, c, dup, t), DetectorListener(f0(ControllerState(AtomicBoolean(flag)), cb)), System.currentTimeMillis(), on)
        val list = listOf(o(true, Weight(m)), o(false, Weight(1.0)))
        if (pre) det.f.addAll((0L..9999).map { r(0.0, "A", "B", it, list) })
        sl(det, 15, list)
        if (got.isNotEmpty()) assertEquals(listOf(det.f.last()), got)
        return "${det.f.size}/${det.f.lastOrNull()?.score}/${got.size}/${logs("d").size}/${det.i.get()}"
    }

    @Test fun brokenCreative() {
        assertEquals("1/0.0/1/1/false", bc(u0.BrokenCreative, 0.5, c = false))
        val res = got.single() as r
        assertEquals(listOf("A", "B", 0.5), listOf(res.a, res.b, res.results[0].b.c))
        assertEquals(listOf("l(BrokenCreativeDetector, Notify detector result: %s, false, [$res])"), logs("c"))
    }

    @Test fun brokenCreativeEdges() {
        val n = u0.Never
        // With ValidCreative, weights 2.0 and 1.0 store one result scored 1.0, while 0.5 stores
        // nothing and sets i. BrokenCreative at 2.0 stores a result and notifies without a d log.
        // With Never, a set flag stores a result without notifying, and on = false does nothing.
        // With Never, 10000 seeded results stay at 10000 unless dup is set; then a 10001st is
        // added and reported.
        assertEquals(
            listOf("1/1.0/1/1/false", "1/1.0/1/1/false", "0/null/0/0/true", "1/1.0/1/0/true", "0/null/0/1/false",
                "1/0.0/0/1/false", "0/null/0/0/false", "10000/0.0/0/1/false", "10001/0.0/1/1/false"),
            listOf(bc(u0.ValidCreative, 2.0), bc(u0.ValidCreative, 1.0), bc(u0.ValidCreative, 0.5), bc(u0.BrokenCreative, 2.0),
                bc(n, 0.5), bc(n, 0.5, c = false, flag = true), bc(n, 0.5, c = false, on = false),
                bc(n, 0.5, c = false, pre = true), bc(n, 0.5, c = false, pre = true, dup = true)))
    }

    private val key = io.ktor.util.AttrKey<Any>("P")
    // The plugin's a runs the config block with "cfg" and returns "inst"; its b records the
    // instance and the client.
    private val plugin = object : x<Any, Any> {
        override val key = this@SwitchLambdaTest.key
        override fun a(block: (Any) -> Unit): Any { block("cfg"); return "inst" }
        override fun b(plugin: Any, scope: io.ktor.client.f) { got.addAll(listOf(plugin, scope)) }
    }

    @Test fun installsPlugin() {
        val cl = io.ktor.client.f(); cl.l.b[key] = { got += it }
        // Tag 16 runs the config block registered for the key on the client, builds the instance
        // and installs it, and the instance is then found in the client's registry under y.a. With
        // no block registered, it throws NullPointerException before anything is recorded.
        sl(plugin, 16, cl)
        assertEquals(listOf("cfg", "inst", cl), got)
        assertEquals("inst", cl.j_3.a(y.a) { error("no registry") }.a(key) { "none" })
        got.clear(); assertThrows(NullPointerException::class.java) { sl(plugin, 16, io.ktor.client.f()) }
        assertTrue(got.isEmpty())
    }

    @Test fun closesEngine() {
        val c = io.ktor.client.engine.android.c(); sl(c, 17, null); assertTrue(c.closed)
    }

    private fun req(s: Long?) = io.ktor.client.request.e("https://x.test/a", s?.let { y0(null, null, it) })
    private fun msg(t: Any) = "Socket timeout has expired [url=https://x.test/a, socket_timeout=$t] ms"

    @Test fun rewrapsSocketTimeout() {
        val err = RuntimeException(IOException(STE("read")))
        // Tag 18 finds a java SocketTimeoutException through the cause chain. It returns a ktor
        // SocketTimeoutException that names the URL and the timeout and keeps the original error
        // as its cause.
        val out = sl(req(5000), 18, err) as io.ktor.client.network.sockets.SocketTimeoutException
        assertEquals(msg(5000) to err, out.message to out.cause)
    }

    @Test fun otherErrorsUnchanged() {
        assertEquals(msg("unknown"), (sl(req(null), 18, STE()) as Throwable).message)
        // A bare java timeout is rewrapped too, and its message shows "unknown" when the request
        // has no timeout. A timeout with its own cause, a plain IOException or null comes back as
        // the same instance.
        for (e in listOf(STE().initCause(IOException()), IOException(), null)) assertSame(e, sl(req(1), 18, e))
    }

    @Test fun completeOrFail() {
        val err = IOException(); val (ok, bad) = List(2) { io.ktor.client.request.d() }
        sl(ok, 20, null); sl(bad, 20, err)
        var causes = listOf<Throwable?>()
        for (j in listOf(ok.e, bad.e)) j.invokeOnCompletion { causes += it }
        assertEquals(listOf(null, err), causes)
        val res = mutableListOf<Result<Unit>>()
        val ad = io.ktor.utils.io.jvm.javaio.c(Continuation(EmptyCoroutineContext) { res += it })
        // Tag 22 resumes the continuation only for a throwable, so the null call adds nothing and
        // res holds one failure.
        sl(ad, 22, null); sl(ad, 22, err)
        assertSame(err, res.single().exceptionOrNull())
    }

    // Tag 21 appends each byte as % plus two uppercase hex digits, space included. In UTF-8, é is
    // C3 A9 and space is 20.
    @Test fun percentEncodes() {
        val sb = StringBuilder()
        "é ".toByteArray().forEach { sl(sb, 21, it) }
        assertEquals("%C3%A9%20", sb.toString())
    }

    @Test fun replaySegmentsAndRoots() {
        val st = io.sentry.android.replay.capture.d().apply { currentSegment = 2 }
        val ri = ReplayIntegration(); val date = java.util.Date(5)
        // Tag 23 does nothing until a capture strategy is set in m. After that, it advances the
        // segment from 2 to 3 and stores the date as the segment timestamp.
        sl(ri, 23, date); ri.m = st; sl(ri, 23, date)
        assertEquals(3 to date, st.currentSegment to st.segmentTimestamp)
        val q = q(); val v = View(app())
        assertSame(q.e, sl(q, 24, arrayListOf(v)))
        assertEquals(listOf(v), q.e); assertFalse(q.c.isLocked)
    }

    @Test fun descriptors() {
        // Tags 25, 26 and 28 run inside a descriptor builder, and all three clear its annotations.
        // Only tag 26 adds elements: "type", with String's descriptor, and "value", a contextual
        // descriptor with no elements.
        val bs = listOf(25, 26, 28).map { t -> buildClassSerialDescriptor("P") { annotations = listOf(Deprecated("x")); sl(PolymorphicSerializer(String::class), t, this) } }
        val b = bs[1]; val v = b.getElementDescriptor(1)
        assertEquals(listOf(listOf(), listOf("type", "value"), listOf()), bs.map { it.elementNames.toList() })
        assertTrue(bs.all { it.annotations.isEmpty() }); assertSame(String.serializer().descriptor, b.getElementDescriptor(0))
        assertEquals(listOf("kotlinx.serialization.Polymorphic<String>", SerialKind.CONTEXTUAL, 0), listOf(v.serialName, v.kind, v.elementsCount))
        val g = g("C", StructureKind.CLASS, arrayOf("x"), arrayOf(Int.serializer().descriptor), listOf())
        // Tag 27 formats element 0 as "name: serialName", and tag 99 gives the same format for
        // element 1 of a pair.
        assertEquals("x: kotlin.Int", sl(g, 27, 0))
        assertEquals("second: kotlin.String", sl(PairSerializer(Int.serializer(), String.serializer()).descriptor, 99, 1))
    }
}
