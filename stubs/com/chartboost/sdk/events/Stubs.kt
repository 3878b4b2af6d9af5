// Stand-in for the Chartboost SDK internals (plain stand-in).
package com.chartboost.sdk.events

enum class d { INTERNAL }
