// Stand-in for the ironSource mediation SDK (plain stand-in).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

class AdapterNativeAdViewBinder
