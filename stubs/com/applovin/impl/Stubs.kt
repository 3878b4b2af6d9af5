// Stand-in for the AppLovin SDK internals (plain stand-in).
package com.applovin.impl

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.sdk.AppLovinAd
import org.json.JSONObject

class a1 {
    companion object {
        @JvmStatic fun b(x: a1, view: com.applovin.impl.adview.a, act: Activity, s: String) { Log.d("a1", "b($x, $view, $act, $s)") }
    }
}

class h2 {
    companion object {
        @JvmStatic fun e(x: h2, act: Activity, obs: AppLovinFullscreenAdViewObserver, container: ViewGroup) { Log.d("h2", "e($x, $act, $obs, $container)") }
    }
}

class i {
    class b

    companion object {
        @JvmStatic fun a(x: i, y: b, s1: String, s2: String) { Log.d("i", "a($x, $y, $s1, $s2)") }
    }
}

object l2 {
    @JvmStatic fun r(l: AppLovinAdViewEventListener, ad: AppLovinAd, v: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode) { Log.d("l2", "r($l, $ad, $v, $code)") }
}

class h

class g0

class y1

class z1 {
    companion object {
        @JvmStatic fun a(x: z1, s: String, y: y1, json: JSONObject) { Log.d("z1", "a($x, $s, $y, $json)") }
    }
}
