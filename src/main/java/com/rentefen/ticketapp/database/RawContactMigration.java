/*
 * Upgrades from version 3 to 4 by creating a 12-column RawContact table, then runs
 * AppDatabase.SecondaryCallback's post-migrate hook.
 */
package com.rentefen.ticketapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;

public class RawContactMigration extends Migration {
    public final AutoMigrationSpec callback;

    public RawContactMigration() {
        super(3, 4);
        this.callback = new AppDatabase.SecondaryCallback();
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase database) {
        // The dept and position list columns are missing here because PlaceMigration adds them in
        // the next step; IF NOT EXISTS leaves an existing RawContact table as it is.
        database.execSQL("CREATE TABLE IF NOT EXISTS `RawContact` (`userId` TEXT NOT NULL, `imAccountNo` TEXT, `name` TEXT, `userIcon` TEXT, `phone` TEXT, `title` TEXT, `deptId` TEXT, `deptName` TEXT, `positionId` TEXT, `positionName` TEXT, `blockName` TEXT NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        this.callback.onPostMigrate(database);
    }
}
