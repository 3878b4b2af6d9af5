package coil.memory

import com.chartboost.sdk.events.d

/**
 * A merged value class: [kind] picks what the other values mean. Kind 29 is a Chartboost start
 * error that carries its error [code] and the [exception] that caused it.
 */
class g(@JvmField val kind: Int, @JvmField val code: d, @JvmField val exception: Exception) {
    override fun toString(): String = "g($kind, $code, $exception)"
}
