// Stand-in for the media3 ExoPlayer event dispatcher (plain stand-in).
package androidx.media3.exoplayer.source

import android.util.Log

interface MediaSourceEventListener {
    class EventDispatcher {
        companion object {
            @JvmStatic fun b(d: EventDispatcher, listener: MediaSourceEventListener, id: MediaSource.MediaPeriodId, data: MediaLoadData) { Log.d("EventDispatcher", "b($d, $listener, $id, $data)") }
        }
    }
}

interface MediaSource {
    /**
     * Empty here, unlike media3, where a MediaPeriodId carries a period uid and index fields.
     */
    class MediaPeriodId
}

class MediaLoadData
