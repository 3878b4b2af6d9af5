// Stand-in for the Amazon APS SDK internals (plain stand-in).
package com.amazon.aps.shared.util

import android.util.Log

class APSNetworkManager {
    companion object {
        @JvmStatic fun a(m: APSNetworkManager, a: String, b: String, c: String) { Log.d("APSNetworkManager", "a($m, $a, $b, $c)") }
    }
}
