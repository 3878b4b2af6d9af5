// Stand-in for the Appodeal MRAID adapter internals (plain stand-in).
package com.appodeal.ads.adapters.iab.mraid.unified

import android.content.Context
import android.util.Log
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams

class a(@JvmField var e: String? = null, @JvmField var f: String? = null)

open class j {
    open fun c(ctx: Context, p: UnifiedAdParams, d: a, cb: UnifiedAdCallback) {
        Log.d("j", "c($ctx, $p, $d, $cb)")
    }

    open fun a(ctx: Context, p: UnifiedAdParams, d: a, cb: UnifiedAdCallback, adm: String?) {
        Log.d("j", "a($ctx, $p, $d, $cb, $adm)")
    }
}
