package unnamed

/**
 * The body of an HttpClient reply.
 */
class Response(val body: String?)
