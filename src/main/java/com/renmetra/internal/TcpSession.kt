package com.renmetra.internal

import java.net.Socket
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * One connected TCP socket. [start] runs socketReadLoop, which hands every chunk read to
 * [receivedChannel] and reports the end of the stream through [close] and [onStopped].
 */
class TcpSession(private val socket: Socket) {
    /** Chunks in the order they were read; closed with the cause once reading ends. */
    val receivedChannel = Channel<ByteArray>()

    /** Completes with true when the remote end closed the stream, false for any other stop. */
    val stopped = CompletableDeferred<Boolean>()

    @Volatile
    var bytesReceived = 0L
        private set

    @Volatile
    var closeCause: Throwable? = null
        private set

    fun start(scope: CoroutineScope): Job =
        scope.launch(Dispatchers.IO) { socketReadLoop(this@TcpSession, socket, this@TcpSession) }

    fun onReceived(chunk: ByteArray) {
        bytesReceived += chunk.size
    }

    fun close(cause: Throwable?) {
        closeCause = cause
        receivedChannel.close(cause)
        socket.close()
    }

    fun onStopped(remoteClosed: Boolean) {
        stopped.complete(remoteClosed)
    }
}
