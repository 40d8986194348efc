package unnamed

interface AppStateSource : ViewModelBase {
    /**
     * Config and the two flows are exposed for the view model.
     */
    fun getConfig(): AppConfig

    fun getPrimaryFlow(): ResolvedType

    fun getSecondaryFlow(): ResolvedType
}
