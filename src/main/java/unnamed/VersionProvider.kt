package unnamed

object VersionProvider {

    fun currentVersion(): Version {
        // Hard-coded, so every call builds a new Version with the same numbers.
        return Version(1, 6, 20)
    }
}
