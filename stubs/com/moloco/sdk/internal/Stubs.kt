// Stand-in for the Moloco SDK internals (plain stand-in).
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.d("MolocoLogger", "info($tag, $msg)")
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.d("MolocoLogger", "error($tag, $msg)")
    }
}

class j(@JvmField val a: Boolean, @JvmField val b: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c)
