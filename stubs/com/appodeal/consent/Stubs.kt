// Stand-in for the Appodeal consent SDK (plain stand-in).
package com.appodeal.consent

open class ConsentManagerError(message: String? = null) : Exception(message)
