// Stand-in for the BidMachine SDK internals in the volley package (plain stand-in).
package com.android.volley

import java.util.concurrent.Executor
import java.util.concurrent.Executors

// A request's error listener: the repository, the error, and where to report it.
class b0(
    @JvmField val a: io.bidmachine.rendering.internal.repository.a,
    @JvmField val b: io.bidmachine.rendering.model.x?,
    @JvmField val d_3: io.bidmachine.rendering.internal.state.b,
    @JvmField val e: io.bidmachine.rendering.internal.f,
)

object e {
    private val shared: Executor = Executors.newCachedThreadPool { task ->
        Thread(task, "volley.e").apply { isDaemon = true }
    }

    // A shared background executor.
    @JvmStatic
    fun a(): Executor = shared
}
