package unnamed

/**
 * Runs the request of an HttpClient and gives back its reply as JSON.
 */
abstract class RequestHandler {
    open fun configure(builder: RequestBuilder) {
        DebugLog.debug("${builder.method} ${builder.url}")
    }

    abstract fun getUpgradeVersionJson(builder: RequestBuilder): String

    fun buildRequestParams(params: HashMap<String, Any>): Map<String, Any?> = MapUtils.prepareParams(params)
}
