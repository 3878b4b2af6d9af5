// Stand-in for a media3 format helper in the Mintegral SDK (working replacement).
package com.mbridge.msdk.video.bt.component

import io.bidmachine.media3.common.m
import io.bidmachine.media3.common.n
import io.bidmachine.media3.extractor.h0

object e {
    // Builds the format and hands it to the track.
    @JvmStatic
    fun o(builder: m, track: h0) {
        track.e(n(builder))
    }
}
