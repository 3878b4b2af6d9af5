// Stand-in for the ironSource BidMachine adapter (plain stand-in).
package com.ironsource.adapters.bidmachine.banner

import android.util.Log
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.sdk.BannerSmashListener

class BidMachineBannerAdapter {
    companion object {
        @JvmStatic fun a(l: IronSourceBannerLayout, s: BannerSmashListener, ad: BidMachineBannerAdapter, b: io.bidmachine.banner.h) { Log.d("BidMachineBannerAdapter", "a($l, $s, $ad, $b)") }
    }
}
