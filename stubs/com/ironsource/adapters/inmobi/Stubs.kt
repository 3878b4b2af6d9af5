// Stand-in for the ironSource InMobi adapter (plain stand-in).
package com.ironsource.adapters.inmobi

import android.content.Context
import android.util.Log

class InMobiAdapter {
    companion object {
        @JvmStatic fun a(ctx: Context, s: String, ad: InMobiAdapter, l: InMobiInitListener) { Log.d("InMobiAdapter", "a($ctx, $s, $ad, $l)") }
    }
}

interface InMobiInitListener
