/*
 * Defines an abstract kotlinx.serialization encoder in which every primitive, string and enum
 * write funnels into one overridable method a0, and every element write first calls the hook Y
 * with the parent descriptor and the element index. Structures, collections and inline values
 * reuse the same instance, so a subclass sees a flat stream of Y and a0 calls with no begin or end
 * boundaries. The companion object holds static helpers that share no state with the encoder or
 * with each other: per-network timeouts, suspending network wrappers that turn exceptions into
 * false, text truncation, web-view and consent-form cleanup, nullable parcel markers, charset
 * encoding and decoding over packets, unsigned decimal parsing, progression bounds, hashing and
 * read-only collection snapshots. The only call order the helpers need is that R reads back what S
 * wrote.
 */
package com.google.common.util.concurrent

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Patterns
import android.view.Display
import android.webkit.WebView
import android.widget.ImageView
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.form.ConsentActivity
import com.google.common.base.Preconditions
import com.moloco.sdk.internal.MolocoLogger
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
public abstract class r : Encoder, CompositeEncoder {
    /**
     * Every null value ends here. Unless a subclass overrides this method, serializing a null
     * nullable property fails, because the nullable paths below pass null on to encodeNull.
     */
    public override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    public abstract fun j0(string: String): Any?

    public override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = true

    /**
     * Y is told about the element before the inline encoder is obtained. Since encodeInline
     * returns this, the inline value's own write reaches a0 right after the hook.
     */
    public override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        Y(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    /**
     * Hook called with the parent descriptor and the element index before every element write in
     * this class. The default does nothing, so without an override the element positions are never
     * seen.
     */
    public open fun Y(descriptor: SerialDescriptor, index: Int) {}

    /**
     * Returns this instead of a nested encoder. Fields of nested classes are therefore written
     * through the same Y and a0 calls as top-level ones, and endStructure has nothing to close.
     */
    public override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    public override fun encodeChar(value: Char) = a0(value)

    public override fun encodeByte(value: Byte) = a0(value)

    public override fun encodeShort(value: Short) = a0(value)

    public override fun encodeInt(value: Int) = a0(value)

    public override fun encodeLong(value: Long) = a0(value)

    public override fun encodeFloat(value: Float) = a0(value)

    public override fun encodeDouble(value: Double) = a0(value)

    public override fun encodeBoolean(value: Boolean) = a0(value)

    public override fun encodeString(value: String) = a0(value)

    /**
     * Enums reach a0 as the Int element index rather than a name, so a subclass cannot tell them
     * apart from encodeInt. An enum at index 2 arrives as a0(2).
     */
    public override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = a0(index)

    /**
     * Single sink for all primitive writes. The base version always throws, so a subclass must
     * override it before any Int, String or enum can be written.
     */
    public open fun a0(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    public override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        Y(descriptor, index)
        encodeByte(value)
    }

    public override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        Y(descriptor, index)
        encodeFloat(value)
    }

