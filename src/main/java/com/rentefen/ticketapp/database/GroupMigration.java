/*
 * Upgrades the schema from version 2 to 3 by creating the Group and GroupItem tables, then runs
 * AppDatabase.SecondaryCallback's post-migrate hook on the same database.
 */
package com.rentefen.ticketapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;

public class GroupMigration extends Migration {
    /**
     * Its onPostMigrate runs last in migrate(), after both tables exist.
     */
    public final AutoMigrationSpec callback;

    public GroupMigration() {
        super(2, 3);
        this.callback = new AppDatabase.SecondaryCallback();
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`groupId` INTEGER NOT NULL, `headCategoryId` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // Keyed on the pair groupId and categoryId; childCategoryId is the only nullable column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `GroupItem` (`groupId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `targetId` INTEGER NOT NULL, `childCategoryId` INTEGER, PRIMARY KEY(`groupId`, `categoryId`))");
        this.callback.onPostMigrate(database);
    }
}
