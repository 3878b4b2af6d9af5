// Stand-in for ktor-http headers and URL building (working replacement).
package io.ktor.http

import java.net.URI
import java.net.URLDecoder
import java.util.TreeMap

// Headers over the given name -> values map.
class f(private val map: Map<String, List<String>>) : io.ktor.util.l {
    override fun f(): Set<Map.Entry<String, List<String>>> = map.entries
}

// HeadersBuilder; names are case-insensitive as in HTTP.
class n : io.ktor.util.l {
    private val map = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)

    // set: replaces the values of the header.
    fun g(name: String, value: String) {
        map[name] = listOf(value)
    }

    override fun f(): Set<Map.Entry<String, List<String>>> = map.entries

    override fun toString(): String = "Headers $map"
}

// HttpMessageBuilder
interface s {
    val headers: n
}

// URLBuilder; port 0 means the protocol's default.
class UrlParts {
    @JvmField var protocol = "http"
    @JvmField var host = "localhost"
    @JvmField var port = 0
    @JvmField var encodedPath = ""
    @JvmField val parameters: MutableMap<String, MutableList<String>> = LinkedHashMap()
    @JvmField var fragment = ""
}

object b0 {
    // takeFrom: overwrites the builder's parts with those of the URL.
    @JvmStatic
    fun b(builder: UrlParts, urlString: String) {
        val uri = URI(urlString)
        uri.scheme?.let { builder.protocol = it.lowercase() }
        if (uri.rawAuthority != null) {
            builder.host = uri.host ?: ""
            builder.port = if (uri.port < 0) 0 else uri.port
        }
        builder.encodedPath = uri.rawPath ?: ""
        builder.parameters.clear()
        uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            val value = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            builder.parameters.getOrPut(name) { ArrayList() }.add(value)
        }
        builder.fragment = uri.fragment ?: ""
    }
}

object c {
    // percentEncode: "%" and two uppercase hex digits.
    @JvmStatic
    fun a(b: Byte): String = "%%%02X".format(b.toInt() and 0xFF)
}
