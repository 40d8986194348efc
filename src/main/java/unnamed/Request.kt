/*
 * Request contract adding options plus cacheable and read-only flags.
 */
package unnamed

interface Request : BaseRequest {
    val options: RequestOptions

    val isCacheable: Boolean

    val isReadOnly: Boolean
}
