package unnamed

/**
 * Decides whether an HttpClient request runs and whether its reply counts.
 */
interface ClientConfig {
    fun shouldSkip(): Boolean

    fun shouldProceed(): Boolean

    fun isValid(response: Response?): Boolean
}
