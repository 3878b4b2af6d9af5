/*
 * A single class implements many unrelated callback interfaces and picks its behaviour from the
 * integer type given to its constructor, so each instance acts as one of several small functions.
 * Its largest job is in apply: type 8 turns a cue object into a Bundle, and type 7 turns such a
 * Bundle back into a cue. Text, spans, alignments, layout numbers and a PNG-compressed bitmap go
 * out under key constants held on b, and unbundle reads them back with fallback values for absent
 * keys. Spans travel through bundleSpans and unbundle under matching numeric ids 1 to 4. Other
 * type values select a reflective extractor constructor lookup, random id generation, a foreground
 * check, a client-report counter map, or package and application info queries. The type never
 * changes after construction, and each method sends type values it does not list to its else
 * branch.
 */
package io.bidmachine.media3.exoplayer.text

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.common.base.Function
import com.google.common.util.concurrent.r

import io.bidmachine.media3.common.text.b
import io.bidmachine.media3.common.text.g
import io.bidmachine.media3.common.text.i
import io.bidmachine.media3.extractor.mp4.p
import io.bidmachine.media3.extractor.o
import io.bidmachine.media3.extractor.ts.c0
import io.flutter.util.ViewUtils
import io.sentry.DataCategory
import io.sentry.a1
import io.sentry.a4
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.l4
import io.sentry.p6
import io.sentry.protocol.t
import io.sentry.util.h
import io.sentry.util.q
import io.sentry.util.u
import io.sentry.w1
import io.sentry.w3

import java.io.ByteArrayOutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong

import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.api.SDKConfigAPiClient

import org.bidon.sdk.ads.banner.render.ApplyInsetUseCase

/**
 * type is read by apply, e, f, loadExtractorConstructor and queryAppInfo. A value that no branch
 * names falls to that method's else branch; for example, type 3 in apply reads field b of the
 * input.
 */
