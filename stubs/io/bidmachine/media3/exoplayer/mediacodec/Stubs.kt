// Stand-in for the media3 default codec selector (plain stand-in).
package io.bidmachine.media3.exoplayer.mediacodec

class i {
    companion object {
        @JvmField val b: i = i()
    }
}
