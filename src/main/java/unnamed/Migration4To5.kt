package unnamed

/**
 * Adds four TEXT columns; existing RawContact rows get NULL in each.
 */
class Migration4To5 : DatabaseMigration(4, 5) {
    override fun migrate(database: SqlDatabase) {
        database.execSQL("ALTER TABLE RawContact ADD COLUMN 'deptIds' TEXT");
        database.execSQL("ALTER TABLE RawContact ADD COLUMN 'deptNames' TEXT");
        database.execSQL("ALTER TABLE RawContact ADD COLUMN 'positionIds' TEXT");
        database.execSQL("ALTER TABLE RawContact ADD COLUMN 'positionNames' TEXT");
    }

}
