/*
 * Declares route lookups: all routes, a unique set, and dead routes.
 */
package unnamed

interface RouteProvider {
  fun getRoutes(): List<RouteInfo>

  fun getUniqueRoutes(): Set<RouteInfo>

  fun getDeadRoutes(): List<RouteInfo>
}
