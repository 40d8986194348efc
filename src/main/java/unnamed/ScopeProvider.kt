package unnamed

interface ScopeProvider : BaseProvider {
    /**
     * Returns the AppConfig this provider exposes as its scope.
     */
    fun getScope(): AppConfig
}
