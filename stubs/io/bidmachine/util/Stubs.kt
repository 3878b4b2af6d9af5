// Stand-in for the BidMachine SDK's util helpers (plain stand-in).
package io.bidmachine.util

import android.content.Context
import android.net.Uri

interface a {
    fun execute(result: Any?)
}

interface d {
    fun a(success: Boolean)
}

object h {
    // The trimmed URL, or null when it is null or blank.
    @JvmStatic
    fun c(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }

    // null when the URL has no scheme.
    @JvmStatic
    fun b(url: String): Uri? = Uri.parse(url).takeIf { it.scheme != null }
}

object i {
    // dp to px: round(dp * density), density 1 without a context.
    @JvmStatic
    fun c(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return Math.round(dp * density)
    }
}
