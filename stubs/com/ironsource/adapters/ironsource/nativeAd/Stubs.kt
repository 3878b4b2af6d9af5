// Stand-in for the ironSource native-ad adapter (plain stand-in).
package com.ironsource.adapters.ironsource.nativeAd

import android.util.Log
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import org.json.JSONObject

class IronSourceNativeAdAdapter {
    companion object {
        @JvmStatic fun a(ad: IronSourceNativeAdAdapter, json: JSONObject, l: NativeAdSmashListener, s: String) { Log.d("IronSourceNativeAdAdapter", "a($ad, $json, $l, $s)") }
    }
}
