// Stand-in for the Appodeal SDK internals (plain stand-in).
package com.appodeal.ads.modules.common.internal.context

interface ContextProvider
