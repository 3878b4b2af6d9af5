// Stand-in for the InMobi SDK internals (plain stand-in).
package com.inmobi.commons.core.configs

class AdConfig
