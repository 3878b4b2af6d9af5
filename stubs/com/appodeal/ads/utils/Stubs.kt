// Stand-in for the Appodeal SDK internals (plain stand-in).
package com.appodeal.ads.utils

object Log {
    @JvmStatic
    fun log(t: Throwable) {
        android.util.Log.d("Log", "log($t)")
    }
}
