package unnamed

/**
 * Exception wrapping an [IllegalAccessException].
 */
class WrappedAccessException(cause: IllegalAccessException) : Exception(cause)
