package unnamed

/**
 * Hash of a value with a key, for the expire header.
 */
object HashUtils {
    fun hash(value: String, key: String): String = DigestUtils.md5Hex(value, key)
}
