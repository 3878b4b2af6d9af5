// Stand-in for the AppLovin SDK internals (plain stand-in).
package com.applovin.impl.adview

class a
