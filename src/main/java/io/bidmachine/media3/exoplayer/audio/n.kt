/*
 * Holds three untyped slots (b, c_3, d_3) whose meaning depends on which constructor filled them,
 * and each method casts them back to the types it expects. Depending on the constructor, the same
 * class runs ad element layout and view animations on coroutine dispatchers, fires HTTP requests
 * with optional User-Agent headers, feeds closed caption and metadata tracks of an MPEG-TS
 * extractor, serves timed subtitle cues, picks a stream extractor by sniffing, and reads trimmed
 * non-empty lines. A method works only on an instance whose constructor stored the types it casts
 * to; otherwise the cast throws ClassCastException. Some flows need a set order: e before c for
 * metadata samples, and p before s for lines.
 */
package io.bidmachine.media3.exoplayer.audio

import android.content.Context
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.android.volley.b0
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import io.bidmachine.UserAgentManager
import io.bidmachine.media3.common.d0
import io.bidmachine.media3.exoplayer.source.UnrecognizedInputFormatException
import io.bidmachine.media3.exoplayer.source.o0
import io.bidmachine.media3.extractor.h0
import io.bidmachine.media3.extractor.ts.a0
import io.bidmachine.media3.extractor.ts.c0
import io.bidmachine.media3.extractor.ts.f0
import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the subtitle, TS payload reader and callback interfaces at once, so one instance
 * answers only the calls that match what its constructor stored.
 */
class n : io.bidmachine.media3.extractor.text.d, a0, io.bidmachine.util.a {
    /**
     * First slot, for example a scope, a URL, a Uri, a list of formats, a reader, an extractor
     * factory or a set of codecs.
     */
    @JvmField
    var b: Any? = null

    /**
     * Second slot, for example dispatchers, headers, an output track array, a timestamp adjuster,
     * a queue of pushed-back lines or the chosen extractor.
     */
    @JvmField
    var c_3: Any? = null

    /**
     * Third slot, for example a Context, a map of animations, request params, the output track,
     * event times, the current line or the extractor input.
     */
    @JvmField
    var d_3: Any? = null

