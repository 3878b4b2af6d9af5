// Stand-in for the AppLovin SDK (plain stand-in).
package com.applovin.sdk

interface AppLovinAd
