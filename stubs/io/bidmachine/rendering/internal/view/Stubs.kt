// Stand-in for the BidMachine rendering SDK's layout params (plain stand-in).
package io.bidmachine.rendering.internal.view

import android.widget.RelativeLayout
import io.bidmachine.rendering.internal.adform.a as AdElement
import java.util.concurrent.CopyOnWriteArrayList

class h(width: Int, height: Int) : RelativeLayout.LayoutParams(width, height) {
    @JvmField
    var c: Int = 0

    @JvmField
    var d: Int = 0

    // Ties one edge to the parent ("parent") or places it beside the sibling element with that id.
    fun a(anchor: String?, side: Int, alignRule: Int, besideRule: Int, parentRule: Int, elements: CopyOnWriteArrayList<AdElement>) {
        if (anchor == null) return
        if (anchor == "parent") {
            addRule(parentRule)
            return
        }
        val sibling = elements.firstOrNull { it.id == anchor }?.q() ?: return
        addRule(besideRule, sibling.id)
    }
}
