/*
 * Declares an open, unchecked exception with no message, meant for subclassing.
 */
package unnamed

open class DataException : RuntimeException()