    companion object {
        /**
         * Runs io.bidmachine.rendering.internal.animation.m for the element on the dispatcher held
         * in owner's dispatchers (its b.value) and returns that block's result.
         */
        @JvmStatic
        suspend fun g(
            owner: n,
            adElement: io.bidmachine.rendering.internal.adform.a
        ): Any? = withContext(
            (owner.c_3 as io.bidmachine.rendering.internal.f).b.value,
            io.bidmachine.rendering.internal.animation.m(adElement, null) as (suspend CoroutineScope.() -> Any?)
        )

        /**
         * Places one ad element's view into the container with size, margins and anchor rules
         * taken from the element's layout, then hands the root container to the element.
         */
        @JvmStatic
        fun j(
            context: Context?,
            rootContainer: ViewGroup,
            container: com.moloco.sdk.internal.publisher.nativead.ui.f,
            adElements: CopyOnWriteArrayList<io.bidmachine.rendering.internal.adform.a>,
            adElement: io.bidmachine.rendering.internal.adform.a
        ) {
            // An element without a view is skipped, so nothing is added and m is not called.
            val view: View = adElement.q() ?: return
            val layout = adElement.e.e

            // A converted size of zero or less means no fixed size; for example a width of 0 turns
            // into MATCH_PARENT (-1) so the view fills its parent on that axis.
            val layoutWidth = io.bidmachine.util.i.c(context, layout.a)
                .let { if (it > 0) it else ViewGroup.LayoutParams.MATCH_PARENT }
            val layoutHeight = io.bidmachine.util.i.c(context, layout.b)
                .let { if (it > 0) it else ViewGroup.LayoutParams.MATCH_PARENT }
            val params = io.bidmachine.rendering.internal.view.h(layoutWidth, layoutHeight).apply {
                c = layout.c
                d = layout.d
                // The last two margins are negated, so a converted value of 8 for layout.k becomes
                // a margin of -8.
                setMargins(
                    io.bidmachine.util.i.c(context, layout.i),
                    io.bidmachine.util.i.c(context, layout.j),
                    -io.bidmachine.util.i.c(context, layout.k),
                    -io.bidmachine.util.i.c(context, layout.l)
                )
            }

            // An element with a height anchored top and bottom is centered instead of being tied to its anchors.
            if (io.bidmachine.util.i.c(context, layout.b) > 0 && layout.f != null && layout.h != null) {
                // Centering replaces both anchor rules for this axis, so layout.f and layout.h are
                // ignored here.
                params.addRule(RelativeLayout.CENTER_VERTICAL)
            } else {
                // Without a fixed height and both anchors, each present anchor is resolved against
                // the other elements in adElements through params.a.
                params.a(layout.f, 2, 6, 3, 10, adElements)
                params.a(layout.h, 4, 8, 2, 12, adElements)
            }

            // The same rule applies on the other axis, using the width layout.a and the anchors e and g.
            if (io.bidmachine.util.i.c(context, layout.a) > 0 && layout.e != null && layout.g != null) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            } else {
                params.a(layout.e, 1, 5, 1, 9, adElements)
                params.a(layout.g, 3, 7, 0, 11, adElements)
            }

            // The view is added before m is called, so m already finds it inside the container.
            container.addView(view, params)
            try {
                // A failure from m is caught and passed to io.bidmachine.media3.common.audio.c.r,
                // so the view stays added even if m throws.
                adElement.m(rootContainer)
            } catch (th: Throwable) {
                io.bidmachine.media3.common.audio.c.r(th)
            }
        }
    }

    /**
     * Generic constructor used where the slots are filled directly, such as the animation map, the
     * extractor factory or a Uri and callback pair.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        b = first
        c_3 = second
        d_3 = third
    }

    /**
     * Stores the application context, not the given one, so a later lookup such as the cache
     * directory in a does not keep an Activity alive.
     */
    constructor(
        context: Context,
        coroutineScope: io.bidmachine.rendering.internal.state.b,
        coroutineDispatchers: io.bidmachine.rendering.internal.f
    ) {
        b = coroutineScope
        c_3 = coroutineDispatchers
        d_3 = context.applicationContext
    }

    /**
     * The name is lower-cased with Locale.ENGLISH, so the result does not change with the device
     * locale.
     */
    constructor(source: io.bidmachine.rendering.model.z, name: String, items: List<*>) {
        b = source
        c_3 = items
        d_3 = name.lowercase(Locale.ENGLISH)
    }

    /**
     * Output tracks start as nulls, one per format, and are filled by n.
     */
    constructor(formats: List<*>) {
        b = formats
        c_3 = arrayOfNulls<h0>(formats.size)
        d_3 = io.bidmachine.media3.container.v(c0(this, 0))
    }

    /**
     * Mode 15 makes a request holder with a URL and empty header and param maps for u; any other
     * mode stores a format with container type video/mp2t and the given value as its sample type,
     * which e later sends to its track.
     */
    constructor(value: String, mode: Int) {
        when (mode) {
            15 -> {
                b = value
                c_3 = HashMap<String, String>()
                d_3 = HashMap<String, String>()
            }
            else -> {
                val builder = io.bidmachine.media3.common.m()
                builder.l = d0.p("video/mp2t")
                builder.m = d0.p(value)
                b = io.bidmachine.media3.common.n(builder)
            }
        }
    }

    /**
     * Mode 16 sets up ordered sets and maps with UTF-8; any other mode tracks MediaCodec instances
     * for t.
     */
    constructor(mode: Int) {
        when (mode) {
            16 -> {
                b = LinkedHashSet<Any?>()
                c_3 = LinkedHashMap<Any?, Any?>()
                d_3 = Charsets.UTF_8
            }
            else -> {
                val selector = io.bidmachine.media3.exoplayer.mediacodec.i.b
                b = HashSet<MediaCodec>()
                c_3 = selector
            }
        }
    }

    /**
     * Lines queued in extraLines are returned before any line read from the reader.
     */
    constructor(extraLines: ArrayDeque<String>, reader: BufferedReader) {
        c_3 = extraLines
        b = reader
    }

    constructor()

    /**
     * Maps a key to a file named by its MD5 hash in base 36 under the cache directory from d_3. If
     * MD5 is unavailable the hash is null, TextUtils.isEmpty treats it as empty and the result is
     * null; a null base directory also gives null.
     */
    fun a(key: String): File? {
        val bytes = key.toByteArray(Charset.defaultCharset())
        val digest: ByteArray? = try {
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            md.update(bytes)
            md.digest()
        } catch (e: NoSuchAlgorithmException) {
            null
        }
        // BigInteger reads the digest as signed, so abs() removes any sign before the base-36
        // conversion.
        val hash = if (digest != null) BigInteger(digest).abs().toString(36) else null
        if (!TextUtils.isEmpty(hash)) {
            val cacheBaseDir = com.google.android.material.sidesheet.a.z(d_3 as Context?)
            return cacheBaseDir?.let { File(it, hash) }
        }
        return null
    }

    /**
     * Writes one metadata sample: the whole payload goes to the track as a single sample stamped
     * with the adjuster's time, after the format is refreshed when the offset changes. Requires
     * that e has already stored the adjuster and track.
     */
    override fun c(data: io.bidmachine.media3.common.util.o) {
        io.bidmachine.media3.common.util.a.j(c_3 as io.bidmachine.media3.common.util.t?)
        val adjuster = c_3 as io.bidmachine.media3.common.util.t
        // The adjuster is read under its own lock: if its last time c is set the result is c plus
        // b, otherwise d() is used.
        val timestampUs = synchronized(adjuster) {
            val lastTimestampUs = adjuster.c
            if (lastTimestampUs != -9223372036854775807L) lastTimestampUs + adjuster.b else adjuster.d()
        }
        val offsetUs = adjuster.e()
        // -9223372036854775807L marks an unset time.
        if (timestampUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = b as io.bidmachine.media3.common.n
            // The format is rebuilt and sent to the track only when the offset differs from
            // format.s, so repeated samples with the same offset do not resend it.
            if (offsetUs != format.s) {
                val builder = format.a()
                builder.r = offsetUs
                val updated = io.bidmachine.media3.common.n(builder)
                b = updated
                sinkTrack().e(updated)
            }
            // The sample size is the full remaining size from data.a(), and the same size is
            // passed to the commit call that follows.
            val size = data.a()
            sinkTrack().c(size, data)
            sinkTrack().b(timestampUs, 1, size, 0, null)
        }
    }

    private fun sinkTrack(): h0 = d_3 as h0

    /**
     * Registers the animation under the view's id, replacing any earlier one, then optionally
     * prepares the view on the b.value dispatcher before calling animation.b. d_3 must be a
     * ConcurrentHashMap here.
     */
    suspend fun d(
        view: View,
        animation: io.bidmachine.rendering.internal.animation.a,
        params: io.bidmachine.rendering.model.f,
        prepareView: Boolean
    ) {
        (d_3 as ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.a>)[view.id] = animation

        if (prepareView) {
            withContext(
                (c_3 as io.bidmachine.rendering.internal.f).b.value,
                io.bidmachine.rendering.internal.animation.l(view, null) as (suspend CoroutineScope.() -> Any?)
            )
        }
        animation.b(view, params)
    }

    /**
     * Stores the adjuster, opens a track of type 5 on the output with a fresh id and sends it the
     * stored format; c relies on both fields set here.
     */
    override fun e(
        adjuster: io.bidmachine.media3.common.util.t,
        output: io.bidmachine.media3.extractor.q,
        idGenerator: f0
    ) {
        c_3 = adjuster
        idGenerator.a()
        idGenerator.b()
        val track = output.track(idGenerator.d, 5)
        d_3 = track
        track.e(b as io.bidmachine.media3.common.n)
    }

    /**
     * Handles the result of an open attempt: on success it fires the tracking URL from the Uri and
     * reports true; on failure it tries the fallbackUrl parameter, or reports false if that is
     * missing, empty or cannot be parsed.
     */
    override fun execute(result: Any?) {
        val accepted = result as Boolean
        val uri = b as Uri
        val callback = c_3 as io.bidmachine.util.d
        if (accepted) {
            val queryParameter = uri.getQueryParameter("primaryTrackingUrl")
            val trackingUrl = io.bidmachine.util.h.c(queryParameter)
            if (trackingUrl != null && trackingUrl.length > 0) {
                // The tracking request is sent without waiting for it, and success is reported
                // whether or not it succeeds.
                val request = io.bidmachine.media3.exoplayer.audio.n(trackingUrl, 15)
                val holder = io.bidmachine.rendering.a.b
                val userAgent = if (holder != null) UserAgentManager.getUserAgent(holder.b) else null
                // The User-Agent header is added only when a holder exists and its agent string is
                // non-empty.
                if (!TextUtils.isEmpty(userAgent)) {
                    (request.c_3 as HashMap<String, String?>)["User-Agent"] = userAgent
                }
                request.u()
            }
            io.bidmachine.rendering.utils.d.f(true, callback)
        } else {
            val fallbackUrl = uri.getQueryParameter("fallbackUrl")
            if (fallbackUrl != null && fallbackUrl.length != 0) {
                val fallbackUri = io.bidmachine.util.h.b(fallbackUrl)
                if (fallbackUri == null) {
                    io.bidmachine.rendering.utils.d.f(false, callback)
                } else {
                    // The fallback open gets its own callback wrapping the original Uri and
                    // callback, and d_3 must hold a Context.
                    val fallbackCallback = com.unity3d.scar.adapter.common.signals.b(23, uri, callback)
                    io.bidmachine.rendering.utils.e.a(d_3 as Context, fallbackUri, fallbackCallback)
                }
            } else {
                io.bidmachine.rendering.utils.d.f(false, callback)
            }
        }
    }

    /**
     * Runs the second stage of a view's registered animation (animation.c). With no animation for
     * the view id, both actions run at once in order, so callers still see them finish.
     */
    suspend fun f(
        view: View,
        params: io.bidmachine.rendering.model.f,
        flag: Boolean,
        prepareView: Boolean,
        firstAction: Runnable?,
        secondAction: Runnable?
    ) {
        val animation = (d_3 as ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.a>)[view.id]
        if (animation == null) {
            firstAction?.run()
            secondAction?.run()
        } else {
            if (prepareView) {
                withContext(
                    (c_3 as io.bidmachine.rendering.internal.f).b.value,
                    io.bidmachine.rendering.internal.animation.l(view, null) as (suspend CoroutineScope.() -> Any?)
                )
            }
            animation.c(view, params, firstAction, secondAction, flag)
        }
    }

    /**
     * Returns the cues active at timeUs. Cue i is active when times[2i] <= timeUs < times[2i+1];
     * for times [0, 1000, 500, 2000], timeUs 500 matches both cues and timeUs 1000 matches only
     * the second.
     */
    override fun getCues(timeUs: Long): List<io.bidmachine.media3.common.text.b> {
        val list = ArrayList<io.bidmachine.media3.common.text.b>()
        val unpositioned = ArrayList<io.bidmachine.media3.extractor.text.webvtt.c>()
        var i = 0
        while (i < (b as List<*>).size) {
            val j = i * 2
            val times = c_3 as LongArray
            if (times[j] <= timeUs && timeUs < times[j + 1]) {
                val cueInfo = (b as List<*>)[i] as io.bidmachine.media3.extractor.text.webvtt.c
                val cue = cueInfo.a
                // A cue whose e equals -Float.MAX_VALUE is held back and added at the end with a
                // computed value.
                if (cue.e == -Float.MAX_VALUE) {
                    unpositioned.add(cueInfo)
                } else {
                    list.add(cue)
                }
            }
            i++
        }
        // Cues with no line set get consecutive negative line numbers in sorted order.
        Collections.sort(unpositioned, io.bidmachine.media3.exoplayer.trackselection.d(11))
        for (index in 0 until unpositioned.size) {
            list.add(
                unpositioned[index].a.a().apply {
                    // The first sorted cue gets -1, the next -2 and so on, so their order follows
                    // the comparator.
                    e = (-1 - index).toFloat()
                    f = 1
                }.a()
            )
        }
        return list
    }

    /**
     * Returns the event time at index from d_3 after passing both bounds checks to
     * io.bidmachine.media3.common.util.a.b.
     */
    override fun getEventTime(index: Int): Long {
        io.bidmachine.media3.common.util.a.b(index >= 0)
        val times = d_3 as LongArray
        io.bidmachine.media3.common.util.a.b(index < times.size)
        return times[index]
    }

    override fun getEventTimeCount(): Int = (d_3 as LongArray).size

    /**
     * A result equal to or beyond the array length becomes -1, so callers get -1 when no later
     * event index exists.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = d_3 as LongArray
        val index = io.bidmachine.media3.common.util.u.a(times, timeUs, false)
        return if (index >= times.size) -1 else index
    }

    /**
     * Runs the repository error block with the given error on the dispatcher returned by c().
     */
    suspend fun h(
        repository: io.bidmachine.rendering.internal.repository.a,
        error: io.bidmachine.rendering.model.x?
    ) {
        withContext(
            (c_3 as io.bidmachine.rendering.internal.f).c(),
            io.bidmachine.rendering.internal.repository.g(repository, error, null) as (suspend CoroutineScope.() -> Any?)
        )
    }

    /**
     * Runs the repository data block with the given data on the dispatcher returned by c().
     */
    suspend fun i(repository: io.bidmachine.rendering.internal.repository.a, data: Any?) {
        withContext(
            (c_3 as io.bidmachine.rendering.internal.f).c(),
            io.bidmachine.rendering.internal.repository.h(repository, data, null) as (suspend CoroutineScope.() -> Any?)
        )
    }

    /**
     * Launches the animation block on the scope in b and returns without waiting, so the listener
     * hears of the result later.
     */
    fun k(
        adPhase: n,
        params: io.bidmachine.rendering.model.f,
        listener: io.bidmachine.rendering.internal.j?
    ) {
        val dispatcher = (c_3 as io.bidmachine.rendering.internal.f).c()
        val block = io.bidmachine.rendering.internal.animation.j(this, adPhase, params, listener, null)
        (b as io.bidmachine.rendering.internal.state.b).launch(
            dispatcher,
            block = block as (suspend CoroutineScope.() -> Unit)
        )
    }

    /**
     * Builds a request with empty headers and params, whose listener reports to the repository
     * through the stored scope and dispatchers, and sends it on the shared executor.
     */
    fun l(
        url: String,
        callback: io.bidmachine.rendering.utils.a,
        repository: io.bidmachine.rendering.internal.repository.a,
        error: io.bidmachine.rendering.model.x?
    ) {
        val headers = HashMap<String, String>()
        val params = HashMap<String, String>()
        val listener = b0(
            repository,
            error,
            b as io.bidmachine.rendering.internal.state.b,
            c_3 as io.bidmachine.rendering.internal.f
        )
        val request = io.bidmachine.rendering.utils.c(url, headers, params, callback, listener)
        val executor = io.bidmachine.rendering.utils.c.h_3
        val previousExecutor = request.f
        val previousTask = request.g
        // A task still attached to an earlier executor is passed to that executor's s before the
        // request is moved to the shared one.
        if (previousExecutor != null && previousTask != null) {
            previousExecutor.s(previousTask)
        }
        request.g = null
        request.f = executor
        val task = io.bidmachine.rendering.internal.controller.e(request)
        request.g = task
        // If submitting throws, the failure message, or "Unknown error" when it has none, is sent
        // through the request's error listener on its own scope and dispatcher, and nothing is
        // sent when there is no listener.
        try {
            executor.D(task)
        } catch (e: Throwable) {
            val failure = io.bidmachine.rendering.model.x(e.message ?: "Unknown error")
            val errorListener = request.e
            if (errorListener != null) {
                val dispatcher = (errorListener.e as io.bidmachine.rendering.internal.f).c()
                val block = io.bidmachine.rendering.internal.repository.c(errorListener, failure, null)
                (errorListener.d_3 as io.bidmachine.rendering.internal.state.b).launch(
                    dispatcher,
                    block = block as (suspend CoroutineScope.() -> Unit)
                )
            }
        }
    }

    /**
     * Like f, but with a registered animation it calls animation.b before animation.c, in that
     * order.
     */
    suspend fun m(
        view: View,
        params: io.bidmachine.rendering.model.f,
        flag: Boolean,
        prepareView: Boolean,
        firstAction: Runnable?,
        secondAction: Runnable?
    ) {
        val animation = (d_3 as ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.a>)[view.id]
        if (animation == null) {
            firstAction?.run()
            secondAction?.run()
        } else {
            if (prepareView) {
                withContext(
                    (c_3 as io.bidmachine.rendering.internal.f).b.value,
                    io.bidmachine.rendering.internal.animation.l(view, null) as (suspend CoroutineScope.() -> Any?)
                )
            }
            animation.b(view, params)
            animation.c(view, params, firstAction, secondAction, flag)
        }
    }

    /**
     * Opens one track of type 3 per format in b and stores it at the same index in c_3, in format
     * order.
     */
    fun n(output: io.bidmachine.media3.extractor.q, idGenerator: f0) {
        val outputs = c_3 as Array<h0?>
        for (index in outputs.indices) {
            idGenerator.a()
            idGenerator.b()
            val track = output.track(idGenerator.d, 3)
            val format = (b as List<*>)[index] as io.bidmachine.media3.common.n
            val mimeType: String? = format.n_3
            // A format whose type is neither application/cea-608 nor application/cea-708 fails the
            // check, and its message names the type.
            io.bidmachine.media3.common.util.a.c(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType"
            )
            var id: String? = format.a_4
            // A format without its own id takes the id just made by idGenerator.
            if (id == null) {
                idGenerator.b()
                id = idGenerator.e
            }
            val builder = io.bidmachine.media3.common.m()
            builder.a = id
            builder.l = d0.p("video/mp2t")
            builder.m = d0.p(mimeType)
            builder.e = format.e_3
            builder.d = format.d
            builder.H = format.I
            builder.p = format.q
            com.mbridge.msdk.video.bt.component.e.o(builder, track)
            outputs[index] = track
        }
    }

    /**
     * Returns the input's e field, or -1 before r has created an input.
     */
    fun o(): Long {
        val input = d_3 as io.bidmachine.media3.extractor.l?
        return if (input != null) input.e else -1L
    }

    /**
     * Makes sure a line is buffered in d_3 and returns false only when the reader is exhausted.
     * Queued lines come first; read lines are trimmed of characters up to a space and empty ones
     * are skipped, so lines "  " then " abc " give "abc".
     */
    @Throws(IOException::class)
    fun p(): Boolean {
        if ((d_3 as String?) != null) {
            return true
        }
        val extraLines = c_3 as ArrayDeque<String>
        if (!extraLines.isEmpty()) {
            // Queued lines are returned as stored, without trimming or skipping empty ones.
            d_3 = extraLines.poll()!!
            return true
        }
        var line: String?
        do {
            line = (b as BufferedReader).readLine()
            d_3 = line
            if (line == null) {
                return false
            }
            line = line.trim { it <= ' ' }
            d_3 = line
        } while (line!!.isEmpty())
        return true
    }

    /**
     * Wraps the data in a new extractor input at position and connects an extractor to output. An
     * extractor chosen on an earlier call is kept, and sniffing only runs when there is none yet.
     */
    fun r(
        dataReader: io.bidmachine.media3.datasource.f,
        uri: Uri?,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        length: Long,
        output: o0
    ) {
        val input = io.bidmachine.media3.extractor.l(dataReader, position, length)
        d_3 = input

        if ((c_3 as io.bidmachine.media3.extractor.o?) != null) {
            return
        }
        val extractors = (b as io.bidmachine.media3.extractor.r).createExtractors(uri, responseHeaders)
        val sniffFailures: ImmutableList.Builder<Any> = ImmutableList.builderWithExpectedSize(extractors.size)

        // With exactly one extractor it is used without sniffing; otherwise each one is tried in
        // order until one accepts the input.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.b(input)) {
                        c_3 = extractor
                        break
                    }
                    // Failure details are gathered only from extractors that answered no, not from
                    // those that ended with EOFException.
                    sniffFailures.addAll(extractor.getSniffFailureDetails())
                } catch (e: EOFException) {
                    // The stream ended while sniffing; move on to the next extractor.
                } finally {
                    // After each attempt, either an extractor is chosen or the input is still at
                    // position, and input.g is set back to 0 so the next extractor starts the same
                    // way.
                    io.bidmachine.media3.common.util.a.h(
                        (c_3 as io.bidmachine.media3.extractor.o?) != null || input.e == position
                    )
                    input.g = 0
                }
            }
            if ((c_3 as io.bidmachine.media3.extractor.o?) == null) {
                // The message lists every extractor after the
                // io.bidmachine.media3.exoplayer.analytics.c(25) transform, joined with commas.
                val message = "None of the available extractors (" +
                    Joiner.on(", ").join(
                        Lists.transform(
                            ImmutableList.copyOf(extractors),
                            io.bidmachine.media3.exoplayer.analytics.c(25)
                        )
                    ) + ") could read the stream."
                checkNotNull(uri)
                val failures: ImmutableList<Any> = sniffFailures.build()
                val exception = UnrecognizedInputFormatException(message, null, false, 1)
                ImmutableList.copyOf(failures)
                throw exception
            }
        } else {
            c_3 = extractors[0]
        }

        (c_3 as io.bidmachine.media3.extractor.o).c(output)
    }

    /**
     * Returns the buffered line and clears it, so the next p reads a new one; throws
     * NoSuchElementException when no line is left.
     */
    @Throws(IOException::class)
    fun s(): String? {
        if (!p()) {
            throw NoSuchElementException()
        }
        val line = d_3 as String?
        d_3 = null
        return line
    }

    /**
     * The controller is only touched for a codec that was in the set, so a second call with the
     * same codec does nothing.
     */
    fun t(codec: MediaCodec) {
        if ((b as HashSet<MediaCodec>).remove(codec)) {
            val controller = d_3 as LoudnessCodecController?
            controller?.removeMediaCodec(codec)
        }
    }

    /**
     * Sends a request with the stored URL, headers and params and no callback or listener, in the
     * same way as l; a submit failure is reported only if the request has an error listener.
     */
    fun u() {
        val headers = c_3 as HashMap<String, String>
        val params = d_3 as HashMap<String, String>
        val url = b as String
        val request = io.bidmachine.rendering.utils.c(url, headers, params, null, null)
        val executor = io.bidmachine.rendering.utils.c.h_3
        val previousExecutor = request.f
        val previousTask = request.g
        if (previousExecutor != null && previousTask != null) {
            previousExecutor.s(previousTask)
        }
        request.g = null
        request.f = executor
        val task = io.bidmachine.rendering.internal.controller.e(request)
        request.g = task
        try {
            executor.D(task)
        } catch (e: Throwable) {
            val failure = io.bidmachine.rendering.model.x(e.message ?: "Unknown error")
            val errorListener = request.e
            if (errorListener != null) {
                val dispatcher = (errorListener.e as io.bidmachine.rendering.internal.f).c()
                val block = io.bidmachine.rendering.internal.repository.c(errorListener, failure, null)
                (errorListener.d_3 as io.bidmachine.rendering.internal.state.b).launch(
                    dispatcher,
                    block = block as (suspend CoroutineScope.() -> Unit)
                )
            }
        }
    }
}
