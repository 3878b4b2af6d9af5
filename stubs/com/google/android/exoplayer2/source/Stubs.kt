// Stand-in for the ExoPlayer 2 event dispatcher (plain stand-in).
package com.google.android.exoplayer2.source

import android.util.Log

interface MediaSourceEventListener {
    class EventDispatcher {
        companion object {
            @JvmStatic fun d(d: EventDispatcher, listener: MediaSourceEventListener, id: MediaSource.MediaPeriodId, data: MediaLoadData) { Log.d("EventDispatcher", "d($d, $listener, $id, $data)") }
        }
    }
}

interface MediaSource {
    class MediaPeriodId
}

class MediaLoadData
