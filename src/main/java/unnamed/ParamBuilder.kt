package unnamed

/**
 * Request parameters for the service.
 */
object ParamBuilder {
    fun build(params: HashMap<String, Any?>): Map<String, Any?> = HashMap(params)

    fun fill(params: HashMap<String, Any>): Map<String, Any?> = HashMap(params)
}
