// Stand-in for the AppLovin SDK internals (plain stand-in).
package com.applovin.impl.sdk

import android.util.Log
import java.io.File

class EventServiceImpl {
    companion object {
        @JvmStatic fun b(x: EventServiceImpl, name: String, m1: Map<*, *>, m2: Map<*, *>) { Log.d("EventServiceImpl", "b($x, $name, $m1, $m2)") }
    }
}

class c {
    class c
    class a

    companion object {
        @JvmStatic fun b(x: com.applovin.impl.sdk.c, f: File, y: com.applovin.impl.sdk.c.c, z: com.applovin.impl.sdk.c.a) { Log.d("c", "b($x, $f, $y, $z)") }
    }
}

class k
