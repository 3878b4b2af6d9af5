package io.bidmachine.media3.exoplayer.analytics

import com.google.common.base.Function

/**
 * A function whose `mode`, fixed at construction, picks the branch of `apply`.
 */
class c(
    @JvmField val mode: Int,
) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return when (mode) {
            // Names an object by its class's simple name, e.g. an extractor in an error message.
            25 -> input!!.javaClass.simpleName
            else -> throw IllegalArgumentException("Unknown mode $mode")
        }
    }
}
