// Stand-in for the BidMachine IAB MRAID web view (plain stand-in).
package io.bidmachine.iab.mraid

import android.content.Context
import android.webkit.WebView

class w(context: Context) : WebView(context) {
    // Set once the view is destroyed.
    @JvmField
    var g: Boolean = false

    fun b(js: String) = evaluateJavascript(js, null)
}
