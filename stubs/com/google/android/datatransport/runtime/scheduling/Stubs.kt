// Stand-in for Google datatransport (plain stand-in).
package com.google.android.datatransport.runtime.scheduling

import android.util.Log
import com.google.android.datatransport.runtime.j
import com.google.android.datatransport.runtime.k
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import java.util.logging.Logger

// Backend registry: the backends registered by name, null for an unknown name.
class BackendRegistry(@JvmField val backends: Map<String, Any?> = emptyMap()) {
    fun a(name: String): Any? = backends[name]
}

open class WorkScheduler {
    /**
     * Only logs. Datatransport's WorkScheduler is an interface whose implementations schedule
     * uploading the context's events.
     */
    open fun schedule(ctx: k, attempt: Int) {
        Log.d("WorkScheduler", "schedule($ctx, $attempt)")
    }
}

class a(
    @JvmField val c: BackendRegistry,
    @JvmField val e: Any?,
    @JvmField val eventStore: EventStore = EventStore(),
    @JvmField val workScheduler: WorkScheduler = WorkScheduler(),
) {
    companion object {
        @JvmField
        val f: Logger = Logger.getLogger(a::class.java.name)
    }
}
