/*
 * Wraps the place DAO of the local database, offering clear, bulk save, keyword search and the
 * full list as defaults.
 */
package unnamed

import com.rentefen.ticketapp.database.PlaceEntity

typealias PlaceRepository = DataStore

/**
 * The project's places kept in the local database.
 */
object DataStore {
    private val dao get() = BasicDatabaseHolder.database.placeDao()

    fun clear() = dao.deleteAll()

    fun save(list: List<PlaceEntity>) = dao.insertAll(list)

    fun search(keyword: String): List<PlaceEntity>? = dao.search(keyword)

    fun defaults(): List<PlaceEntity>? = dao.getAll()
}
