// Stand-in for the BidMachine rendering SDK's ad elements (plain stand-in).
package io.bidmachine.rendering.internal.adform

import android.util.Log
import android.view.View
import android.view.ViewGroup

class a(@JvmField val id: String?, @JvmField val view: View?, @JvmField val e: ElementParams) {
    fun q(): View? = view

    fun m(root: ViewGroup) {
        Log.d("a", "m($root)")
    }
}

class ElementParams(@JvmField val e: ElementLayout)

// Sizes and margins in dp; e, f, g, h anchor the left, top, right and bottom edges ("parent" or a sibling id).
class ElementLayout(
    @JvmField val a: Float = 0f,
    @JvmField val b: Float = 0f,
    @JvmField val c: Int = 0,
    @JvmField val d: Int = 0,
    @JvmField val e: String? = null,
    @JvmField val f: String? = null,
    @JvmField val g: String? = null,
    @JvmField val h: String? = null,
    @JvmField val i: Float = 0f,
    @JvmField val j: Float = 0f,
    @JvmField val k: Float = 0f,
    @JvmField val l: Float = 0f,
)
