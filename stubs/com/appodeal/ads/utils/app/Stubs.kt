// Stand-in for the Appodeal SDK internals (plain stand-in).
package com.appodeal.ads.utils.app

import android.content.pm.PackageManager

// Package-manager query flags.
object a {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun g(): Int = PackageManager.GET_SIGNATURES

    @JvmStatic
    fun e(): Int = PackageManager.GET_META_DATA
}
