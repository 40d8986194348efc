/*
 * A no-argument function type whose invoke returns a value of type R.
 */
package unnamed

interface ResultSupplier<out R : Any?> : Function<R> {
    fun invoke(): R
}
