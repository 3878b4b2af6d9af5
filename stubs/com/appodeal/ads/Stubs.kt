// Stand-in for the Appodeal SDK internals (plain stand-in).
package com.appodeal.ads

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError

object F0 {
    @JvmStatic
    fun a(cp: ContextProvider, x: x6, u: u, l: AdNetworkInitializationListener) {
        Log.d("F0", "a($cp, $x, $u, $l)")
    }
}

class x6

class u

interface AdNetworkInitializationListener

class AdUnitParams

// The loader held by u5.f; tests subclass it to make load() throw.
open class AdObjectLoader {
    open fun load(ctx: com.appodeal.ads.context.g, g: Any?, params: AdUnitParams, h: Any?) {
        Log.d("AdObjectLoader", "load($ctx, $g, $params, $h)")
    }
}

class u5(@JvmField val f: AdObjectLoader, @JvmField val g: Any?, @JvmField val h: Any?)

class x2(@JvmField val a: Any?)

object t3 {
    @JvmField
    val a: Handler = Handler(Looper.getMainLooper())
}

class i(
    @JvmField val context: Context?,
    @JvmField val uri: Uri?,
    @JvmField val imageView: ImageView?,
    @JvmField val listener: io.bidmachine.ads.networks.gam.versions.v23_0_0.c?,
) : Runnable {
    fun a(error: LoadingError) {
        Log.d("i", "a($error)")
    }

    // The URI is loaded into the view asynchronously, on the view's thread.
    override fun run() {
        Log.d("i", "run($uri, $imageView, $listener)")
        val view = imageView ?: return
        view.post { view.setImageURI(uri) }
    }
}
