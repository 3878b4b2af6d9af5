// Stand-in for ktor-client-core requests (working replacement).
package io.ktor.client.request

import io.ktor.client.plugins.y0
import io.ktor.http.UrlParts
import kotlinx.coroutines.Job

// HttpRequestBuilder: a = url, e = executionContext.
class d {
    @JvmField val a = UrlParts()
    @JvmField val e: Job = Job()
}

// HttpRequestData: a = url; a() = the HttpTimeout capability or null.
class e(@JvmField val a: String, private val timeout: y0?) {
    fun a(): y0? = timeout
}
