/*
 * Single-method interface mapping two arguments to one result, implementable by lambda.
 */
package unnamed

fun interface Function2Suspend<in P1, in P2, out R> : kotlin.Function<R> {
    fun call(p1: P1, p2: P2,): R
}