    public override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        Y(descriptor, index)
        encodeLong(value)
    }

    public override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        Y(descriptor, index)
        encodeBoolean(value)
    }

    public override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        Y(descriptor, index)
        encodeInt(value)
    }

    public override fun <T : Any> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) {
        Y(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    public override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        Y(descriptor, index)
        encodeChar(value)
    }

    public override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        Y(descriptor, index)
        encodeDouble(value)
    }

    public override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        Y(descriptor, index)
        encodeShort(value)
    }

    public override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        Y(descriptor, index)
        encodeString(value)
    }

    /**
     * Returning this keeps inline value classes unwrapped: their underlying value is written
     * through the same a0 sink.
     */
    public override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    public override fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) {
        Y(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * The collection size is ignored and no element count is written. Each element still arrives
     * through the element methods, so Y receives the collection descriptor and the element's
     * index.
     */
    public override fun beginCollection(
        descriptor: SerialDescriptor,
        collectionSize: Int
    ): CompositeEncoder {
        return beginStructure(descriptor)
    }

    public override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Lets the serializer drive this encoder directly. The serializer's own calls come back into
     * the methods above.
     */
    public open override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    public companion object {
        @JvmField
        public var a: String = ""

        @JvmStatic
        public fun G(network: String?): Long {
            // The three listed names pass 8 seconds to s.K. Any other name, including null, passes
            // 60 seconds.
            return when (network) {
                "MAX", "AdMob", "LevelPlay" -> s.K(8, DurationUnit.SECONDS)
                else -> s.K(60, DurationUnit.SECONDS)
            }
        }

        // Runs on the IO dispatcher; any exception is reported as false.
        @JvmStatic
        suspend fun H(client: io.ktor.client.f, url: String): Boolean {
            return try {
                withContext(Dispatchers.IO) {
                    checkReachability(client, url)
                }
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        suspend fun I(
            client: io.ktor.client.f,
            url: String,
            requestObject: ByteArray,
            headers: io.ktor.http.f,
            id: String
        ): Boolean {
            // Same pattern as H: the request runs on the IO dispatcher, and any Exception from
            // sendRequest yields false instead of propagating.
            return try {
                withContext(Dispatchers.IO) {
                    sendRequest(client, url, id, requestObject, headers)
                }
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun J(limit: Int, content: String): String {
            // Content no longer than limit comes back unchanged, with no ellipsis. With limit 11,
            // "hello world" is returned as is.
            if (content.length <= limit) {
                return content
            }

            // content[limit] below is always in range here, because the length exceeds limit. With
            // limit 7, "hello world" is first cut to "hello w". content[7] is 'o', so the cut is
            // pulled back to the last space, giving "hello…". A negative limit makes substring
            // throw.
            var truncatedContent = content.substring(0, limit)
            // Only when a word would be cut and the last space lies past index 0 is the text
            // shortened further. The ellipsis is always appended, so the result can be one character
            // longer than limit. With limit 5, "hello world" gives "hello…".
            if (content[limit] != ' ' && truncatedContent.lastIndexOf(" ") > 0) {
                truncatedContent = truncatedContent.substring(0, truncatedContent.lastIndexOf(" "))
            }
            truncatedContent += "…"

            return truncatedContent
        }

        @JvmStatic
        fun K(
            context: Context,
            params: UnifiedAdParams,
            mraidData: com.appodeal.ads.adapters.iab.mraid.unified.a?,
            callback: UnifiedAdCallback,
            factory: com.appodeal.ads.adapters.iab.mraid.unified.j
        ) {
            // A missing data object fails the load at once with IncorrectAdunit and never reaches
            // the factory.
            if (mraidData == null) {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit)
                return
            }
            // When s.i accepts mraidData.e, factory.c handles the load. Otherwise mraidData.f must
            // contain at least one non-whitespace character before factory.a receives it, and a
            // blank value fails with IncorrectAdunit.
            if (s.i(mraidData.e)) {
                factory.c(context, params, mraidData, callback)
            } else {
                val adm = mraidData.f
                if (!TextUtils.isEmpty(adm) && TextUtils.getTrimmedLength(adm) > 0) {
                    factory.a(context, params, mraidData, callback, mraidData.f)
                } else {
                    callback.onAdLoadFailed(LoadingError.IncorrectAdunit)
                }
            }
        }

        @JvmStatic
        fun L(view: WebView, data: String) {
            // Loads the string as UTF-8 HTML with a fixed https base URL, so relative URLs in the
            // page resolve against that origin. The history URL is null.
            view.loadDataWithBaseURL(
                "https://appassets.androidplatform.net",
                data,
                "text/html",
                "utf-8",
                null
            )
        }

        @JvmStatic
        fun M(consentManagerError: ConsentManagerError?) {
            // The activity is read from c before c is cleared. Clearing first would leave nothing
            // to finish.
            val activityRef = ConsentActivity.c
            (activityRef?.get() as Activity?)?.finishAndRemoveTask()
            // Both references are cleared and dropped. The listener in d is then given the
            // possibly null error before it is dropped, and e is reset to false last.
            ConsentActivity.c?.clear()
            ConsentActivity.c = null
            ConsentActivity.b?.clear()
            ConsentActivity.b = null
            ConsentActivity.d?.onConsentFormDismissed(consentManagerError)
            ConsentActivity.d = null
            ConsentActivity.e.set(false)
        }

        @JvmStatic
        fun N(webView: io.bidmachine.iab.mraid.w?) {
            // The safe call makes this a no-op for a null web view.
            webView?.b("nativeStorage.fireErrorEvent('internal error');")
        }

        @JvmStatic
        fun O(webView: io.bidmachine.iab.mraid.w?, event: String, aName: String, jsonString: String) {
            // Both arguments are placed between double quotes as given, forming the script call
            // nativeStorage.<event>("aName", "jsonString").
            webView?.b("nativeStorage.$event(\"$aName\", \"$jsonString\");")
        }

        @JvmStatic
        fun P(webView: io.bidmachine.iab.mraid.w?, vararg params: String?): Boolean {
            // Returns true when the caller must stop, and by then N has already fired the error
            // event. For example, a usable view with params ("key", "") fails on the second
            // parameter. False means the view checks passed and every parameter is non-empty.
            if (webView == null || webView.g || webView.context == null) {
                N(webView)
                return true
            }
            for (aParam in params) {
                if (TextUtils.isEmpty(aParam)) {
                    N(webView)
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun Q(url: String): Boolean {
            // The whole string must match the platform's WEB_URL pattern. An invalid URL is logged
            // together with its text, and false is returned.
            val isValid = Patterns.WEB_URL.matcher(url).matches()
            if (!isValid) {
                MolocoLogger.error("HttpRequestClient", "URL is invalid. $url")
            }
            return isValid
        }

        @JvmStatic
        fun R(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Reads the presence marker written by S, where a nonzero int means a parcelable
            // follows. Reads must mirror the order of S's writes in the parcel.
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }

        @JvmStatic
        fun S(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
            // Writes 1 followed by the object's data, or just 0 for null. This lets R rebuild null
            // without calling the creator.
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        public fun T(network: String?): Long {
            // Same split as G, but the three listed names pass 26 seconds and all others pass 60.
            return when (network) {
                "MAX", "AdMob", "LevelPlay" -> s.K(26, DurationUnit.SECONDS)
                else -> s.K(60, DurationUnit.SECONDS)
            }
        }

        @JvmStatic
        public fun U(toIndex: Int, size: Int) {
            // toIndex may equal size, since it is an exclusive end. With size 4, toIndex 4 passes
            // and toIndex 5 throws.
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        // Decodes at most maxCharacters characters from the packet, releasing consumed chunks.
        @JvmStatic
        public fun V(
            decoder: CharsetDecoder,
            input: io.ktor.utils.io.core.d,
            maxCharacters: Int
        ): String {
            // The builder's initial capacity is capped at maxCharacters, so a small limit does not
            // preallocate for the whole input.
            val capacity = minOf(maxCharacters.toLong(), input.f - input.e + input.g).toInt()
            val builder = StringBuilder(capacity)
            // All decoding output goes through this one 8192-char buffer, which is reused for
            // every chunk and for the final flush.
            val buffer = CharBuffer.allocate(8192)
            var copied = 0
            val first = io.ktor.utils.io.core.internal.c.d(input, 1)
            if (first != null) {
                var head = first!!
                var size = 1
                var nextSize = 1
                var release = true
                try {
                    while (true) {
                        var remaining = head.c - head.b
                        // Decoding happens only once head.c - head.b reaches size. size starts at
                        // 1 and grows below when the decoder stalls.
                        if (remaining >= size) {
                            val charsLeft = maxCharacters - copied
                            // Once maxCharacters characters are copied, size 0 makes the loop exit
                            // after the next head is settled, so no further bytes are decoded.
                            if (charsLeft == 0) {
                                size = 0
                            } else {
                                val source = _COROUTINE.b.b0(head.a, head.b, remaining)
                                buffer.clear()
                                // Limiting the buffer to charsLeft keeps the total output at most
                                // maxCharacters. With 100 characters left, only 100 can be written
                                // this round.
                                if (charsLeft < 8192) {
                                    buffer.limit(charsLeft)
                                }
                                // endOfInput is false here because more bytes may arrive from
                                // later chunks.
                                val result = decoder.decode(source, buffer, false)
                                buffer.flip()
                                copied += buffer.remaining()
                                builder.append(buffer)
                                // A malformed or unmappable result is passed to
                                // io.ktor.utils.io.charsets.a.d. Characters decoded before that
                                // point have already been appended.
                                if (result.isMalformed || result.isUnmappable) {
                                    io.ktor.utils.io.charsets.a.d(result)
                                }
                                // An underflow with bytes still in source means those bytes could
                                // not be decoded alone, so the next pass requires one more than
                                // before. Any other outcome resets the requirement to 1.
                                nextSize = if (result.isUnderflow && source.hasRemaining()) nextSize + 1 else 1
                                // The decoder may move the source's position but not its limit.
                                // Only the new position is written back to head, through head.c.
                                if (source.limit() != remaining) {
                                    throw IllegalStateException("Buffer's limit change is not allowed")
                                }
                                head.c(source.position())
                                size = nextSize
                            }
                            remaining = head.c - head.b
                        }
                        // release is cleared while head is handed to the next-chunk calls and set
                        // again once a new head is taken. As a result, the finally block calls c.a
                        // only on a head that was not already handed off.
                        release = false
                        val next = when {
                            // An emptied head goes to c.e. A head that still has size units and
                            // whose head.f - head.e is at least 8 is reused. Otherwise head goes
                            // to c.a, and c.d is asked for size.
                            remaining == 0 -> io.ktor.utils.io.core.internal.c.e(input, head)
                            remaining >= size && head.f - head.e >= 8 -> head
                            else -> {
                                io.ktor.utils.io.core.internal.c.a(input, head)
                                io.ktor.utils.io.core.internal.c.d(input, size)
                            }
                        }
                        if (next == null) break
                        head = next
                        release = true
                        if (size <= 0) break
                    }
                } finally {
                    if (release) {
                        io.ktor.utils.io.core.internal.c.a(input, head)
                    }
                }
            }
            // Flushes the decoder with endOfInput true, repeating while the buffer overflowed, so
            // characters still held inside the decoder are emitted. This phase stops at
            // maxCharacters just like the main loop.
            do {
                buffer.clear()
                val charsLeft = maxCharacters - copied
                if (charsLeft == 0) break
                if (charsLeft < 8192) {
                    buffer.limit(charsLeft)
                }
                val result = decoder.decode(io.ktor.utils.io.charsets.a.b, buffer, true)
                buffer.flip()
                copied += buffer.remaining()
                builder.append(buffer)
                if (result.isUnmappable || result.isMalformed) {
                    io.ktor.utils.io.charsets.a.d(result)
                }
            } while (result.isOverflow)
            return builder.toString()
        }

        @JvmStatic
        public fun W(context: Context): Boolean {
            // Display 0 is the platform's default display. A missing service or display gives
            // false.
            val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
            val display = dm?.getDisplay(0)
            // Only an HDR display whose supported types include HDR_TYPE_DOLBY_VISION returns
            // true. HDR displays without that type return false.
            if (display != null && display.isHdr) {
                val hdrTypes = display.hdrCapabilities.supportedHdrTypes
                for (type in hdrTypes) {
                    if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) return true
                }
                return false
            } else {
                return false
            }
        }

        @JvmStatic
        public fun X(
            encoder: CharsetEncoder,
            input: String,
            fromIndex: Int,
            toIndex: Int
        ): io.ktor.utils.io.core.d {
            // If encoding fails, the packet under construction is closed before the Throwable is
            // rethrown. Callers get either the packet from packet.o() or the original exception.
            val packet = io.ktor.utils.io.core.c()

            try {
                Z(encoder, packet, input, fromIndex, toIndex)

                return packet.o()
            } catch (t: Throwable) {
                packet.close()
                throw t
            }
        }

        // Encodes input[fromIndex, toIndex) into the packet, then flushes the encoder.
        @JvmStatic
        public fun Z(
            encoder: CharsetEncoder,
            destination: io.ktor.utils.io.core.c,
            input: String,
            fromIndex: Int,
            toIndex: Int
        ) {
            // An empty or reversed range writes nothing and skips the flush phase as well.
            if (fromIndex >= toIndex) return

            var start = fromIndex
            var last = io.ktor.utils.io.core.internal.c.f(destination, 1, null)
            try {
                while (true) {
                    val rc = io.ktor.utils.io.charsets.a.b(encoder, input, start, toIndex, last)
                    // rc is how far start advances, and a negative value fails the check.
                    if (rc < 0) {
                        throw IllegalStateException("Check failed.")
                    }
                    start += rc
                    // The loop is done once start reaches toIndex. A pass with no progress (rc 0)
                    // passes 8 to c.f before retrying, and any progress passes 1.
                    val nextSize = when {
                        start >= toIndex -> 0
                        rc == 0 -> 8
                        else -> 1
                    }
                    if (nextSize <= 0) break
                    last = io.ktor.utils.io.core.internal.c.f(destination, nextSize, last)
                }
            } finally {
                // destination.m() runs after the encode phase even when it throws, and again after
                // the flush phase.
                destination.m()
            }

            var tail = io.ktor.utils.io.core.internal.c.f(destination, 1, null)
            var size = 1
            try {
                while (true) {
                    // Flush phase: each pass takes a tail from c.f, until a.a returns true and the
                    // method returns.
                    if (io.ktor.utils.io.charsets.a.a(encoder, tail)) {
                        size = 0
                    } else {
                        size++
                    }
                    if (size <= 0) return
                    tail = io.ktor.utils.io.core.internal.c.f(destination, 1, tail)
                }
            } finally {
                destination.m()
            }
        }

        @JvmStatic
        public fun b0(context: Context, imageView: ImageView?, image: Uri?, drawable: Drawable?) {
            // A given drawable wins and is set directly. If imageView is null at that point,
            // nothing happens and nothing is logged.
            if (drawable != null) {
                imageView?.setImageDrawable(drawable)
            } else {
                val onImageLoadListener = io.bidmachine.ads.networks.gam.versions.v23_0_0.c(11)
                // Without a drawable, loading needs a URI with a non-empty path and a non-null
                // view. Each missing piece is logged instead of thrown.
                if (image != null && !TextUtils.isEmpty(image.path)) {
                    if (imageView == null) {
                        io.bidmachine.core.a.d("Target ImageView is null")
                    } else {
                        val handler = com.android.volley.e.a()
                        handler.execute(com.appodeal.ads.i(context, image, imageView, onImageLoadListener))
                    }
                } else {
                    io.bidmachine.core.a.d("ImagePath is invalid")
                }
            }
        }

        @JvmStatic
        public fun <T> c0(a: T?, b: T?): T {
            // Returns a if non-null, else b. c0(null, "x") gives "x", and a NullPointerException
            // is thrown when both are null.
            return a ?: b ?: throw NullPointerException("Both parameters are null")
        }

        /**
         * Calls action once per name, in the order list.f() yields them, passing all values for
         * that name together.
         */
        @JvmStatic
        public fun d0(list: io.ktor.util.l, action: (String, List<String>) -> Unit) {
            for ((name, values) in list.f()) {
                action(name, values)
            }
        }

        // Random version-4 UUID rendered as 32 hex digits without dashes.
        @JvmStatic
        public fun e0(): String {
            val random = io.sentry.util.q.a()
            val bytes = ByteArray(16)
            random.b(bytes)
            // Sets the high nibble of byte 6 to 4 and the top two bits of byte 8 to binary 10,
            // which is the version-4, variant-10 UUID layout.
            bytes[6] = ((bytes[6].toInt() and 0x0F) or 0x40).toByte()
            bytes[8] = ((bytes[8].toInt() and 0x3F) or 0x80).toByte()
            var mostSignificantBits: Long = 0
            // Bytes are folded big-endian, with byte 0 most significant. Masking with 0xFF stops a
            // negative byte such as -1 from sign-extending and setting every higher bit.
            for (i in 0 until 8) {
                mostSignificantBits = mostSignificantBits shl 8
                mostSignificantBits = mostSignificantBits or (bytes[i].toLong() and 0x0FF)
            }
            var leastSignificantBits: Long = 0
            for (i in 8 until 16) {
                leastSignificantBits = leastSignificantBits shl 8
                leastSignificantBits = leastSignificantBits or (bytes[i].toLong() and 0x0FF)
            }
            val uuid = UUID(mostSignificantBits, leastSignificantBits)
            val high = uuid.mostSignificantBits

            val low = uuid.leastSignificantBits
            val chars = CharArray(32)
            io.sentry.util.u.a(chars, high)
            val digits = io.sentry.util.u.a
            // The low word fills chars 16 to 31, most significant nibble first, and each nibble
            // indexes the digits table. The first mask selects the top four bits.
            chars[16] = digits[(low and -0x1000000000000000L ushr 60).toInt()]
            chars[17] = digits[(low and 0x0F00000000000000L ushr 56).toInt()]
            chars[18] = digits[(low and 0x00F0000000000000L ushr 52).toInt()]
            chars[19] = digits[(low and 0x000F000000000000L ushr 48).toInt()]
            chars[20] = digits[(low and 0x0000F00000000000L ushr 44).toInt()]
            chars[21] = digits[(low and 0x00000F0000000000L ushr 40).toInt()]
            chars[22] = digits[(low and 0x000000F000000000L ushr 36).toInt()]
            chars[23] = digits[(low and 0x0000000F00000000L ushr 32).toInt()]
            chars[24] = digits[(low and 0x00000000F0000000L ushr 28).toInt()]
            chars[25] = digits[(low and 0x000000000F000000L ushr 24).toInt()]
            chars[26] = digits[(low and 0x0000000000F00000L ushr 20).toInt()]
            chars[27] = digits[(low and 0x00000000000F0000L ushr 16).toInt()]
            chars[28] = digits[(low and 0x000000000000F000L ushr 12).toInt()]
            chars[29] = digits[(low and 0x0000000000000F00L ushr 8).toInt()]
            chars[30] = digits[(low and 0x00000000000000F0L ushr 4).toInt()]
            chars[31] = digits[(low and 0x000000000000000FL).toInt()]
            return String(chars)
        }

        @JvmStatic
        public fun f0(start: Int, end: Int, step: Int): Int {
            // Returns the last value a progression from start toward end with this step actually
            // reaches. For start 0, end 10, step 3: 10 mod 3 is 1 and 0 mod 3 is 0, so last is 10
            // - 1 = 9.
            var last = end
            if (step > 0) {
                if (start < end) {
                    last -= (end.mod(step) - start.mod(step)).mod(step)
                }
            } else {
                // Reaching this point with a step that is not negative means the step is zero,
                // which is rejected.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // For negative steps the gap is added back instead. Start 10, end 0, step -3 gives
                // (1 - 0) mod 3 = 1, so last is 1, matching 10, 7, 4, 1. An empty range returns
                // end unchanged.
                if (start > end) {
                    last += (start.mod(-step) - end.mod(-step)).mod(-step)
                }
            }
            return last
        }

        @JvmStatic
        public fun g0(value: Long): Int {
            // Folds the high 32 bits into the low 32. For 0x100000001 both halves are 1, so the
            // result is 0.
            return (value xor (value ushr 32)).toInt()
        }

        /**
         * Calls block once, synchronously, with headers.headers.
         */
        @JvmStatic
        public fun h0(headers: io.ktor.http.s, block: (Any?) -> Unit): Unit = block(headers.headers)

        @JvmStatic
        public fun i0(vararg longs: Long): Long {
            // Guava's checkArgument throws IllegalArgumentException when no values are passed.
            Preconditions.checkArgument(longs.size > 0)

            // A linear scan that keeps the first maximum. For 3, 9, -2 it returns 9.
            var max = longs[0]
            for (i in 1 until longs.size) {
                val value = longs[i]
                if (value > max) max = value
            }
            return max
        }

        /**
         * Every size gives a read-only list. Two or more elements are copied first, so later
         * changes to the builder do not show through.
         */
        @JvmStatic
        public fun k0(builder: ArrayList<Any?>): List<Any?> = when (builder.size) {
            0 -> emptyList()
            1 -> java.util.Collections.singletonList(builder.first())
            else -> java.util.Collections.unmodifiableList(ArrayList(builder))
        }

        /**
         * Two or more entries are copied into a LinkedHashMap, which keeps the builder's iteration
         * order in the read-only result. One entry becomes a singleton map, and zero entries
         * become the empty map.
         */
        @JvmStatic
        public fun l0(builder: Map<Any?, Any?>): Map<Any?, Any?> = when (builder.size) {
            0 -> emptyMap()
            1 -> java.util.Collections.singletonMap(builder.entries.single().key, builder.entries.single().value)
            else -> java.util.Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(builder))
        }

        // Parses an optionally '+'-prefixed decimal number; null on bad input or overflow.
        @JvmStatic
        public fun m0(s: String): UInt? {
            _COROUTINE.a.j(10)

            val length = s.length
            // Empty input, a lone sign, or a leading character below '0' other than '+' gives
            // null. "-0" is therefore null.
            if (length == 0) return null

            var index: Int

            val firstChar = s[0]

            if (firstChar < '0') {
                index = 1
                if (length == 1) return null

                if (firstChar != '+') return null
            } else {
                index = 0
            }

            val limitForMaxRadix = 119304647u
            var limitBeforeMul = limitForMaxRadix
            var result: UInt = 0u

            while (index < length) {
                // Character.digit with radix 10 also accepts non-ASCII decimal digits, so those
                // parse like '0' to '9'. Any other character gives null.
                val digit = Character.digit(s[index].code, 10)
                if (digit < 0) return null
                // Overflow is caught in two stages. Crossing the first bound only switches
                // limitBeforeMul to UInt.MAX_VALUE / 10, which is 429496729, and crossing that one
                // too returns null.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) return null
                    limitBeforeMul = UInt.MAX_VALUE / 10u
                    if (result > limitBeforeMul) return null
                }

                val beforeAdding = result * 10u
                result = beforeAdding + digit.toUInt()
                // A sum that wraps below the product means the last digit overflowed. For
                // "4294967296", 429496729 times 10 is 4294967290, and adding 6 wraps, so the
                // result is null.
                if (result < beforeAdding) return null
                index++
            }

            return result
        }

        /**
         * Same algorithm as m0 but over ULong, where the second bound is ULong.MAX_VALUE / 10.
         * "18446744073709551616" wraps on its last digit and gives null.
         */
        @JvmStatic
        public fun n0(s: String): ULong? {
            _COROUTINE.a.j(10)
            val length = s.length
            if (length == 0) return null

            val firstChar = s[0]
            val start: Int

            if (firstChar < '0') {
                start = 1
                if (length == 1) return null

                if (firstChar != '+') return null
            } else {
                start = 0
            }

            val limitForMaxRadix = 512409557603043100uL
            var limitBeforeMul = limitForMaxRadix
            var index = start
            var result: ULong = 0u

            while (index < length) {
                val digit = Character.digit(s[index].code, 10)
                if (digit < 0) return null
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) return null
                    limitBeforeMul = ULong.MAX_VALUE / 10uL
                    if (result > limitBeforeMul) return null
                }

                val beforeAdding = result * 10uL
                result = beforeAdding + digit.toULong()
                if (result < beforeAdding) return null
                index++
            }

            return result
        }

        /**
         * Hands builder.a and the URL string to io.ktor.http.b0.b and returns nothing itself.
         */
        @JvmStatic
        public fun o0(builder: io.ktor.client.request.d, urlString: String): Unit = io.ktor.http.b0.b(builder.a, urlString)
    }
}
