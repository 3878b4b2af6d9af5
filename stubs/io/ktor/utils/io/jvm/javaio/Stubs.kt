// Stand-in for ktor-io's BlockingAdapter (working replacement).
package io.ktor.utils.io.jvm.javaio

import kotlin.coroutines.Continuation

class c(@JvmField val b: Continuation<Unit>)
