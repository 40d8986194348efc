package unnamed

/**
 * A reply whose code is not 200: the server's business code and message.
 */
class ApiException(val code: Int, message: String?) : RuntimeException(message)
