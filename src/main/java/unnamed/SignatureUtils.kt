package unnamed

/**
 * The sign header: a hash of the request path, the timestamp and the token with the app secret.
 */
object SignatureUtils {
    fun sign(path: String, timestamp: String, token: String): String? =
        DigestUtils.md5Hex("$path$timestamp$token", AppSecrets.secret())

    /** The parameters without null values, as the request body. */
    fun buildQuery(params: Map<String, String?>): Map<String, String> =
        params.filterValues { it != null }.mapValues { it.value!! }
}
