// Stand-in for the AppLovin SDK (plain stand-in).
package com.applovin.adview

class AppLovinFullscreenAdViewObserver

interface AppLovinAdViewEventListener

class AppLovinAdView

enum class AppLovinAdViewDisplayErrorCode { UNSPECIFIED }
