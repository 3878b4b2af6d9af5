// Stand-in for the ironSource (LevelPlay) mediation SDK (plain stand-in).
package com.ironsource.mediationsdk.ads.nativead

import android.util.Log
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class LevelPlayNativeAd {
    companion object {
        @JvmStatic fun b(ad: LevelPlayNativeAd, d: AdapterNativeAdData, vb: AdapterNativeAdViewBinder, info: AdInfo) { Log.d("LevelPlayNativeAd", "b($ad, $d, $vb, $info)") }
    }
}

class AdapterNativeAdData
