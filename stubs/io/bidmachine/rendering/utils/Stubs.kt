// Stand-in for the BidMachine rendering SDK's request and URL helpers (plain stand-in).
package io.bidmachine.rendering.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.volley.b0
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

interface a

// A request: url, headers, params, callback and error listener.
class c(
    @JvmField val a: String,
    @JvmField val b: Map<String, String>,
    @JvmField val c: Map<String, String>,
    @JvmField val d: io.bidmachine.rendering.utils.a?,
    @JvmField var e: b0?,
) {
    @JvmField
    var f: RequestExecutor? = null

    @JvmField
    var g: Runnable? = null

    companion object {
        @JvmField
        var h_3: RequestExecutor = RequestExecutor(
            ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, LinkedBlockingQueue()) { task ->
                Thread(task, "RequestExecutor").apply { isDaemon = true }
            }.apply { allowCoreThreadTimeOut(true) }
        )
    }
}

// D queues a task on the pool; s takes it off the queue if it has not started yet.
class RequestExecutor(private val pool: ThreadPoolExecutor) {
    fun D(task: Runnable) = pool.execute(task)

    fun s(task: Runnable) {
        pool.remove(task)
    }
}

object d {
    @JvmStatic
    fun f(success: Boolean, callback: io.bidmachine.util.d) = callback.a(success)
}

object e {
    // Opens the URI in whatever handles it and reports whether an activity took it.
    @JvmStatic
    fun a(context: Context, uri: Uri, callback: io.bidmachine.util.d) {
        val opened = try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (ex: ActivityNotFoundException) {
            false
        }
        d.f(opened, callback)
    }
}
