// Stand-in for the Moloco SDK ad renderer UI (plain stand-in).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import android.util.Log

class s {
    fun a(button: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d) {
        Log.d("s", "a($button)")
    }
}
