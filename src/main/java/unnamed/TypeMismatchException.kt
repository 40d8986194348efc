/*
 * Defines an open ClassCastException subtype that carries only a message.
 */
package unnamed

open class TypeMismatchException(message: String) : ClassCastException(message)
