/*
 * Computes MD5 digests of strings or bytes and turns them into uppercase hex text, and also
 * decodes Base64 without line wrapping. md5Hex joins its inputs, md5 passes them to digest, and
 * toHex maps each byte's two halves through HEX_DIGITS. When digest returns null for null or empty
 * input, toHex turns that into "".
 */
package unnamed

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DigestUtils {

    /**
     * When only one argument is null, the other is hashed alone. An empty string gives "" because
     * digest returns null for empty data.
     */
    fun md5Hex(first: String?, second: String?): String {
        return when {
            first == null && second == null -> ""
            second == null -> md5(first!!.toByteArray()).toHex()
            first == null -> md5(second.toByteArray()).toHex()
            else -> md5("$first$second".toByteArray()).toHex()
        }
    }

    fun ByteArray?.toHex(): String {
        return if (this == null) {
            ""
        } else {
            HEX_DIGITS.let { result ->
                this.size.let { length ->
                    if (length <= 0) {
                        ""
                    } else {
                        // Each byte becomes two characters, so the array is twice the byte count.
                        // For example, byte 0xAB becomes index 10 ('A') and then index 11 ('B').
                        // The mask removes the sign bits that toInt adds to negative bytes.
                        CharArray(length shl 1).apply {
                            var j = 0
                            for (i in 0 until length) {
                                this[j++] = result[(this@toHex[i].toInt() shr 4) and 0xF]
                                this[j++] = result[this@toHex[i].toInt() and 0xF]
                            }
                        }.let { String(it) }
                    }
                }
            }
        }
    }

    fun decodeBase64(input: ByteArray): ByteArray {
        return Base64.decode(input, Base64.NO_WRAP)
    }

    fun md5(data: ByteArray?): ByteArray? {
        return digest(data, "MD5")
    }

    fun digest(data: ByteArray?, algorithm: String): ByteArray? {
        // Null or empty data returns null before any MessageDigest is created.
        if (data == null || data.isEmpty()) {
            return null
        }

        return try {
            MessageDigest.getInstance(algorithm).run {
                update(data)
                digest()
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }

    @JvmField
    val HEX_DIGITS =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
}
