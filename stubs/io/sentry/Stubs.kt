// Stand-in for the Sentry SDK core (plain stand-in).
package io.sentry

/**
 * Unlike Sentry's enum, this lacks Replay, Unknown and other categories.
 */
enum class DataCategory(private val wire: String) {
    Default("default"),
    Error("error"),
    Session("session"),
    Attachment("attachment"),
    Transaction("transaction");

    fun getCategory(): String = wire
}

interface a1 {
    fun e(p0: io.sentry.protocol.t?)
    fun x(p0: io.bidmachine.media3.extractor.ts.c0?)
}

interface a4 {
    fun f(p0: a1)
}

interface w1 {
    fun a(p0: p6?)
}

interface w3 {
    fun d(): Any?
}

class l4

class p6
