// Stand-in for the Moloco SDK xenoss core services (plain stand-in).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class d
