// Stand-in for the BidMachine SDK's core logger (plain stand-in).
package io.bidmachine.core

import android.util.Log

object a {
    @JvmStatic
    fun d(msg: String) {
        Log.d("a", "d($msg)")
    }
}
