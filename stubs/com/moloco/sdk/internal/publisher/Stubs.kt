// Stand-in for the Moloco SDK publisher internals (plain stand-in).
package com.moloco.sdk.internal.publisher

class r0(@JvmField val r: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s)

