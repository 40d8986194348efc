/*
 * Sends POST requests to the app-version upgrade endpoint. One client is built in init with a JSON
 * parser and result and error mappers. Each fetchUpgrade call picks a strategy for that client and
 * then executes it.
 */
package unnamed

object VersionUpgradeRepository {
    private val client: HttpClient
    private val upgradeRequest: RequestBuilder

    /**
     * init runs on first access, so the URL uses ApiConfig.baseUrl() as it was at that moment.
     */
    init {
        HttpClient.setDebug(true)
        val request = RequestBuilder()
        request.setUrl("${ApiConfig.baseUrl()}app-version/upgradeVersion")
        request.setMethod("POST")
        upgradeRequest = request
        client = HttpClient.newBuilder()
            .setConfig(object : ClientConfig {
                override fun shouldSkip(): Boolean = false

                override fun shouldProceed(): Boolean = true

                // Only a null response counts as invalid.
                override fun isValid(response: Response?): Boolean = response != null
            })
            .setParserClass(JsonParser::class.java)
            .setRequest(upgradeRequest)
            .setResultMapper(ResultMapper())
            .setErrorMapper(ErrorMapper())
    }

    fun fetchUpgrade(showToast: Boolean = false) {
        // The strategy is stored on the shared client and stays there until the next call replaces
        // it.
        client.setStrategy(
            if (showToast) {
                EnabledStrategy(true)
            } else {
                DefaultStrategy()
            }
        )
        RequestExecutor.of(client).execute()
    }
}
