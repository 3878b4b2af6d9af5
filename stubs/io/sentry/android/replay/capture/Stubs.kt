// Stand-in for Sentry Android session replay's capture strategy (working replacement).
package io.sentry.android.replay.capture

import java.util.Date

class d {
    @JvmField
    var currentSegment: Int = 0

    @JvmField
    var segmentTimestamp: Date? = null

    fun i(): Int = currentSegment

    fun k(v: Int) {
        currentSegment = v
    }

    fun l(date: Date) {
        segmentTimestamp = date
    }
}
