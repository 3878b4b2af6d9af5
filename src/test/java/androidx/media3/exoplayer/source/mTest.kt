/*
 * Each test runs `m`, a Runnable whose integer argument picks a branch and whose other arguments
 * fill up to four slots. It then checks what the branch did through ShadowLog, values captured by
 * overridden callbacks, thread names and the process-wide uncaught-exception handler. Arguments
 * are built so that each expected log line follows from the target method alone. Global state that
 * a branch changes is put back in finally blocks.
 */
package androidx.media3.exoplayer.source

import android.app.Activity
import android.content.*
import android.net.Uri
import android.view.ViewGroup
import android.widget.*
import com.appodeal.ads.*
import com.chartboost.sdk.impl.*
import com.google.android.datatransport.runtime.*
import com.google.android.datatransport.runtime.scheduling.a as Sched
import com.google.android.datatransport.runtime.scheduling.persistence.g as Guard
import java.io.File
import java.lang.reflect.Proxy
import org.json.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class mTest {
    private val c = RuntimeEnvironment.getApplication()
    /**
     * Messages are grouped by tag in the order the tags are given, so the expected lists below
     * follow tag order, not time order.
     */
    private fun logs(vararg t: String) = t.flatMap { ShadowLog.getLogsForTag(it).map { it.msg } }
    // a value of type t, distinct per index i
    private fun arg(t: Class<*>, i: Int): Any = when (t) {
        // The index is built into the value, so a String at parameter 1 is "s1" and the log line
        // shows which parameter reached which position.
        String::class.java -> "s$i"
        Map::class.java -> mapOf(i to i)
        List::class.java -> listOf(i)
        Context::class.java -> ContextWrapper(c)
        Activity::class.java -> Robolectric.buildActivity(Activity::class.java).get()
        ViewGroup::class.java -> FrameLayout(c)
        ImageView::class.java -> ImageView(c)
        Uri::class.java -> Uri.parse("u:$i")
        File::class.java -> File("f$i")
        else -> if (t.isEnum) t.enumConstants[0]
        else if (t.isInterface) Proxy.newProxyInstance(t.classLoader, arrayOf(t)) { _, _, _ -> "p$i" }
        else t.getDeclaredConstructor().newInstance()
    }

    /**
     * For each op, the target is the first public method with that name. m must write exactly one
     * log, tagged with the class's simple name and reading "method(args)" in parameter order.
     */
    @Test fun forwards() {
        val ap = "com.applovin.impl."; val s = "com.ironsource."
        mapOf(
            0 to "androidx.media3.exoplayer.source.MediaSourceEventListener\$EventDispatcher.b",
            1 to "com.amazon.aps.shared.util.APSNetworkManager.a",
            2 to ap + "a1.b", 3 to ap + "h2.e", 4 to ap + "i.a", 5 to ap + "l2.r",
            6 to ap + "mediation.ads.MaxFullscreenAdImpl.g", 7 to ap + "mediation.ads.MaxFullscreenAdImpl.d",
            8 to ap + "privacy.cmp.a.g", 9 to ap + "sdk.EventServiceImpl.b", 10 to ap + "sdk.c.b",
            11 to ap + "sdk.utils.ImageViewUtils.e", 12 to ap + "z1.a", 13 to "com.appodeal.ads.F0.a",
            18 to "com.google.android.exoplayer2.source.MediaSourceEventListener\$EventDispatcher.d",
            19 to "com.google.firebase.crashlytics.internal.metadata.UserMetadata.c",
            20 to "com.inmobi.media.Se.b", 21 to "com.inmobi.media.f7.a", 22 to "com.inmobi.media.s8.a",
            23 to "com.inmobi.sdk.InMobiSdk.a", 24 to s + "adapters.bidmachine.banner.BidMachineBannerAdapter.a",
            25 to s + "adapters.inmobi.InMobiAdapter.a", 26 to s + "adapters.ironsource.nativeAd.IronSourceNativeAdAdapter.a",
            27 to s + "adapters.ogury.banner.OguryBannerAdapter.b", 28 to s + "bt.h",
            -1 to s + "mediationsdk.ads.nativead.LevelPlayNativeAd.b",
        ).forEach { (op, n) -> // target "class.method"
            val f = Class.forName(n.substringBeforeLast('.')).methods.first { it.name == n.substringAfterLast('.') }
            val p = f.parameterTypes.mapIndexed { i, t -> arg(t, i) }
            val x = arrayOfNulls<Any>(4) // m's order
            // Digit k names the slot of m that parameter k goes into. For op 3, "0231" sends
            // parameters 1, 2 and 3 to slots 2, 3 and 1. For op 8, "2301" swaps the two pairs.
            // Every other op keeps the order.
            when (op) { 3 -> "0231"; 8 -> "2301"; else -> "0123" }.forEachIndexed { k, o -> x[o - '0'] = p[k] }
            ShadowLog.clear()
            m(x[0], x[1], x[2], x[3], op).run()
            assertEquals(listOf("${f.declaringClass.simpleName}.${f.name}(${p.joinToString()})"), ShadowLog.getLogs().map { "${it.tag}.${it.msg}" })
        }
    }

    /**
     * Runs the load branch on a new thread with a loader that records its arguments and the
     * current thread name, then throws t if one is given.
     */
    private fun load(t: Throwable?): List<String> {
        ShadowLog.clear()
        val g = com.appodeal.ads.context.g(); val p = AdUnitParams(); var got = listOf<Any?>()
        val l = object : AdObjectLoader() {
            override fun load(ctx: com.appodeal.ads.context.g, g: Any?, params: AdUnitParams, h: Any?) {
                got = listOf(ctx, g, params, h, Thread.currentThread().name); t?.let { throw it }
            }
        }
        val th = Thread(m(u5(l, 1, 2), g, p, x2(i(null, null, null, null)), x6()))
        // The five-second join bounds a hang. Both thread names must match, so the branch renames
        // the thread and the new name stays after the thread ends.
        th.start(); th.join(5000)
        assertEquals(listOf(g, 1, p, 2, "ApdAdObjectLoad", "ApdAdObjectLoad"), got + th.name)
        return logs("Log", "i")
    }

    /**
     * A successful load logs nothing. A JSONException is logged and reported as IncorrectAdunit,
     * and any other Throwable, an Error included, is reported as InternalError.
     */
    @Test fun loadsAdObject() {
        assertEquals(listOf<String>(), load(null))
        assertEquals(listOf("log(org.json.JSONException: x)", "a(IncorrectAdunit)"), load(JSONException("x")))
        assertEquals(listOf("log(java.lang.Error: y)", "a(InternalError)"), load(Error("y")))
    }

    /**
     * Branch 15 calls j with slots 2, 1 and 3, in that order. It adds a banner wrapper holding
     * slot 0 and its size only when slot 0 is the sized banner type; otherwise the banner is null.
     */
    @Test fun showsWithBannerOrNull() {
        val got = mutableListOf<Any?>()
        val z = z0(object : DisplayController() {
            override fun j(location: String, listener: z0, adm: String, banner: p2?) { got.addAll(listOf(location, listener, adm, banner?.view, banner?.width, banner?.height)) }
        })
        val b = com.chartboost.sdk.ads.d(c, 320, 50)
        m(b, z, "l", "x", 15).run()
        m(object : com.chartboost.sdk.ads.a {}, z, "k", "y", 15).run()
        assertEquals(listOf("l", z, "x", b, 320, 50, "k", z, "y", null, null, null), got)
    }

    /**
     * Runs branch 16, which must take at least 100 ms by System.nanoTime. Returns the messages of
     * four tags, each cut to 27 characters.
     */
    private fun start(id: IdentityManager, s: SdkInitializer, ad: Any = org.bidon.chartboost.a()): List<String> {
        ShadowLog.clear(); val t = System.nanoTime()
        m(ie(id, "X", s), "id", "sig", ad, 16).run()
        assertTrue(System.nanoTime() - t >= 100_000_000)
        return logs("IdentityManager", "i6", "SdkInitializer", "c5").map { it.take(27) }
    }

    @Test fun startsSdk() {
        // Branch 16 installs a process-wide x4 handler chained to the previous one, so the
        // original handler is restored in finally.
        val h0 = Thread.getDefaultUncaughtExceptionHandler()
        try {
            val s = SdkInitializer(SessionCounter(2)).apply { q = true }; val ad = org.bidon.chartboost.a()
            assertEquals(listOf("c()", "a(A)", "c.c(X)", "b(id, sig)", "b(Current session count: 2,", "f(COPPA is not set. If this"), start(IdentityManager(a = "A"), s, ad))
            val h1 = Thread.getDefaultUncaughtExceptionHandler() as x4
            assertEquals(listOf(h0, true, false, false), listOf(h1.prev, s.s, s.q, s.p))
            // A second start on the same initializer logs only c.c(X) and the "Initialization
            // already in" message. It still chains another handler and queues its ad, so r then
            // holds two entries.
            assertEquals(listOf("c.c(X)", "c(Initialization already in"), start(IdentityManager("I", "A", lazyOf(java.util.concurrent.atomic.AtomicReference(1))), s))
            assertEquals(listOf(h1, 2, ad), listOf((Thread.getDefaultUncaughtExceptionHandler() as x4).prev, s.r.size, s.r[0].get()))
            val e = IllegalStateException(); val ga = mutableListOf<Any?>()
            val s3 = object : SdkInitializer() {
                override fun a(err: coil.memory.g?) { ga += err?.let { listOf(it.kind, it.code, it.exception) } }
                override fun d() = throw e
            }.apply { p = true }
            assertEquals(listOf("c.c(X)", "b(startIdentity error java.", "b(Current session count: 0,", "c(Cannot initialize Chartbo"), start(object : IdentityManager() { override fun c() = throw e }, s3))
            // a is called twice: first with null, then with a g of kind 29 carrying the INTERNAL
            // code and the thrown exception.
            assertEquals(listOf(null, listOf(29, com.chartboost.sdk.events.d.INTERNAL, e)), ga)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(h0)
        }
    }

    @Test fun schedulesEvent() {
        val w = mutableListOf<String>()
        val ev = j(); val dec = j(); val k = k("cct")
        // ev decorates to the distinct object dec, so dec in the persist log shows that decoration
        // happens before persisting.
        val d = object : com.google.android.datatransport.cct.d() { override fun a(event: j) = if (event === ev) dec else event }
        fun run(n: String, b: Any): List<String> {
            ShadowLog.clear(); w.clear()
            m(Sched(com.google.android.datatransport.runtime.scheduling.BackendRegistry(mapOf("cct" to b)), Guard()), k(n), com.google.android.datatransport.h { w += "$it" }, ev, 17).run()
            return w + logs("EventStore", "WorkScheduler")
        }
        // The filter records each message of the scheduler's java.util.logging logger and returns
        // false, so nothing is printed; it is reset in finally.
        Sched.f.setFilter { w += it.message; false }
        try {
            val u = "Transport backend 'gdt' is not registered"
            // An unregistered backend logs a warning and fails the callback with an exception
            // carrying the same text. Nothing is persisted or scheduled.
            assertEquals(listOf(u, "java.lang.IllegalArgumentException: $u"), run("gdt", d))
            assertEquals(listOf("null", "persist($k, $dec)", "schedule($k, 1)"), run("cct", d))
            // A String registered as the backend fails the cast. Its message is logged after
            // "Error scheduling event", and the ClassCastException goes to the callback.
            val x = run("cct", "s")
            assertEquals(listOf("Error scheduling event " + x[1].removePrefix("java.lang.ClassCastException: "), x[1]), x)
        } finally {
            Sched.f.filter = null
        }
    }
}
