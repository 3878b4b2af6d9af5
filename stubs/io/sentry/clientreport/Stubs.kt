// Stand-in for the Sentry SDK client reports (plain stand-in).
package io.sentry.clientreport

enum class DiscardReason(private val wire: String) {
    QUEUE_OVERFLOW("queue_overflow"),
    CACHE_OVERFLOW("cache_overflow"),
    RATELIMIT_BACKOFF("ratelimit_backoff"),
    NETWORK_ERROR("network_error"),
    SAMPLE_RATE("sample_rate"),
    BEFORE_SEND("before_send");

    fun getReason(): String = wire
}

data class ClientReportKey(val reason: String, val category: String)
