/*
 * Declares a type that is both a Source and a Function of R.
 */
package unnamed

interface ComposedSource<R> : Source<R>, Function<R>
