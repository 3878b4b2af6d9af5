// Stand-in for the Moloco SDK ad renderer errors (plain stand-in).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class d
