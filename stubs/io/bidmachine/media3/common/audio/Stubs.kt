// Stand-in for the media3 logger (plain stand-in).
package io.bidmachine.media3.common.audio

import android.util.Log

object c {
    @JvmStatic
    fun l(tag: String, fmt: String, flag: Boolean, vararg args: Any?) {
        Log.d("c", "l($tag, $fmt, $flag, ${args.contentToString()})")
    }

    @JvmStatic
    fun r(t: Throwable) {
        Log.d("c", "r($t)")
    }
}
