// Stand-in for the Moloco SDK media internals (plain stand-in).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class c(@JvmField val a: Any?, @JvmField val b: Int) {
    companion object {
        @JvmField
        val j: c = c(null, 0)

        @JvmField
        val k: c = c(null, 1)
    }
}
