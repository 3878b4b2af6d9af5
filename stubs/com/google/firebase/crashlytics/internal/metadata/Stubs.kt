// Stand-in for Firebase Crashlytics internals (plain stand-in).
package com.google.firebase.crashlytics.internal.metadata

import android.util.Log

class UserMetadata {
    companion object {
        @JvmStatic fun c(m: UserMetadata, sessionId: String, keys: Map<*, *>, rollouts: List<*>) { Log.d("UserMetadata", "c($m, $sessionId, $keys, $rollouts)") }
    }
}
