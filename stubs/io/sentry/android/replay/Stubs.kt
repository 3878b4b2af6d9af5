// Stand-in for Sentry Android session replay (working replacement of its strategy holder and root-view list).
package io.sentry.android.replay

import android.view.View
import java.io.Closeable
import java.util.concurrent.locks.ReentrantLock

class ReplayIntegration {
    @JvmField
    var m: io.sentry.android.replay.capture.d? = null
}

class q {
    @JvmField
    val c: Lock = Lock()

    @JvmField
    val e: ArrayList<View> = ArrayList()

    // `a()` takes the lock; closing the returned token releases it.
    class Lock : ReentrantLock() {
        fun a(): Closeable {
            lock()
            return Closeable { unlock() }
        }
    }
}
