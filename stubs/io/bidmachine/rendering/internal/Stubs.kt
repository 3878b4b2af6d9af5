// Stand-in for the BidMachine rendering SDK internals (plain stand-in).
package io.bidmachine.rendering.internal

import kotlinx.coroutines.CoroutineDispatcher

// The dispatchers are handed in: b is the main one, c() the background one.
class f(@JvmField val b: Lazy<CoroutineDispatcher>, private val background: CoroutineDispatcher) {
    fun c(): CoroutineDispatcher = background
}

interface j
