package unnamed

import java.nio.charset.Charset

/**
 * The text encoding of message payloads (UTF-8).
 */
object TextCharsets {
    val DEFAULT: Charset = Charsets.UTF_8
    val charset: Charset get() = DEFAULT
}
