/*
 * Upgrades from version 1 to 2, the first step in getAutoMigrations(), by creating
 * SpaceConfigEntity and then running AppDatabase.SecondaryCallback's post-migrate hook.
 */
package com.rentefen.ticketapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;

public class SpaceConfigMigration extends Migration {
    public final AutoMigrationSpec callback;

    public SpaceConfigMigration() {
        super(1, 2);
        this.callback = new AppDatabase.SecondaryCallback();
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase database) {
        // This table lasts only until PlaceMigration drops it in the 4 to 5 step.
        database.execSQL("CREATE TABLE IF NOT EXISTS `SpaceConfigEntity` (`pccId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, `parentId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `targetName` TEXT, `updatedTime` TEXT, PRIMARY KEY(`pccId`))");
        this.callback.onPostMigrate(database);
    }
}
