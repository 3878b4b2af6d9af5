// Stand-in for an app helper R8 moved into the Material sidesheet package (plain stand-in).
package com.google.android.material.sidesheet

import android.content.Context
import java.io.File

object a {
    // The cache base directory: the context's cache dir, null without a context.
    @JvmStatic
    fun z(context: Context?): File? = context?.cacheDir
}
