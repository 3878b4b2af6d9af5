// Stand-in for the AppLovin SDK internals (plain stand-in).
package com.applovin.impl.sdk.utils

import android.net.Uri
import android.util.Log
import android.widget.ImageView
import com.applovin.impl.sdk.k

object ImageViewUtils {
    @JvmStatic fun e(s: String, k: k, v: ImageView, uri: Uri) { Log.d("ImageViewUtils", "e($s, $k, $v, $uri)") }
}
