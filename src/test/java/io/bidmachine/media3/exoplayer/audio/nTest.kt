/*
 * Robolectric tests for several classes named n, each driven through small fakes defined at the
 * top. Rec turns every track, format, data and sample-metadata call into a string in log, so many
 * tests assert an exact call sequence. cb fills got, and submitting stores request runnables in
 * tasks instead of running them. JUnit builds a new instance for each test method, so these lists
 * start empty every time.
 */
package io.bidmachine.media3.exoplayer.audio

import android.content.Intent
import android.media.*
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import com.moloco.sdk.internal.publisher.nativead.ui.f as Box
import io.bidmachine.media3.common.m as FB
import io.bidmachine.media3.common.n as Fmt
import io.bidmachine.media3.common.text.b as Cue
import io.bidmachine.media3.common.util.o as Bytes
import io.bidmachine.media3.common.util.t
import io.bidmachine.media3.datasource.f as DR
import io.bidmachine.media3.exoplayer.source.UnrecognizedInputFormatException
import io.bidmachine.media3.exoplayer.source.o0
import io.bidmachine.media3.extractor.*
import io.bidmachine.media3.extractor.text.webvtt.c as Vtt
import io.bidmachine.media3.extractor.ts.f0
import io.bidmachine.rendering.internal.adform.ElementLayout
import io.bidmachine.rendering.internal.adform.ElementParams
import io.bidmachine.rendering.internal.adform.a as AdEl
import io.bidmachine.rendering.internal.animation.a as Anim
import io.bidmachine.rendering.internal.controller.e as Task
import io.bidmachine.rendering.internal.f as Disp
import io.bidmachine.rendering.internal.repository.a as Repo
import io.bidmachine.rendering.internal.state.b as Scope
import io.bidmachine.rendering.model.f as P
import io.bidmachine.rendering.model.x
import io.bidmachine.rendering.utils.RequestExecutor
import io.bidmachine.rendering.utils.c as Req
import io.bidmachine.util.d as Cb
import java.io.*
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.concurrent.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class nTest {
    private val ctx = RuntimeEnvironment.getApplication()
    // Unconfined starts a coroutine in the calling thread, so work launched on it runs up to its
    // first suspension before the call returns.
    private val u = Dispatchers.Unconfined
    private val disp = Disp(lazyOf(u), u)
    private val st = Scope(u)
    private val log = ArrayList<String>()
    private val tasks = ArrayList<Runnable>()
    private val got = ArrayList<Boolean>()
    private val cb = object : Cb { override fun a(success: Boolean) { got += success } }

    // track returns this same Rec as the output, so a track's format, data and metadata all land
    // in the one log in call order.
    private inner class Rec : o0, h0 {
        override fun track(id: Int, type: Int): h0 = also { log += "track($id,$type)" }
        override fun e(format: Fmt) = format.run { log += "fmt $a_4 $l $n_3 $d/$e_3/$I/$s" }
        override fun c(length: Int, data: Bytes) { log += "data($length)" }
        override fun b(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?) { log += "meta($timeUs,$flags,$size,$offset)" }
    }

    // b gives ok, or throws EOFException when ok is null, and c counts initialisations in inits,
    // so tests can see which extractor was picked and how often.
    open class Ex(private val ok: Boolean?) : o {
        var inits = 0
        override fun b(input: l) = ok ?: throw EOFException()
        override fun c(output: q) { inits++ }
    }
    class Mp4Ex : Ex(false)
    class OkEx : Ex(true)
    class TsEx : Ex(null)

    private fun ext(vararg x: Ex) = n(object : r {
        override fun createExtractors(uri: Uri?, responseHeaders: Map<String, List<String>>) = arrayOf<o>(*x)
    }, null, null)
    // Each open passes a fresh Rec and a reader whose read always returns -1.
    private fun n.open(uri: Uri? = Uri.EMPTY, pos: Long = 0) =
        r(object : DR { override fun read(buffer: ByteArray, offset: Int, length: Int) = -1 }, uri, emptyMap(), pos, -1, Rec())

    private fun cue(t: String, line: Float = -Float.MAX_VALUE) = Cue(t, null, null, null, line, 0, 0, 0f, 0, 0, 0f, 0f, 0f, false, 0, 0, 0f)
    private fun vtt() = n(listOf(Vtt(cue("A", 5f), 0, 1000), Vtt(cue("B"), 500, 2000), Vtt(cue("C"), 100, 3000)),
        longArrayOf(0, 1000, 500, 2000, 100, 3000), longArrayOf(0, 100, 500, 600, 1000, 2000))
    // The deque line is served first as it is; the text lines are expected back trimmed, with
    // blank and whitespace-only lines skipped.
    private fun reader() = n(ArrayDeque(listOf("  x-extra ")), BufferedReader("\n  first  \n\n\t\nsecond\n   \n".reader()))
    private fun fmt(id: String?, mime: String) = Fmt(FB().apply { a = id; m = mime; d = "en"; e = 1; H = 2 })
    private fun track(q: String) = n(Uri.parse("x://o?$q"), cb, ctx)
    private fun req() = (tasks.single() as Task).request
    // Swaps the executor in Req.h_3 for one that keeps each runnable in tasks, or throws "boom"
    // when fail is set, and restores the old executor in finally.
    private fun submitting(fail: Boolean = false, body: () -> Unit) {
        val old = Req.h_3
        Req.h_3 = RequestExecutor(object : ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue()) {
            override fun execute(r: Runnable) { if (fail) throw RuntimeException("boom"); tasks += r }
        })
        try { body() } finally { Req.h_3 = old }
    }
    private fun place(lay: ElementLayout): List<Int> {
        val box = Box(ctx); val v = View(ctx)
        n.j(ctx, box, box, CopyOnWriteArrayList(), AdEl("v", v, ElementParams(lay)))
        box.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(300, EXACTLY)); box.layout(0, 0, 400, 300)
        return listOf(v.left, v.top, v.right, v.bottom)
    }

    @Test fun md5CacheFile() {
        // The file is expected under cacheDir with a fixed name for "hello"; with no context the
        // result is null.
        assertEquals(File(ctx.cacheDir, "5ir3t0ozoelrnauhrwyu1xfgy"), n(ctx, st, disp).a("hello"))
        assertNull(n(null, null, null).a("hello"))
    }

    @Test fun cuesAndEventTimesWithBounds() {
        val s = vtt()
        assertEquals(listOf("A5/0", "C-1/1", "B-2/1"), s.getCues(500).map { "${it.a_4}${it.e.toInt()}/${it.f}" })
        // At 1000 A drops out, so a cue's end time is exclusive.
        assertEquals(listOf("C", "B"), s.getCues(1000).map { "${it.a_4}" })
        // The next index is the first time above the given one: 0 gives 1 (time 100) and 1000
        // gives 5 (time 2000).
        assertEquals(listOf(1, 5, 6), listOf(s.getNextEventTimeIndex(0), s.getNextEventTimeIndex(1000), s.getEventTimeCount()))
        assertEquals(600L, s.getEventTime(3))
        // 2000 is the last event time, so nothing follows it and -1 comes back.
        assertEquals(-1, s.getNextEventTimeIndex(2000))
        for (i in listOf(6, -1)) assertThrows(IllegalArgumentException::class.java) { s.getEventTime(i) }
    }

    @Test fun lineReaderPeeksUntilEnd() {
        val r = reader()
        // Peeking twice consumes nothing, since all three lines are still read afterwards.
        assertTrue(r.p() && r.p())
        assertEquals(listOf("  x-extra ", "first", "second"), List(3) { r.s() })
        assertFalse(r.p())
        assertThrows(NoSuchElementException::class.java) { r.s() }
    }

    @Test fun sectionPayload() {
        val p = n("application/x-scte35", 0)
        val adj = t(Long.MIN_VALUE + 1)
        p.e(adj, Rec(), f0(0, 7, 1))
        // The adjuster's b and c are not yet set, so this packet is expected to emit only the
        // track and a format ending in Long.MAX_VALUE, with no data.
        p.c(Bytes(ByteArray(3)))
        adj.c = 1000; adj.b = 50
        // Now the format is emitted again, ending in 50. Both packets' metadata carry time 1050 (c
        // 1000 plus b 50), flag 1 and their own sizes.
        p.c(Bytes(ByteArray(10))); p.c(Bytes(ByteArray(4)))
        val f = "fmt null video/mp2t application/x-scte35 null/0/-1/"
        assertEquals(listOf("track(7,5)", f + Long.MAX_VALUE, f + 50, "data(10)", "meta(1050,1,10,0)", "data(4)", "meta(1050,1,4,0)"), log)
    }

    @Test fun closedCaptionTracks() {
        val cc = n(listOf(fmt(null, "application/cea-608"), fmt("myid", "application/cea-708")))
        // Track ids step by 10 from 100, and the format with no id is expected to get 1/100.
        cc.n(Rec(), f0(1, 100, 10))
        assertEquals(listOf("track(100,3)", "fmt 1/100 video/mp2t application/cea-608 en/1/2/${Long.MAX_VALUE}",
            "track(110,3)", "fmt myid video/mp2t application/cea-708 en/1/2/${Long.MAX_VALUE}"), log)
    }

    @Test fun closedCaptionRejectsOtherMime() {
        val e = assertThrows(IllegalArgumentException::class.java) { n(listOf(fmt(null, "text/vtt"))).n(Rec(), f0(1, 100, 10)) }
        assertEquals("Invalid closed caption MIME type provided: text/vtt", e.message)
    }

    @Test fun extractorSelection() {
        val ok = OkEx(); val x = ext(Mp4Ex(), ok, TsEx())
        // -1 before any open; after the two opens it holds the last position, 42.
        assertEquals(-1L, x.o())
        x.open(); x.open(pos = 42)
        // OkEx, the only one whose b gives true, is initialised once over two opens, so the second
        // open does not select again.
        assertEquals(42L, x.o()); assertEquals(1, ok.inits)
    }

    @Test fun extractorFailures() {
        val e = assertThrows(UnrecognizedInputFormatException::class.java) { ext(Mp4Ex(), TsEx()).open() }
        // TsEx's EOFException does not end the search, and the message lists the simple class
        // names in order.
        assertEquals("None of the available extractors (Mp4Ex, TsEx) could read the stream.", e.message)
        assertThrows(IllegalStateException::class.java) { ext(Mp4Ex(), TsEx()).open(null) }
        // A lone extractor is used even though its b gives false, and it is initialised once.
        val one = Mp4Ex(); ext(one).open()
        assertEquals(1, one.inits)
    }

    @Test fun trackingAndFallback() {
        ShadowWebSettings.setDefaultUserAgent("UA/1")
        io.bidmachine.rendering.a.b = io.bidmachine.rendering.a(ctx)
        // a.b is set so the request carries the default user agent, and it is cleared in finally.
        try { submitting { track("primaryTrackingUrl=http%3A%2F%2Ft").execute(true) } } finally { io.bidmachine.rendering.a.b = null }
        assertEquals("http://t" to mapOf("User-Agent" to "UA/1"), req().a to req().b)
        track("fallbackUrl=https%3A%2F%2Ff%2Fx").execute(false)
        val i = shadowOf(ctx).nextStartedActivity
        // A false result with a fallbackUrl opens that URL as an ACTION_VIEW activity.
        assertEquals(Intent.ACTION_VIEW to "https://f/x", i.action to i.dataString)
        assertEquals(listOf(true, true), got)
    }

    @Test fun trackingWithoutUaOrFallback() {
        // req allows only one task, so the empty query submits nothing, yet got still records true
        // for it.
        submitting { track("primaryTrackingUrl=http%3A%2F%2Ft").execute(true); track("").execute(true) }
        assertEquals(emptyMap<String, String>(), req().b)
        track("").execute(false); track("fallbackUrl=nourl").execute(false)
        // Neither an empty query nor the non-URL value nourl starts an activity, and both report
        // false.
        assertNull(shadowOf(ctx).nextStartedActivity)
        assertEquals(listOf(true, true, false, false), got)
    }

    @Test fun layoutCentresSizedAxis() {
        // Height 50 centred in 300 gives top (300 - 50) / 2 = 125 and bottom 175, at full width.
        assertEquals(listOf(0, 125, 400, 175), place(ElementLayout(b = 50f, f = "parent", h = "parent")))
        // Width 100 centred in 400 gives left (400 - 100) / 2 = 150 and right 250, at full height.
        assertEquals(listOf(150, 0, 250, 300), place(ElementLayout(a = 100f, e = "parent", g = "parent")))
    }

    @Test fun animationRegistration() = runBlocking<Unit> {
        val anim = object : Anim {
            override fun b(view: View, params: P) { log += "b${view.id}" }
            override fun c(view: View, params: P, first: Runnable?, second: Runnable?, flag: Boolean) { log += "c${view.id}$flag" }
        }
        val h = n(st, disp, ConcurrentHashMap<Int, Anim>()); val p = P()
        val v1 = View(ctx).apply { id = 1 }; val v2 = View(ctx).apply { id = 2 }
        h.d(v1, anim, p, true)
        // v2 has no animation registered, and both runnables are expected to run, r1 before r2.
        h.f(v2, p, false, true, { log += "r1" }, { log += "r2" })
        h.f(v1, p, true, false, null, null); h.m(v1, p, false, false, null, null)
        h.k(h, p, null)
        // c1true and c1false match the third argument given to f and to m.
        assertEquals(listOf("b1", "r1", "r2", "c1true", "b1", "c1false"), log)
        assertEquals(listOf(1, 1), listOf("l", "j").map { ShadowLog.getLogsForTag(it).size })
    }

    @Test fun repositoryCalls() = runBlocking<Unit> {
        val repo = Repo(); val h = n(ctx, st, disp); val c = object : io.bidmachine.rendering.utils.a {}
        n(ctx, st, Disp(lazyOf(u), Dispatchers.Default)).run { h(repo, x("e")); i(repo, "d") }
        assertEquals(listOf(1, 1), listOf("g", "h").map { ShadowLog.getLogsForTag(it).size })
        submitting { h.l("http://t", c, repo, null) }
        assertEquals(c to repo, req().d to req().e!!.a)
        submitting(fail = true) { h.l("http://t", c, repo, null) }
        // When the executor throws, the failure is expected as a single log under tag c naming the
        // repository and boom.
        assertEquals("invoke($repo, x(a=boom))", ShadowLog.getLogsForTag("c").single().msg)
    }

    @Test fun codecSet() {
        val calls = ArrayList<String>()
        val svc = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAudioService::class.java)) { _, m, _ -> calls += m.name; null } as IAudioService
        val ctl = LoudnessCodecController.createForTesting(1, { it.run() }, object : LoudnessCodecController.OnLoudnessCodecUpdateListener {}, svc)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac").build())
        val (a, b) = List(2) { MediaCodec.createByCodecName("aac").apply { configure(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), null, null, 0) } }
        ctl.addMediaCodec(a)
        val s = n(hashSetOf(a), null, ctl)
        s.t(a); s.t(a); s.t(b)
        // Over t(a) twice and t(b), with b never added to the set or the controller, exactly one
        // removeLoudnessCodecInfo is expected.
        assertEquals(1, calls.count { it == "removeLoudnessCodecInfo" })
    }
}
