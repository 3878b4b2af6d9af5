// Stand-in for the Moloco SDK VAST compose renderer (plain stand-in).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

class g(@JvmField val a: Boolean, @JvmField val b: Int)
