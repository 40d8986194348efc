/*
 * Declares a function type of eight parameters with a covariant result type.
 */
package unnamed

interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, out R> : Function<R>
