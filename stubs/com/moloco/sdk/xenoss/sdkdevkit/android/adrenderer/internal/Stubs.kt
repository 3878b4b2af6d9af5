// Stand-in for the Moloco SDK ad renderer internals (plain stand-in).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class t1 {
    @JvmField
    var adShowListener: AdShowListener? = null

    fun interface AdShowListener {
        fun a(x: Any?)
    }
}
