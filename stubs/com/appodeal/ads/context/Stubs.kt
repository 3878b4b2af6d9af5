// Stand-in for the Appodeal SDK internals (plain stand-in).
package com.appodeal.ads.context

class g
