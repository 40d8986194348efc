package unnamed

import com.rentefen.ticketapp.database.CategoryItem
import com.rentefen.ticketapp.database.SpaceEntity

/**
 * Pass-through to TicketDataSource; arguments and results are not altered here.
 */
class PlacePickerRepository(
    private val dataSource: TicketDataSource = TicketDataSource()
) {
    suspend fun loadCategories(): List<CategoryItem> {
        return dataSource.loadCategories()
    }

    /**
     * A null category or level bound is forwarded as null, not replaced by a default.
     */
    suspend fun loadSpaces(offset: Int, limit: Int, category: String?, minLevel: Int?, maxLevel: Int?): List<SpaceEntity> {
        return dataSource.loadSpaces(offset, limit, category, minLevel, maxLevel)
    }
}
