package com.google.common.util.concurrent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends a HEAD to url; true only for a 2xx status. Exceptions reach the caller.
suspend fun checkReachability(client: io.ktor.client.f, url: String): Boolean = withContext(Dispatchers.IO) {
    client.execute("HEAD", url, emptyMap(), null) in 200..299
}

// POSTs body to url with every header name and value; true only for a 2xx status. id only names the request
// for the caller. Exceptions reach the caller.
suspend fun sendRequest(client: io.ktor.client.f, url: String, id: String, body: ByteArray, headers: io.ktor.http.f): Boolean =
    withContext(Dispatchers.IO) {
        val all = LinkedHashMap<String, List<String>>()
        for ((name, values) in headers.f()) {
            all[name] = values
        }
        client.execute("POST", url, all, body) in 200..299
    }
