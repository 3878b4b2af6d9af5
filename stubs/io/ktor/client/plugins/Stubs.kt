// Stand-in for ktor-client-core plugins (working replacement).
package io.ktor.client.plugins

import io.ktor.util.AttrKey

// retryOnServerErrors' shouldRetry predicate (singleton).
class l0 {
    companion object {
        @JvmField val i = l0()
    }
}

// HttpRequestRetry.Configuration: a=shouldRetry, b=shouldRetryOnException, c=delayMillis, d=modifyRequest, f=maxRetries.
class m0 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var f: Int = 0
}

// HttpClientPlugin: a = prepare, b = install.
interface x<C, P> {
    val key: AttrKey<P>
    fun a(block: (C) -> Unit): P
    fun b(plugin: P, scope: io.ktor.client.f)
}

object y {
    // PLUGIN_INSTALLED_LIST
    @JvmField val a = AttrKey<io.ktor.util.f>("ApplicationPluginRegistry")
}

// HttpTimeoutCapabilityConfiguration (ms): a=request, b=connect, c=socket.
class y0(@JvmField val a: Long?, @JvmField val b: Long?, @JvmField val c: Long?)

class e
