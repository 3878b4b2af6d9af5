package com.google.common.util.concurrent

// Sends a HEAD to url; true only for a 2xx status. Exceptions reach the caller.
suspend fun checkReachability(client: io.ktor.client.f, url: String): Boolean =
    client.execute("HEAD", url, emptyMap(), null) in 200..299

// POSTs body to url with every header name and value; true only for a 2xx status. id only names the request
// for the caller. Exceptions reach the caller.
suspend fun sendRequest(client: io.ktor.client.f, url: String, id: String, body: ByteArray, headers: io.ktor.http.f): Boolean =
    client.execute("POST", url, headers.f().associate { it.key to it.value }, body) in 200..299
