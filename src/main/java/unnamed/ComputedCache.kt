/*
 * Declares a lookup that yields a V for a key, given a supplier that can compute it.
 */
package unnamed

interface ComputedCache<in K, V> {
    fun getOrCompute(key: K, compute: ResultSupplier<out V>): V
}
