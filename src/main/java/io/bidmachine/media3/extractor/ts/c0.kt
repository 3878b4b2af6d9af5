package io.bidmachine.media3.extractor.ts

/**
 * A consumer tied to its owner `a`; `b` is the mode that picks its branch. Mode 0 is the SEI
 * consumer of n and mode 17 the one TaggedDispatcher hands to a scope; neither is invoked by
 * the project, so the consumer only keeps owner and mode.
 */
class c0(
    @JvmField val a: Any?,
    @JvmField val b: Int,
)
