// Stand-in for the InMobi SDK internals (plain stand-in).
package com.inmobi.media

import android.content.Context
import android.util.Log
import com.inmobi.commons.core.configs.AdConfig
import org.json.JSONObject

object Se {
    @JvmStatic fun b(x: h, cfg: AdConfig, t: Te, z: z5) { Log.d("Se", "b($x, $cfg, $t, $z)") }
}

class h

class Te

class z5

class Y6

class f7 {
    companion object {
        @JvmStatic fun a(x: f7, ctx: Context, s: String, y: Y6) { Log.d("f7", "a($x, $ctx, $s, $y)") }
    }
}

class s8 {
    companion object {
        @JvmStatic fun a(s1: String, x: s8, json: JSONObject, s2: String) { Log.d("s8", "a($s1, $x, $json, $s2)") }
    }
}
