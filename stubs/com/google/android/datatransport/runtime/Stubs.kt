// Stand-in for Google datatransport (plain stand-in).
package com.google.android.datatransport.runtime

// Transport context; `a` is the backend name.
class k(@JvmField val a: String) {
    override fun toString(): String = "k($a)"
}

// Event data.
open class j
