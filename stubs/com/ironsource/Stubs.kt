// Stand-in for the ironSource SDK internals (plain stand-in).
package com.ironsource

import android.content.Context
import android.util.Log

object bt {
    @JvmStatic fun h(t: ts, ctx: Context, v: vs, ctx2: Context) { Log.d("bt", "h($t, $ctx, $v, $ctx2)") }
}

class ts

class vs
