package unnamed

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

/**
 * Compresses whole messages with a raw [Deflater]. The deflater and its output buffer are reused
 * across calls to [deflate].
 *
 * @param noContextTakeover True to reset the [Deflater] before each message.
 */
internal class MessageDeflater(private val noContextTakeover: Boolean) : Closeable {
    private val deflatedBuffer = Buffer()
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(deflatedBuffer, deflater)

    fun deflate(buffer: Buffer) {
        // The previous output must be fully drained into the caller's buffer first.
        require(deflatedBuffer.size() == 0L)

        if (noContextTakeover) {
            // Drops the shared dictionary so each message decompresses on its own.
            deflater.reset()
        }
        deflaterSink.write(buffer, buffer.size())
        // Flush forces all pending compressed bytes into deflatedBuffer before the trailer check.
        deflaterSink.flush()

        if (deflatedBuffer.endsWith(DeflaterTrailer.emptyDeflateBlock())) {
            // Cut the 4-byte trailing block off the output
            val newSize =
                deflatedBuffer.size() - 4
            deflatedBuffer.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(newSize)
            }
        } else {
            deflatedBuffer.writeByte(0x00)
        }

        // The input was consumed by the write, so buffer now holds only the compressed message and
        // deflatedBuffer is empty again.
        buffer.write(deflatedBuffer, deflatedBuffer.size())
    }

    private fun Buffer.endsWith(other: ByteString): Boolean {
        val fromIndex = size() - other.size()
        return rangeEquals(fromIndex, other)
    }

    override fun close() {
        // Closing the sink also ends the deflater.
        deflaterSink.close()
    }
}
