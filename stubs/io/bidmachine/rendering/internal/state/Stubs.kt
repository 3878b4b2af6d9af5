// Stand-in for the BidMachine rendering SDK's coroutine scope (plain stand-in).
package io.bidmachine.rendering.internal.state

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class b(override val coroutineContext: CoroutineContext) : CoroutineScope
