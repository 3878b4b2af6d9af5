// Stand-in for the BidMachine rendering SDK's context holder (plain stand-in).
package io.bidmachine.rendering

import android.content.Context

class a(@JvmField var b: Context?) {
    companion object {
        @JvmField
        var b: a? = null
    }
}
