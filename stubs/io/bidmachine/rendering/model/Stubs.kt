// Stand-in for the BidMachine rendering SDK's model classes (plain stand-in).
package io.bidmachine.rendering.model

class f

class z

data class x(@JvmField val a: String)

// A detector's signal: whether it matched, and its weight.
class o(@JvmField val a: Boolean, @JvmField val b: Weight)

class Weight(@JvmField val c: Double)

enum class u0 { ValidCreative, BrokenCreative, Never }

data class r(
    @JvmField val score: Double,
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val elapsedMs: Long,
    @JvmField val results: List<o>,
)
