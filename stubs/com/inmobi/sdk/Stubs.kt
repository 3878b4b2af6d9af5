// Stand-in for the InMobi SDK (plain stand-in).
package com.inmobi.sdk

import android.content.Context
import android.util.Log
import org.json.JSONObject

object InMobiSdk {
    @JvmStatic fun a(ctx: Context, l: SdkInitializationListener, s: String, json: JSONObject) { Log.d("InMobiSdk", "a($ctx, $l, $s, $json)") }
}

interface SdkInitializationListener
