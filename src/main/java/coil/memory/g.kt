package coil.memory

import com.chartboost.sdk.events.d

/**
 * A merged value class: [kind] picks what the other constructor arguments mean. Kind 29 is a
 * Chartboost start error that carries its error [code] and the [exception] that caused it.
 */
class g(@JvmField val kind: Int, code: d, e: Exception) {
    @JvmField val code: d
    @JvmField val exception: Exception

    init {
        when (kind) {
            29 -> {
                this.code = code
                this.exception = e
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    override fun toString(): String = "g($kind, $code, $exception)"
}
