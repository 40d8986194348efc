/*
 * Fetches upgrade-version data with an empty parameter map, runs the call synchronously through
 * execute(), and returns the response body converted to a JSON string.
 */
package unnamed

class UpgradeVersionHandler : RequestHandler() {

    private val gson = JsonConverter()

    override fun configure(builder: RequestBuilder) = super.configure(builder)
    override fun getUpgradeVersionJson(builder: RequestBuilder): String {
        val params = HashMap<String, Any>()
        val upgradeVersion = ApiServiceHolder.getService<ApiService>().getUpgradeVersion(buildRequestParams(params))
        return gson.toJson(upgradeVersion.execute().body())
    }
}
