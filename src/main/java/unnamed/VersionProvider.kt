/*
 * Always returns the fixed KotlinVersion 1.6.20, not a runtime value.
 */
package unnamed

object VersionProvider {

    fun currentVersion(): KotlinVersion {
        return KotlinVersion(1, 6, 20)
    }
}
