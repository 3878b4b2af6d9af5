// Stand-in for the BidMachine rendering SDK's controllers (plain stand-in).
package io.bidmachine.rendering.internal.controller

import android.util.Log
import io.bidmachine.rendering.model.r
import io.bidmachine.rendering.utils.c
import java.util.concurrent.atomic.AtomicBoolean

// Runs a request: logs what would be sent (no network).
class e(@JvmField val request: c) : Runnable {
    override fun run() {
        Log.d("e", "run(${request.a}, ${request.b})")
    }
}

class f0(@JvmField val b_3: ControllerState, @JvmField var h_3: ResultCallback?)

class ControllerState(@JvmField val e: Any? = AtomicBoolean())

interface ResultCallback {
    fun j(result: r)
}
