package unnamed

import com.rentefen.ticketapp.im.Contact

typealias ContactManager = ContactStore

/**
 * The project's contacts as ContactWorker last stored them (kept in memory until the Room
 * RawContact DAO is in the build).
 */
object ContactStore {
    private val contacts = ArrayList<Contact>()

    fun clear() = synchronized(contacts) { contacts.clear() }

    fun insertAll(list: List<Contact>?) = synchronized(contacts) { list?.let { contacts.addAll(it) } }

    fun contacts(): List<Contact>? = synchronized(contacts) { if (contacts.isEmpty()) null else ArrayList(contacts) }
}
