/*
 * Reports whether a CacheKey has failed or has been cancelled.
 */
package unnamed

fun CacheKey.hasAnyFailure(): Boolean {
  return isFailed() || isCancelled()
}
