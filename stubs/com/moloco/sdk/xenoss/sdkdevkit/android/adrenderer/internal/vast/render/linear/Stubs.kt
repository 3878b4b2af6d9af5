// Stand-in for the Moloco SDK VAST linear renderer (plain stand-in).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import android.util.Log
import kotlinx.coroutines.Job

class i(@JvmField val x: GoNextAction) {
    class GoNextAction {
        // Remaining time, read as unsigned.
        @JvmField
        var f: Int = 0

        @JvmField
        var e_3: Job? = null

        fun a(ms: Long) {
            Log.d("GoNextAction", "a($ms)")
        }
    }
}
