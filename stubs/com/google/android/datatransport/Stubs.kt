// Stand-in for Google datatransport (plain stand-in).
package com.google.android.datatransport

// Schedule callback: null on success, else the error.
fun interface h {
    fun a(error: Exception?)
}
