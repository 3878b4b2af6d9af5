package com.renmetra.example

import coil.disk.SwitchLambda
import com.google.common.util.concurrent.r
import com.renmetra.internal.TcpSession
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/** README's example: a few of the library's classes on input made here, with what they compute. */
fun main() = runBlocking {
    // TcpSession reads what a loopback server sends, chunk by chunk, until the server closes.
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
        thread {
            server.accept().use { peer ->
                for (word in listOf("hello", "tcp")) {
                    peer.getOutputStream().apply { write(word.toByteArray()); flush() }
                    Thread.sleep(50)
                }
            }
        }
        val session = TcpSession(Socket(server.inetAddress, server.localPort))
        session.start(this)
        while (true) {
            val chunk = session.receivedChannel.receiveCatching().getOrNull() ?: break
            println("tcp chunk: ${String(chunk)}")
        }
        println("tcp remote closed: ${session.stopped.await()}, bytes: ${session.bytesReceived}")
    }

    // r's text and number helpers.
    println("J(5, \"hello world\") = ${r.J(5, "hello world")}")
    println("m0(\"4294967295\") = ${r.m0("4294967295")}, m0(\"4294967296\") = ${r.m0("4294967296")}")
    println("f0(0, 10, 3) = ${r.f0(0, 10, 3)}")

    // SwitchLambda tag 1: each matched word is replaced through the captured map, or kept.
    val replace = SwitchLambda(linkedMapOf("cat" to "dog"), 1)
    val words = Regex("\\w+").findAll("cat and bird").map { replace(it) }.toList()
    println("SwitchLambda 1: $words")
}
