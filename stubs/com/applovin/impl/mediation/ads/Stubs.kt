// Stand-in for the AppLovin MAX mediation internals (plain stand-in).
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context
import android.util.Log

class MaxFullscreenAdImpl {
    companion object {
        @JvmStatic fun g(x: MaxFullscreenAdImpl, act: Activity, ctx: Context, h: com.applovin.impl.h) { Log.d("MaxFullscreenAdImpl", "g($x, $act, $ctx, $h)") }
        @JvmStatic fun d(x: MaxFullscreenAdImpl, s1: String, s2: String, act: Activity) { Log.d("MaxFullscreenAdImpl", "d($x, $s1, $s2, $act)") }
    }
}
