// Stand-in for Guava's obfuscated Joiner (working replacement).
package com.google.common.base

class g(separator: String) {
    private val joiner = Joiner.on(separator)

    fun b(parts: Iterable<*>): String = joiner.join(parts)
}
