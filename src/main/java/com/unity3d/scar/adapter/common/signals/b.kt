package com.unity3d.scar.adapter.common.signals

/**
 * A result callback whose `mode` picks what happens to the result. Only mode 23 is used: the
 * result of opening a fallback URL is passed on to the wrapped callback in `second`.
 */
class b(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : io.bidmachine.util.d {
    override fun a(success: Boolean) {
        when (mode) {
            23 -> io.bidmachine.rendering.utils.d.f(success, second as io.bidmachine.util.d)
            else -> throw IllegalStateException("Unsupported mode $mode")
        }
    }
}
