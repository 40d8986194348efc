/*
 * Room access to the stored places. It can bulk insert with replace on conflict, clear the table,
 * search by a part of the name, and read every row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentefen.ticketapp.database.PlaceEntity

@Dao
interface PlaceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<PlaceEntity>)

    @Query("DELETE FROM PlaceEntity")
    fun deleteAll()

    /**
     * The keyword is wrapped in %, so any name containing it matches, and % or _ inside the
     * keyword act as wildcards; rows whose placeName is NULL never match.
     */
    @Query("SELECT * FROM PlaceEntity WHERE placeName LIKE '%' || :keyword || '%'")
    fun search(keyword: String): List<PlaceEntity>

    @Query("SELECT * FROM PlaceEntity")
    fun getAll(): List<PlaceEntity>
}
