/*
 * Declares a byte sink that is both an okio Sink and an NIO WritableByteChannel. Most write
 * methods return the sink itself so calls can be chained. write(Source) returns a Long instead,
 * and buffer() exposes an okio Buffer.
 */
package unnamed

import java.io.IOException
import java.nio.channels.WritableByteChannel
import okio.Buffer
import okio.ByteString
import okio.Sink
import okio.Source

interface ByteSink : Sink, WritableByteChannel {
    fun buffer(): Buffer

    @Throws(IOException::class)
    fun write(source: Source, byteCount: Long): ByteSink

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    fun write(byteString: ByteString): ByteSink

    /**
     * Returns a Long rather than the sink, so unlike the other write overloads it ends a call
     * chain.
     */
    @Throws(IOException::class)
    fun write(source: Source): Long

    @Throws(IOException::class)
    fun write(source: ByteArray): ByteSink

    @Throws(IOException::class)
    fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink

    @Throws(IOException::class)
    fun writeUtf8(string: String): ByteSink

    @Throws(IOException::class)
    fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): ByteSink

    @Throws(IOException::class)
    fun writeByte(value: Int): ByteSink

    @Throws(IOException::class)
    fun writeShort(value: Int): ByteSink

    @Throws(IOException::class)
    fun writeInt(value: Int): ByteSink

    @Throws(IOException::class)
    fun writeDecimalLong(value: Long): ByteSink

    @Throws(IOException::class)
    fun writeHexadecimalLong(value: Long): ByteSink

    @Throws(IOException::class)
    fun emitCompleteSegments(): ByteSink

    @Throws(IOException::class)
    fun emit(): ByteSink
}
