// Stand-in for the ironSource Ogury adapter (plain stand-in).
package com.ironsource.adapters.ogury.banner

import android.util.Log
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.sdk.BannerSmashListener

class OguryBannerAdapter {
    companion object {
        @JvmStatic fun b(l: IronSourceBannerLayout, s: BannerSmashListener, ad: OguryBannerAdapter, s2: String) { Log.d("OguryBannerAdapter", "b($l, $s, $ad, $s2)") }
    }
}
