/*
 * Wraps a ConnectionPoolImpl built on TaskScheduler.DEFAULT; the no-argument constructor passes 5
 * idle connections and five-minute keep-alive.
 */
package unnamed

import java.util.concurrent.TimeUnit

class ConnectionPool internal constructor(val delegate: ConnectionPoolImpl) {

    constructor() : this(5, 5, TimeUnit.MINUTES) {}

    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit)
            : this(ConnectionPoolImpl(TaskScheduler.DEFAULT, maxIdleConnections, keepAliveDuration, timeUnit))
}
