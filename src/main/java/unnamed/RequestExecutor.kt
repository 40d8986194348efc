/*
 * Runs one HttpClient request on the calling thread and parses the reply. The result goes to the
 * client's strategy: onResult through resultMapper when the reply is accepted, and onError through
 * errorMapper in every other case.
 */
package unnamed

/**
 * Runs an HttpClient's request on the calling thread through the upgrade handler and hands the
 * result to the client's strategy.
 */
class RequestExecutor private constructor(private val client: HttpClient) {
    fun execute() {
        // If the config says to skip or not to proceed, it returns without calling the strategy at
        // all.
        if (client.config.shouldSkip() || !client.config.shouldProceed()) return
        val handler = UpgradeVersionHandler()
        try {
            handler.configure(client.request)
            // The handler's call blocks the current thread until the reply text comes back.
            val response = Response(handler.getUpgradeVersionJson(client.request))
            // With no body there is nothing to parse, and resp stays null.
            val resp = response.body?.let { client.newParser().parse(it) }
            // A rejected reply, a missing parse result or a code other than 200 all count as
            // errors; errorMapper then gets the parsed reply (possibly null) and no exception.
            if (!client.config.isValid(response) || resp == null || resp.code != 200) {
                client.strategy.onError(client.errorMapper.map(resp, null))
            } else {
                client.strategy.onResult(client.resultMapper.map(resp))
            }
        } catch (e: Exception) {
            // Any exception from configure, the call or the parser ends here; errorMapper gets no
            // reply and the exception.
            if (HttpClient.debug) DebugLog.logStackTrace(e)
            client.strategy.onError(client.errorMapper.map(null, e))
        }
    }

    companion object {
        fun of(client: HttpClient) = RequestExecutor(client)
    }
}
