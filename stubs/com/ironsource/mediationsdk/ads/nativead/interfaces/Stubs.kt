// Stand-in for the ironSource mediation SDK (plain stand-in).
package com.ironsource.mediationsdk.ads.nativead.interfaces

interface NativeAdSmashListener
