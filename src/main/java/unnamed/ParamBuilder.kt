package unnamed

/**
 * Request parameters for the service.
 */
object ParamBuilder {
    fun build(params: HashMap<String, Any?>): Map<String, Any?> = HashMap(params)

    fun fill(params: HashMap<String, Any>): Map<String, Any?> = HashMap(params)
}

/** The parameter map as the service takes it. */
fun HashMap<String, Any>.toParamMap(): HashMap<String, Any> = this

fun HashMap<String, Any>.toRequestParams(): HashMap<String, Any> = this
