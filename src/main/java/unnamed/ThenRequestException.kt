/*
 * Exception that carries the Coil ImageRequest to run next.
 */
package unnamed

import coil.request.ImageRequest

abstract class ThenRequestException(val thenRequest: ImageRequest, message: String?, cause: Throwable?) :
    Exception(message, cause)
