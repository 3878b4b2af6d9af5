// Stand-in for ktor-client-android's engine (working replacement).
package io.ktor.client.engine.android

import java.io.Closeable

class c : Closeable {
    @JvmField var closed = false

    override fun close() {
        closed = true
    }
}
