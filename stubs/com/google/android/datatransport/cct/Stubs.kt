// Stand-in for Google datatransport (plain stand-in).
package com.google.android.datatransport.cct

import android.util.Log
import com.google.android.datatransport.runtime.j

// A backend; `a` returns the event it is handed.
open class d {
    open fun a(event: j): j {
        Log.d("d", "a($event)")
        return event
    }
}
