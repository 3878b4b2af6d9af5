package androidx.transition

import com.google.android.datatransport.runtime.j
import com.google.android.datatransport.runtime.k
import com.google.android.datatransport.runtime.scheduling.a as Scheduler
import java.util.concurrent.Callable

/**
 * A deferred task selected by [opcode] and applied to the scheduler, the transport context and
 * the event. It is handed to the scheduler's guard, which runs it and returns its result.
 */
class a(val scheduler: Scheduler, val ctx: k, val event: j, val opcode: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when (opcode) {
            // The critical section of a schedule: the event is handed to the event store for
            // its context, and an upload for that context is scheduled as attempt 1.
            5 -> {
                scheduler.eventStore.persist(ctx, event)
                scheduler.workScheduler.schedule(ctx, 1)
                null
            }
            else -> throw IllegalArgumentException("Unknown opcode $opcode")
        }
    }
}
