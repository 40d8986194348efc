/*
 * An open, empty generic class with type parameter T.
 */
package unnamed

open class TypedBox<T>
