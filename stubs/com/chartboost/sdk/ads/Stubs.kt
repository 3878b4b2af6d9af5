// Stand-in for the Chartboost SDK internals (plain stand-in).
package com.chartboost.sdk.ads

import android.content.Context
import android.widget.FrameLayout

interface a

// A banner host; its size is kept as given.
class d(context: Context, private val widthPx: Int, private val heightPx: Int) : FrameLayout(context), a {
    fun getBannerWidth(): Int = widthPx

    fun getBannerHeight(): Int = heightPx
}
