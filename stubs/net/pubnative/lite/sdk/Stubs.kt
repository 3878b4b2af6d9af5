// Stand-in for the HyBid (PubNative) SDK (plain stand-in).
package net.pubnative.lite.sdk

import android.util.Log

object HyBid {
    @JvmStatic fun a(v: Boolean?) { Log.d("HyBid", "a($v)") }
}
