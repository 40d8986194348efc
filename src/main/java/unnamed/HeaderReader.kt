/*
 * Reads header lines from an okio source until an empty line, adding each line to a Headers
 * builder. Each line is read with the remaining budget, which starts at 1024 * 256 and shrinks
 * after every line.
 */
package unnamed

import java.io.IOException
import okhttp3.Headers
import okio.Source

class HeaderReader(private val source: Source) {

    private var limit: Long = 1024 * 256L

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) {
                break
            }
            builder.add(line)
        }
        return builder.build()
    }

    @Throws(IOException::class)
    fun readLine(): String {
        val line = source.readUtf8Line(limit)
        // String.length counts UTF-16 chars, not encoded bytes, so multibyte lines reduce the
        // budget by less than their byte size.
        limit -= line.length.toLong()
        return line
    }

    companion object
}
