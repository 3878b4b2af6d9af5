// Stand-in for the Chartboost SDK internals (plain stand-in).
package com.chartboost.sdk.impl

import android.util.Log
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

open class DisplayController {
    open fun j(location: String, listener: z0, adm: String, banner: p2?) {
        Log.d("DisplayController", "j($location, $listener, $adm, $banner)")
    }
}

class z0(@JvmField val b: DisplayController)

class p2(@JvmField val view: ViewGroup, @JvmField val width: Int, @JvmField val height: Int)

open class IdentityManager(
    @JvmField var i: Any? = null,
    @JvmField val a: Any? = null,
    @JvmField val h: Lazy<AtomicReference<*>> = lazy { AtomicReference<Any?>() },
) {
    open fun c() {
        Log.d("IdentityManager", "c()")
    }

    open fun a(x: Any?) {
        Log.d("IdentityManager", "a($x)")
    }
}

class SessionCounter(@JvmField var c: Int = 0)

// Stored privacy values by key (e.g. "coppa").
class PrivacyStore(@JvmField val values: MutableMap<String, Any?> = mutableMapOf()) {
    fun a(key: String): Any? = values[key]
}

open class SdkInitializer(
    @JvmField val h: SessionCounter = SessionCounter(),
    @JvmField val d: PrivacyStore = PrivacyStore(),
) {
    @JvmField val r: MutableList<AtomicReference<org.bidon.chartboost.a>> = mutableListOf()
    @JvmField var s: Boolean = false
    @JvmField var q: Boolean = false
    @JvmField var p: Boolean = false

    open fun a(err: coil.memory.g?) {
        Log.d("SdkInitializer", "a($err)")
    }

    open fun b(appId: String, appSignature: String) {
        Log.d("SdkInitializer", "b($appId, $appSignature)")
    }

    open fun d() {
        Log.d("SdkInitializer", "d()")
    }
}

class ie(@JvmField val d: IdentityManager, @JvmField val a: Any?, @JvmField val c: SdkInitializer)

object c5 {
    @JvmStatic
    fun b(msg: String, t: Throwable?) {
        Log.d("c5", "b($msg, $t)")
    }

    @JvmStatic
    fun c(msg: String, t: Throwable?) {
        Log.d("c5", "c($msg, $t)")
    }

    @JvmStatic
    fun f(msg: String) {
        Log.d("c5", "f($msg)")
    }
}

object i6 {
    object c {
        @JvmStatic
        fun c(x: Any?) {
            Log.d("i6", "c.c($x)")
        }
    }
}

object y4 {
    @JvmField
    val c: Any? = Any()
}

class x4(@JvmField val prev: Thread.UncaughtExceptionHandler?, @JvmField val kind: Int) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        prev?.uncaughtException(t, e)
    }
}

class dc {
    @JvmField val f: Lazy<AtomicReference<String?>> = lazy { AtomicReference<String?>() }
    @JvmField val g: Lazy<AtomicInteger> = lazy { AtomicInteger() }
}

class mc(@JvmField var k: Any? = null)

class a(@JvmField val d_3: Any? = null)
