// Stand-in for the Appodeal consent SDK (plain stand-in).
package com.appodeal.consent.form

import android.app.Activity
import com.appodeal.consent.ConsentManagerError
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

fun interface ConsentFormDismissListener {
    fun onConsentFormDismissed(error: ConsentManagerError?)
}

class ConsentActivity : Activity() {
    companion object {
        @JvmField
        var b: WeakReference<*>? = null

        @JvmField
        var c: WeakReference<Activity>? = null

        @JvmField
        var d: ConsentFormDismissListener? = null

        @JvmField
        val e = AtomicBoolean()
    }
}
