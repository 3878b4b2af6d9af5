// Stand-in for the Chartboost SDK internals (plain stand-in).
package com.chartboost.sdk.internal.clickthrough

import android.app.Activity

class EmbeddedBrowserActivity : Activity()