class TaggedDispatcher(
    @JvmField val type: Int,
) : Function<Any?, Any?>,
    io.bidmachine.media3.common.util.d,
    ViewUtils.ViewVisitor,
    w1,
    w3,
    h,
    a4,
    SDKConfigAPiClient.AtomConfigListener,
    OnApplyWindowInsetsListener {
    /**
     * Intentionally does nothing for every type value.
     */
    override fun a(p6: p6?) {
    }

    /**
     * The input must be an ExecutorService, or a ClassCastException is thrown. shutdown lets tasks
     * already submitted finish, rejects new ones and does not wait.
     */
    override fun accept(value: Any?) {
        (value as ExecutorService).shutdown()
    }

    /**
     * Every branch casts input to the type it expects, so a mismatched input throws
     * ClassCastException instead of returning null. Type 6 only casts, so a null input comes back
     * as null.
     */
    override fun apply(input: Any?): Any? {
        return when (type) {
            0 -> {
                val timedCues = input as io.bidmachine.media3.extractor.text.a
                timedCues.c
            }
            6 -> input as p?
            7 -> {
                val bundle = input as Bundle
                unbundle(bundle)
            }
            8 -> {
                val cue = input as b
                Bundle().apply {
                    // With no text, neither the text nor its spans are written, and unbundle then
                    // yields null text.
                    cue.a_4?.let { text ->
                        putCharSequence(b.r, text)
                        if (text is Spanned) {
                            // bundleSpans returns null when it finds no span of the four known
                            // classes, so the span-list key is written only when at least one span
                            // exists.
                            bundleSpans(text)?.let {
                                putParcelableArrayList(b.s, it)
                            }
                        }
                    }
                    // Alignments are stored as Serializable and cast back to Layout.Alignment in
                    // unbundle.
                    putSerializable(b.t, cue.b)
                    putSerializable(b.u_2, cue.c)
                    // x and y are written together, and unbundle restores the line pair only when
                    // both keys exist.
                    putFloat(b.x, cue.e)
                    putInt(b.y, cue.f)
                    putInt(b.z, cue.g)
                    putFloat(b.A, cue.h)
                    putInt(b.B, cue.i)
                    // The int under C and the float under D form the size pair. unbundle uses them
                    // only if both keys are present.
                    putInt(b.C, cue.n)
                    putFloat(b.D, cue.o)
                    putFloat(b.E, cue.j)
                    putFloat(b.F, cue.k)
                    putBoolean(b.H, cue.l)
                    putInt(b.G, cue.m)
                    putInt(b.I, cue.p)
                    putFloat(b.J, cue.q)
                    // The bitmap is stored as PNG bytes under w rather than as a Parcelable. PNG
                    // is lossless, so the quality argument 0 does not change the pixels; the
                    // Boolean result of compress is passed to a.h.
                    cue.d?.let { bitmap ->
                        ByteArrayOutputStream().apply {
                            io.bidmachine.media3.common.util.a.h(bitmap.compress(Bitmap.CompressFormat.PNG, 0, this))
                        }.also {
                            putByteArray(b.w, it.toByteArray())
                        }
                    }
                }
            }
            // an unset time counts as zero
            else -> (input as io.bidmachine.media3.extractor.text.a).b.takeIf { it != -9223372036854775807L } ?: 0L
        }
    }

    /**
     * Returns null for every type value.
     */
    override fun d(): Any? {
        return null
    }

    override fun e(): Any? {
        return when (type) {
            13 -> {
                l4()
            }
            14 -> {
                // Random bytes come from the source returned by q.a. Only 8 bytes are drawn,
                // giving 64 bits before the version nibble is forced.
                val random = q.a()
                val bytes = ByteArray(8)
                random.b(bytes)
                // sets the version nibble to 4, as in a random UUID
                bytes[6] = ((bytes[6].toInt() and 0xf) or 0x40).toByte()
                // Packs the bytes big-endian into one long. The 0xff mask stops sign extension, so
                // byte -1 adds 0xff instead of setting all 64 bits. For example, byte 6 of 0xAB
                // becomes 0x4B after the nibble step and lands in bits 8 to 15.
                var value = 0L
                for (index in 0 until 8) {
                    value = (value shl 8) or (bytes[index].toLong() and 0xff)
                }
                // u.a fills a fixed 16-char buffer from the packed value, so the result always has
                // length 16.
                val chars = CharArray(16)
                u.a(chars, value)
                String(chars)
            }
            16 -> {
                try {
                    // getMyMemoryState fills the passed info for the calling process. Only
                    // IMPORTANCE_FOREGROUND yields true; any other importance, or any exception,
                    // yields false.
                    ActivityManager.RunningAppProcessInfo().run {
                        ActivityManager.getMyMemoryState(this)
                        importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    }
                } catch (e: Throwable) {
                    false
                }
            }
            23 -> {
                // One counter is made per pair of reason and category, so the map size is the
                // number of reasons times the number of categories. unmodifiableMap blocks adding
                // keys, but the AtomicLong values can still be incremented.
                ConcurrentHashMap<ClientReportKey, AtomicLong>()
                    .apply {
                        DiscardReason.values().forEach { reason ->
                            DataCategory.values().forEach { category ->
                                put(ClientReportKey(reason.getReason(), category.getCategory()), AtomicLong(0))
                            }
                        }
                    }
                    .let(Collections::unmodifiableMap)
            }
            else -> {
                r.e0()
            }
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * Declared reflection exceptions propagate to the caller; for example, ClassNotFoundException
     * is thrown if the extractor class is not on the classpath.
     */
    fun loadExtractorConstructor(): Constructor<out o?>? {
        return when (type) {
            2 -> {
                val flacLibraryClass = Class.forName("io.bidmachine.media3.decoder.flac.FlacLibrary")
                val isAvailableMethod = flacLibraryClass.getMethod("isAvailable")
                // invoke with a null receiver calls isAvailable as a static method. The == true
                // check treats a null or non-Boolean result as unavailable, which returns null.
                val isFlacNativeLibraryAvailable = isAvailableMethod.invoke(null) == true
                if (isFlacNativeLibraryAvailable) {
                    // This constructor takes one int, while the MIDI one below takes none. Callers
                    // must pass matching arguments to newInstance.
                    Class.forName("io.bidmachine.media3.decoder.flac.FlacExtractor")
                        .asSubclass(o::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }
            else -> Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor")
                .asSubclass(o::class.java)
                .getConstructor()
        }
    }

    /**
     * Reverses the type 8 branch of apply, reading each key written there and choosing a fallback
     * when a key is absent.
     */
    private fun unbundle(bundle: Bundle): b {
        val text = bundle.getCharSequence(b.r)
        val cueText = if (text != null) {
            // Spans are rebuilt only when the span list exists; otherwise the text is used
            // unchanged.
            bundle.getParcelableArrayList<Bundle>(b.s)?.let { spanBundles ->
                val spannable = SpannableString.valueOf(text)
                spanBundles.forEach { spanBundle ->
                    val start = spanBundle.getInt(io.bidmachine.media3.common.text.d.a)
                    val end = spanBundle.getInt(io.bidmachine.media3.common.text.d.b)
                    val flags = spanBundle.getInt(io.bidmachine.media3.common.text.d.c)
                    // The default of -1 matches no branch, so a span bundle without an id, or with
                    // an unknown id, is skipped silently.
                    val spanType = spanBundle.getInt(io.bidmachine.media3.common.text.d.d, -1)
                    val spanData = spanBundle.getBundle(io.bidmachine.media3.common.text.d.e)

                    // span type ids match the ones written by bundleSpans
                    when (spanType) {
                        1 -> {
                            // The !! operators throw NullPointerException if the data bundle or
                            // its string is missing. Ids 2 and 4 behave the same way.
                            spannable.setSpan(
                                g(
                                    spanData!!.getString(g.c)!!,
                                    spanData.getInt(g.d),
                                ),
                                start,
                                end,
                                flags,
                            )
                        }
                        2 -> {
                            spannable.setSpan(
                                io.bidmachine.media3.common.text.h(
                                    spanData!!.getInt(io.bidmachine.media3.common.text.h.d),
                                    spanData.getInt(io.bidmachine.media3.common.text.h.e),
                                    spanData.getInt(io.bidmachine.media3.common.text.h.f),
                                ),
                                start,
                                end,
                                flags,
                            )
                        }
                        // Id 3 carries no data; bundleSpans writes it with a null data bundle.
                        3 -> {
                            spannable.setSpan(
                                io.bidmachine.media3.common.text.e(),
                                start,
                                end,
                                flags,
                            )
                        }
                        4 -> {
                            spannable.setSpan(
                                i(
                                    spanData!!.getString(i.b)!!,
                                ),
                                start,
                                end,
                                flags,
                            )
                        }
                    }
                }
                spannable
            } ?: text
        } else {
            null
        }

        val textAlignment = bundle.getSerializable(b.t) as Layout.Alignment?
        val multiRowAlignment = bundle.getSerializable(b.u_2) as Layout.Alignment?
        val bitmap = bundle.getParcelable<Bitmap>(b.v) ?: bundle.getByteArray(b.w)?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }
        // If either key is missing, both halves fall back together to -Float.MAX_VALUE and
        // Int.MIN_VALUE.
        val line = if (bundle.containsKey(b.x) && bundle.containsKey(b.y)) {
            bundle.getFloat(b.x) to bundle.getInt(b.y)
        } else {
            (-Float.MAX_VALUE to Int.MIN_VALUE)
        }

        val lineAnchor = if (bundle.containsKey(b.z)) {
            bundle.getInt(b.z)
        } else {
            Int.MIN_VALUE
        }

        val position = if (bundle.containsKey(b.A)) {
            bundle.getFloat(b.A)
        } else {
            -Float.MAX_VALUE
        }

        val positionAnchor = if (bundle.containsKey(b.B)) {
            bundle.getInt(b.B)
        } else {
            Int.MIN_VALUE
        }

        // The pair is ordered (float from D, int from C), and the constructor receives size.second
        // before size.first.
        val size = if (bundle.containsKey(b.D) && bundle.containsKey(b.C)) {
            bundle.getFloat(b.D) to bundle.getInt(b.C)
        } else {
            (-Float.MAX_VALUE to Int.MIN_VALUE)
        }

        val horizontalInset = if (bundle.containsKey(b.E)) {
            bundle.getFloat(b.E)
        } else {
            -Float.MAX_VALUE
        }

        val verticalInset = if (bundle.containsKey(b.F)) {
            bundle.getFloat(b.F)
        } else {
            -Float.MAX_VALUE
        }

        val isVertical = bundle.getBoolean(b.H, false)

        // Without the G key, color is Color.BLACK and hasColor is false.
        val (color, hasColor) = if (bundle.containsKey(b.G)) {
            bundle.getInt(b.G) to true
        } else {
            Color.BLACK to false
        }
        // Becomes true only when the G key was present and the boolean under H is true.
        val background = hasColor && isVertical
        val windowColor = if (bundle.containsKey(b.I)) {
            bundle.getInt(b.I)
        } else {
            Int.MIN_VALUE
        }

        val textSizeCompat = if (bundle.containsKey(b.J)) {
            bundle.getFloat(b.J)
        } else {
            0f
        }

        // Arguments are positional, so their order must match the b constructor exactly.
        return b(
            cueText,
            textAlignment,
            multiRowAlignment,
            bitmap,
            line.first,
            line.second,
            lineAnchor,
            position,
            positionAnchor,
            size.second,
            size.first,
            horizontalInset,
            verticalInset,
            background,
            color,
            windowColor,
            textSizeCompat,
        )
    }

    /**
     * Queries four span classes in a fixed order and tags them with ids 1 to 4, which unbundle
     * switches on; spans of any other class are dropped. Text with two g spans and one i span
     * gives three bundles, with the g spans first.
     */
    private fun bundleSpans(text: CharSequence): ArrayList<Bundle>? {
        return (text as? Spanned)?.let { spanned ->
            val spanBundles = ArrayList<Bundle>()
            spanned.getSpans(0, spanned.length, g::class.java).forEach { span ->
                val spanData = Bundle().apply {
                    putString(g.c, span.a)
                    putInt(g.d, span.b)
                }
                spanBundles.add(
                    io.bidmachine.media3.common.text.d.a(
                        spanned,
                        span,
                        1,
                        spanData,
                    ),
                )
            }
            spanned.getSpans(0, spanned.length, io.bidmachine.media3.common.text.h::class.java).forEach { span ->
                spanBundles.add(
                    io.bidmachine.media3.common.text.d.a(
                        spanned,
                        span,
                        2,
                        Bundle().apply {
                            putInt(io.bidmachine.media3.common.text.h.d, span.a)
                            putInt(io.bidmachine.media3.common.text.h.e, span.b)
                            putInt(io.bidmachine.media3.common.text.h.f, span.c)
                        },
                    ),
                )
            }
            spanned.getSpans(0, spanned.length, io.bidmachine.media3.common.text.e::class.java).forEach { span ->
                spanBundles.add(
                    io.bidmachine.media3.common.text.d.a(
                        spanned,
                        span,
                        3,
                        null,
                    ),
                )
            }
            spanned.getSpans(0, spanned.length, i::class.java).forEach { span ->
                spanBundles.add(
                    io.bidmachine.media3.common.text.d.a(
                        spanned,
                        span,
                        4,
                        Bundle().apply {
                            putString(i.b, span.a)
                        },
                    ),
                )
            }
            // An empty list is turned into null, so the caller omits the key.
            if (spanBundles.isNotEmpty()) spanBundles else null
        }
    }

    /**
     * Type 22 passes t.c to p0.e. Every other type passes a new c0 built from p0 and 17 to p0.x.
     */
    override fun f(p0: a1) {
        when (type) {
            22 -> {
                p0.e(t.c)
            }
            else -> {
                p0.x(c0(p0, 17))
            }
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Delegates unchanged to ApplyInsetUseCase.a for every type value.
        return ApplyInsetUseCase.a(v, insets)
    }

    /**
     * Forwards the fetched value, which may be null, to HyBid.a.
     */
    override fun onAtomValueFetched(value: Boolean?) {
        HyBid.a(value)
    }

    /**
     * Delegates to ViewUtils.a, whose result decides the visitor's return value.
     */
    override fun run(view: View?): Boolean {
        return ViewUtils.a(view)
    }

    /**
     * Every branch catches Throwable and returns null, so a missing package or a denied lookup
     * yields null instead of an exception.
     */
    fun queryAppInfo(context: Context): Any? {
        return when (type) {
            17 -> {
                try {
                    // The flags come from a.g() rather than a constant; type 18 below passes 0.
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        com.appodeal.ads.utils.app.a.g()
                    )
                } catch (e: Throwable) {
                    null
                }
            }
            18 -> {
                try {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                } catch (e: Throwable) {
                    null
                }
            }
            19 -> {
                try {
                    val info = context.applicationInfo
                    // A label resource id of 0 means no resource, so the label falls back to
                    // nonLocalizedLabel and then to the PackageManager label; otherwise the
                    // resource string is loaded.
                    if (info.labelRes == 0) {
                        info.nonLocalizedLabel?.toString()
                            ?: context.packageManager.getApplicationLabel(info)
                                .toString()
                    } else {
                        context.getString(info.labelRes)
                    }
                } catch (e: Throwable) {
                    null
                }
            }
            20 -> {
                try {
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        com.appodeal.ads.utils.app.a.e()
                    )
                } catch (e: Throwable) {
                    null
                }
            }
            else -> {
                // GET_META_DATA asks for the metaData bundle to be filled in the returned
                // ApplicationInfo.
                try {
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }
}
