// Stand-in for the Moloco SDK VAST renderer (plain stand-in).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.util.Log

class f0 {
    companion object {
        @JvmStatic
        fun a(list: List<*>, adapter: com.moloco.sdk.common_adapter_internal.a): Any? {
            Log.d("f0", "a($list, $adapter)")
            return list
        }
    }
}
