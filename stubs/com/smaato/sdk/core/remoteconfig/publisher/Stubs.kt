// Stand-in for the Smaato SDK remote config (plain stand-in).
package com.smaato.sdk.core.remoteconfig.publisher

class b
