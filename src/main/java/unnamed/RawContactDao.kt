/*
 * Room access to the stored raw contacts. It can bulk insert with replace on conflict, clear the
 * table, and read every row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentefen.ticketapp.database.RawContact

@Dao
interface RawContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<RawContact>)

    @Query("DELETE FROM RawContact")
    fun deleteAll()

    @Query("SELECT * FROM RawContact")
    fun getAll(): List<RawContact>
}
