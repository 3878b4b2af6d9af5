// Stand-in for Google datatransport (plain stand-in).
package com.google.android.datatransport.runtime.scheduling.persistence

import android.util.Log
import com.google.android.datatransport.runtime.j
import com.google.android.datatransport.runtime.k
import java.util.concurrent.Callable

open class EventStore {
    open fun persist(ctx: k, event: j) {
        Log.d("EventStore", "persist($ctx, $event)")
    }
}

// The guard: runs the section it is handed and returns its result.
class g {
    fun r(section: Callable<*>): Any? = synchronized(this) { section.call() }
}
