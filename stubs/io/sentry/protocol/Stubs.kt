// Stand-in for the Sentry SDK protocol ids (plain stand-in).
package io.sentry.protocol

class t {
    companion object {
        @JvmField
        val c: t = t()
    }
}
