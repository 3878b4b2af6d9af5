// Stand-in for the Moloco SDK bid token service (plain stand-in).
package com.moloco.sdk.internal.services.bidtoken

class h(@JvmField val b: Any?)
