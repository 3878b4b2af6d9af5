// Stand-in for media3-extractor timed cues and the Subtitle interface (working replacement).
package io.bidmachine.media3.extractor.text

/** Cues with start time `b` and duration `c` (µs). */
class a(
    @JvmField val a: List<io.bidmachine.media3.common.text.b>,
    @JvmField val b: Long,
    @JvmField val c: Long,
)

/** Subtitle. */
interface d {
    fun getCues(timeUs: Long): List<io.bidmachine.media3.common.text.b>

    fun getEventTime(index: Int): Long

    fun getEventTimeCount(): Int

    fun getNextEventTimeIndex(timeUs: Long): Int
}
