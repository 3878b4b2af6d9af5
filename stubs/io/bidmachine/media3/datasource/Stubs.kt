// Stand-in for the media3 DataReader interface (working replacement).
package io.bidmachine.media3.datasource

interface f {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
