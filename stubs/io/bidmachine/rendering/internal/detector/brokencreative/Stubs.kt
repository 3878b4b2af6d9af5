// Stand-in for the BidMachine rendering SDK's broken-creative detector (plain stand-in).
package io.bidmachine.rendering.internal.detector.brokencreative

import android.util.Log
import io.bidmachine.rendering.model.r
import io.bidmachine.rendering.model.u0
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class d(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c_3: DetectorConfig,
    @JvmField val d_3: DetectorListener,
    @JvmField val k: Long,
    @JvmField var active: Boolean = true,
) {
    @JvmField
    val f: MutableCollection<r> = CopyOnWriteArrayList()

    @JvmField
    val i = AtomicBoolean()

    fun a(): Boolean = active

    fun c() {
        Log.d("d", "c()")
    }
}

// f: threshold; c: only publish reached results; d: keep duplicates; e: the target outcome.
class DetectorConfig(@JvmField val f: Double, @JvmField val c: Boolean, @JvmField val d: Boolean, @JvmField val e: u0)

class DetectorListener(@JvmField val c_3: Any?)
