/*
 * Runs a TcpSession against a loopback server whose single accepted peer follows a per-test script
 * on its own thread. Each test reads chunks from receivedChannel and then awaits stopped, which
 * should give true after a remote close. After a read failure or a cancellation it should give
 * false, with closeCause set.
 */
package com.renmetra.internal

import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SocketReadLoopTest {
    private fun CoroutineScope.connect(serve: (Socket) -> Unit): Pair<TcpSession, kotlinx.coroutines.Job> {
        // Port 0 takes any free port, and the accept thread closes the peer once serve returns,
        // which the session reads as end of stream.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread { server.use { it.accept().use(serve) } }
        val session = TcpSession(Socket(server.inetAddress, server.localPort))
        return session to session.start(this)
    }

    @Test
    fun chunksArriveInOrderThenRemoteClose() = runBlocking {
        val next = CountDownLatch(1)
        val (session) = connect { peer ->
            peer.getOutputStream().write("ab".toByteArray())
            // Holding back the second write until "ab" has been received keeps the two chunks from
            // merging into one.
            next.await()
            peer.getOutputStream().write("cd".toByteArray())
        }
        assertEquals("ab", String(session.receivedChannel.receive()))
        next.countDown()
        assertEquals("cd", String(session.receivedChannel.receive()))
        assertTrue(session.stopped.await())
        assertTrue(session.receivedChannel.receiveCatching().exceptionOrNull() is ClosedReceiveChannelException)
        assertEquals(4L, session.bytesReceived)
    }

    @Test
    fun readFailureAndCancellationStopWithTheirCause() = runBlocking {
        // SO_LINGER with timeout 0 makes the peer's close send a reset, so the session's next read
        // fails.
        val (reset) = connect { peer -> peer.setSoLinger(true, 0) }
        assertEquals(false, reset.stopped.await())
        assertTrue(reset.closeCause is SocketException)

        val (waiting, job) = connect { peer -> peer.getOutputStream().write(1); Thread.sleep(500) }
        Thread.sleep(100) // the byte is read and its send waits for a receiver
        job.cancel()
        assertEquals(false, waiting.stopped.await())
        assertTrue(waiting.closeCause is CancellationException)
    }
}
