package unnamed

import okhttp3.Route

/**
 * Thread-safe set of routes that failed to connect.
 */
class RouteDatabase {
  private val failedRoutes: MutableSet<Route> = LinkedHashSet()

  /** Records a successful connection to [route].  */
  @Synchronized
  fun connected(route: Route) {
    // Success clears an earlier failure, so contains turns false again.
    failedRoutes.remove(route)
  }

  /** Records that [failedRoute] failed to connect.  */
  @Synchronized
  fun failed(failedRoute: Route) {
    // Adding twice has no effect.
    failedRoutes.add(failedRoute)
  }

  /** Returns true if [route] is recorded as failed.  */
  @Synchronized
  operator fun contains(route: Route): Boolean {
    return route in failedRoutes
  }
}
