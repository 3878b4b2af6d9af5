// Stand-in for the Moloco SDK native ad container view (plain stand-in).
package com.moloco.sdk.internal.publisher.nativead.ui

import android.content.Context
import android.widget.RelativeLayout

class f(context: Context) : RelativeLayout(context)
