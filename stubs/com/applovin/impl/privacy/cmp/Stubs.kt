// Stand-in for the AppLovin consent (CMP) internals (plain stand-in).
package com.applovin.impl.privacy.cmp

import android.util.Log
import com.applovin.impl.g0
import com.google.android.ump.FormError

class a {
    class a

    companion object {
        @JvmStatic fun g(g: g0, x: com.applovin.impl.privacy.cmp.a.a, y: com.applovin.impl.privacy.cmp.a, err: FormError) { Log.d("a", "g($g, $x, $y, $err)") }
    }
}
