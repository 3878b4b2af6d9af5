// Stand-in for R8-merged helpers: Kotlin Duration, strings (working replacement; f is a plain stand-in).
package com.google.common.util.concurrent

import android.util.Log
import io.ktor.http.n
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object s {
    private const val MAX_NANOS = 4611686018426999999L

    @JvmStatic
    fun f(headers: n, value: Any?, extra: Any?) {
        Log.d("s", "f($headers, $value, $extra)")
    }

    @JvmStatic
    fun d(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d): Any? = error

    // The raw bits of value.toDuration(unit): nanoseconds shl 1, or milliseconds shl 1 plus 1 past the nanosecond range.
    @JvmStatic
    fun K(value: Int, unit: DurationUnit): Long {
        val duration = value.toDuration(unit)
        val nanos = duration.inWholeNanoseconds
        return if (nanos in -MAX_NANOS..MAX_NANOS) nanos shl 1 else (duration.inWholeMilliseconds shl 1) + 1
    }

    @JvmStatic
    fun i(value: String?): Boolean = !value.isNullOrEmpty()
}
