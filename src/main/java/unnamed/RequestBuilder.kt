package unnamed

/**
 * Address and method of a request of the HttpClient.
 */
class RequestBuilder {
    var url: String = ""
        private set
    var method: String = "GET"
        private set

    fun setUrl(url: String): RequestBuilder = apply { this.url = url }

    fun setMethod(method: String): RequestBuilder = apply { this.method = method }
}
