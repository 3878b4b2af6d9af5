// Stand-in for the Flutter embedding host (plain stand-in).
package io.flutter.util

import android.util.Log
import android.view.View

class ViewUtils {
    interface ViewVisitor {
        fun run(view: View?): Boolean
    }

    companion object {
        @JvmStatic fun a(p0: View?): Boolean {
            Log.d("ViewUtils", "a($p0)")
            return p0 != null
        }
    }
}
