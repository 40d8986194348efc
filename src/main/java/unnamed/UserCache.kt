package unnamed

import com.rentefen.ticketapp.user.login.User

/**
 * The signed-in user held in memory.
 */
object UserCache {
    var user: User? = null

    fun clear() {
        user = null
    }
}
