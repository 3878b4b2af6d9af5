// Stand-in for the Moloco SDK HTTP client setup (plain stand-in).
package com.moloco.sdk.internal.http

import android.util.Log

class b {
    fun invoke(config: io.ktor.client.plugins.e) {
        Log.d("b", "invoke($config)")
    }
}
