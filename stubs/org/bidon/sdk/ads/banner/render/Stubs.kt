// Stand-in for the Bidon SDK banner renderer (plain stand-in).
package org.bidon.sdk.ads.banner.render

import android.util.Log
import android.view.View
import androidx.core.view.WindowInsetsCompat

object ApplyInsetUseCase {
    @JvmStatic fun a(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        Log.d("ApplyInsetUseCase", "a($v, $insets)")
        return insets
    }
}
