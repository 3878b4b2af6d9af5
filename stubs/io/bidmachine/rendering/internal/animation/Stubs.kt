// Stand-in for the BidMachine rendering SDK's animation internals (plain stand-in).
package io.bidmachine.rendering.internal.animation

import android.util.Log
import android.view.View
import io.bidmachine.media3.exoplayer.audio.n
import io.bidmachine.rendering.model.f
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

interface a {
    fun b(view: View, params: f)

    fun c(view: View, params: f, first: Runnable?, second: Runnable?, flag: Boolean)
}

class j(
    @JvmField val owner: n,
    @JvmField val adPhase: n,
    @JvmField val params: f,
    @JvmField val listener: io.bidmachine.rendering.internal.j?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        Log.d("j", "invoke($owner, $adPhase, $params, $listener)")
    }
}

class l(@JvmField val view: View, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        Log.d("l", "invoke($view)")
        return Unit
    }
}

// Returns the element's view.
class m(
    @JvmField val adElement: io.bidmachine.rendering.internal.adform.a,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        Log.d("m", "invoke($adElement)")
        return adElement.q()
    }
}
