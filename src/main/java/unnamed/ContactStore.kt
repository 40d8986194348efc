/*
 * Reads and writes contacts in the local database, converting each one to its raw form on insert
 * and back on read.
 */
package unnamed

import com.rentefen.ticketapp.im.Contact

typealias ContactManager = ContactStore

/**
 * The project's contacts kept in the local database.
 */
object ContactStore {
    private val dao get() = BasicDatabaseHolder.database.rawContactDao()

    fun clear() = dao.deleteAll()

    fun insertAll(list: List<Contact>?) {
        // Null input writes nothing.
        list?.let { dao.insertAll(it.map { contact -> contact.transferToRaw() }) }
    }

    fun contacts(): List<Contact>? = dao.getAll().map { Contact.fromRaw(it) }
}
