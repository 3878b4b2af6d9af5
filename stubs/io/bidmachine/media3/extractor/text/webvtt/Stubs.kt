// Stand-in for the media3 WebVTT cue info (working replacement).
package io.bidmachine.media3.extractor.text.webvtt

/** Cue `a` shown from `b` to `c` (µs). */
class c(
    @JvmField val a: io.bidmachine.media3.common.text.b,
    @JvmField val b: Long,
    @JvmField val c: Long,
)
