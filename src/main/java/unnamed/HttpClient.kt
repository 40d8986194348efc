/*
 * Holds a request's settings as a builder: newBuilder gives an empty instance, and each setter
 * stores one part and returns the same object so calls can be chained. The config, parser class
 * and request are lateinit, so they must be set before anything reads them. The mappers and
 * strategy start with defaults. The companion's debug flag is shared by the whole process.
 */
package unnamed


/**
 * A configured request: its address, when it runs, how its reply is read and what the user is told.
 */
class HttpClient private constructor() {
    /**
     * Reading this (or parserClass or request) before its setter ran throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: ClientConfig
    lateinit var parserClass: Class<JsonParser>
    lateinit var request: RequestBuilder
    var resultMapper = ResultMapper()
    var errorMapper = ErrorMapper()
    var strategy: UpgradeStrategy = DefaultStrategy()

    fun setConfig(config: ClientConfig) = apply { this.config = config }

    fun setParserClass(parserClass: Class<JsonParser>) = apply { this.parserClass = parserClass }

    fun setRequest(request: RequestBuilder) = apply { this.request = request }

    fun setResultMapper(mapper: ResultMapper) = apply { resultMapper = mapper }

    fun setErrorMapper(mapper: ErrorMapper) = apply { errorMapper = mapper }

    fun setStrategy(strategy: UpgradeStrategy) = apply { this.strategy = strategy }

    /**
     * Builds a fresh parser on each call by reflection, so the class needs a no-argument
     * constructor that can be reached from here.
     */
    fun newParser(): JsonParser = parserClass.getDeclaredConstructor().newInstance()

    companion object {
        var debug = false
            private set

        fun setDebug(debug: Boolean) {
            this.debug = debug
        }

        // The constructor is private, so this is the only way to get an instance.
        fun newBuilder() = HttpClient()
    }
}
