/*
 * Room migration from schema version 4 to 5 that adds four TEXT columns to RawContact; rows that
 * already exist hold null in each of them.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE RawContact ADD COLUMN 'deptIds' TEXT");
        database.execSQL("ALTER TABLE RawContact ADD COLUMN 'deptNames' TEXT");
        database.execSQL("ALTER TABLE RawContact ADD COLUMN 'positionIds' TEXT");
        database.execSQL("ALTER TABLE RawContact ADD COLUMN 'positionNames' TEXT");
    }

}
