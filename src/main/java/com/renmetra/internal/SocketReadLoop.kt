/*
 * Pumps socket bytes into a session until cancellation, peer close or failure; every exit closes
 * the session and then calls onStopped, passing true only on peer close.
 */
package com.renmetra.internal

import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.ClosedReceiveChannelException

internal suspend fun CoroutineScope.socketReadLoop(
    session: TcpSession,
    socket: Socket,
    sink: TcpSession
) {
    try {
        val input = socket.getInputStream()

        val buffer = ByteArray(4096)

        while (isActive) {
            val count = input.read(buffer)

            // Remote end closed the stream: report it and stop without the regular shutdown below
            if (count == -1) {
                session.close(ClosedReceiveChannelException("Tcp connection is over"))
                session.onStopped(true)
                return
            }

            // Copying trims the chunk to the bytes actually read, since the buffer is reused on
            // the next read.
            val chunk = buffer.copyOf(count)

            session.receivedChannel.send(chunk)

            session.onReceived(chunk)
        }
    } catch (t: Throwable) {
        // Errors, including cancellation thrown from send, close the session with that cause.
        session.close(t)
        session.onStopped(false)
        return
    }

    session.close(null)
    session.onStopped(false)
}
