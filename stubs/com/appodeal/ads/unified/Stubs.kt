// Stand-in for the Appodeal SDK internals (plain stand-in).
package com.appodeal.ads.unified

import com.appodeal.ads.networking.LoadingError

interface UnifiedAdCallback {
    fun onAdLoadFailed(error: LoadingError?)
}

interface UnifiedAdParams
