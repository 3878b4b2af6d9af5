// Stand-in for the Moloco SDK publisher internals (plain stand-in; h0 is a working replacement of Guava's checkArgument).
package com.moloco.sdk.internal.publisher

import com.google.common.base.Preconditions

class r0(@JvmField val r: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s)

object h0 {
    @JvmStatic
    fun s(expression: Boolean) {
        Preconditions.checkArgument(expression)
    }
}
