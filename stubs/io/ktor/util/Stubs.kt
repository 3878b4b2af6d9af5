// Stand-in for ktor-utils attributes and string values (working replacement).
package io.ktor.util

import java.util.concurrent.ConcurrentHashMap

// AttributeKey: compared by identity, like ktor's.
class AttrKey<T>(@JvmField val name: String) {
    override fun toString(): String = "AttrKey: $name"
}

// StringValues: f() = entries.
interface l {
    fun f(): Set<Map.Entry<String, List<String>>>
}

// Attributes backed by a concurrent map.
class f {
    private val map = ConcurrentHashMap<AttrKey<*>, Any>()

    // computeIfAbsent
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> a(key: AttrKey<T>, block: () -> T): T = map.computeIfAbsent(key) { block() } as T

    // put
    fun <T : Any> e(key: AttrKey<T>, value: T) {
        map[key] = value
    }
}
