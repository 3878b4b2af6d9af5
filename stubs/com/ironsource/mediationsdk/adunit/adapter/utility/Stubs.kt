// Stand-in for the ironSource mediation SDK (plain stand-in).
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
