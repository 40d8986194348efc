/*
 * Holds optional source and policy plus two flags; DEFAULT leaves each null or false.
 */
package unnamed

class CacheOptions(
        val source: CacheSource?,
        val policy: ListMutability?,
        val crossfadeEnabled: Boolean,
        val allowHardware: Boolean = false
) {
    companion object {
        val DEFAULT = CacheOptions(null, null, false)
    }
}
