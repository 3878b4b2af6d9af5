// Stand-in for the BidMachine SDK's UserAgentManager (plain stand-in).
package io.bidmachine

import android.content.Context
import android.webkit.WebSettings

object UserAgentManager {
    // The platform's default user agent for this context.
    @JvmStatic
    fun getUserAgent(context: Context?): String? = context?.let { WebSettings.getDefaultUserAgent(it) }
}
