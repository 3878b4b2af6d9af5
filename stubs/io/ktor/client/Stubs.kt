// Stand-in for ktor-client-core's HttpClient (working replacement over java.net.HttpURLConnection).
package io.ktor.client

import io.ktor.util.AttrKey
import java.net.HttpURLConnection
import java.net.URL

// HttpClientConfig: pluginConfigurations in b.
class ClientConfig {
    @JvmField val b: MutableMap<AttrKey<*>, (Any) -> Unit> = LinkedHashMap()
}

// HttpClient: attributes in j_3, config in l; execute makes a real request.
class f(@JvmField val l: ClientConfig = ClientConfig()) {
    @JvmField val j_3: io.ktor.util.f = io.ktor.util.f()

    // Sends the request and returns the response status code.
    fun execute(method: String, url: String, headers: Map<String, List<String>>, body: ByteArray?): Int {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = method
            for ((name, values) in headers) {
                for (value in values) conn.addRequestProperty(name, value)
            }
            if (body != null) {
                conn.doOutput = true
                conn.setFixedLengthStreamingMode(body.size)
                conn.outputStream.use { it.write(body) }
            }
            val status = conn.responseCode
            (if (status >= 400) conn.errorStream else conn.inputStream)?.use { it.readBytes() }
            return status
        } finally {
            conn.disconnect()
        }
    }
}

object g {
    // The attributes factory used for the plugin registry.
    @JvmField val i: () -> io.ktor.util.f = { io.ktor.util.f() }
}
