package io.bidmachine.media3.exoplayer.trackselection

import io.bidmachine.media3.extractor.text.webvtt.c

/**
 * A comparator whose `mode`, fixed at construction, picks the order `compare` applies.
 */
class d(
    @JvmField val mode: Int,
) : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return when (mode) {
            // WebVTT cue infos by start time, earliest first.
            11 -> java.lang.Long.compare((p0 as c).b, (p1 as c).b)
            else -> throw IllegalArgumentException("Unknown mode $mode")
        }
    }
}
