/*
 * A function object that logs a token-fetch failure message, or a fixed fallback message when the
 * message is null.
 */
package unnamed

object UploadTokenErrorHandler :(String?) -> Unit{
	private fun logTokenError(msg: String?) = Logger.error(msg ?: "== get log upload oss token failed ==")

	override fun invoke(message: String?) {
		logTokenError(message)
	}
}
