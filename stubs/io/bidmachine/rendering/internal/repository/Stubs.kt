// Stand-in for the BidMachine rendering SDK's repository calls (plain stand-in).
package io.bidmachine.rendering.internal.repository

import android.util.Log
import com.android.volley.b0
import io.bidmachine.rendering.model.x
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class a

// Reports the failure to the listener's repository.
class c(@JvmField val listener: b0, @JvmField val failure: x, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        Log.d("c", "invoke(${listener.a}, $failure)")
    }
}

class g(@JvmField val repo: a, @JvmField val error: x?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        Log.d("g", "invoke($repo, $error)")
        return Unit
    }
}

class h(@JvmField val repo: a, @JvmField val data: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        Log.d("h", "invoke($repo, $data)")
        return Unit
    }
}
