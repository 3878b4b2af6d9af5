// Stand-in for the HyBid (PubNative) SDK (plain stand-in).
package net.pubnative.lite.sdk.api

class SDKConfigAPiClient {
    interface AtomConfigListener {
        fun onAtomValueFetched(value: Boolean?)
    }
}
