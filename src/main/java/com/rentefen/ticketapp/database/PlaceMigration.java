/*
 * Upgrades from version 4 to 5, the version AppDatabase_Impl opens with: drops five older tables,
 * adds four nullable TEXT columns to RawContact, creates PlaceEntity, then runs
 * AppDatabase.PrimaryCallback's post-migrate hook.
 */
package com.rentefen.ticketapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;

public class PlaceMigration extends Migration {
    public final AutoMigrationSpec callback;

    public PlaceMigration() {
        super(4, 5);
        // The only one of the four migrations that uses PrimaryCallback.
        this.callback = new AppDatabase.PrimaryCallback();
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE `SpaceEntity`");
        database.execSQL("DROP TABLE `GroupItem`");
        database.execSQL("DROP TABLE `PlaceCategory`");
        database.execSQL("DROP TABLE `SpaceConfigEntity`");
        database.execSQL("DROP TABLE `Group`");
        // These four columns take RawContact from the 12 columns made by RawContactMigration to
        // the 16 that AppDatabase_Impl validates; SQLite appends them after gender.
        database.execSQL("ALTER TABLE `RawContact` ADD COLUMN `positionIds` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `RawContact` ADD COLUMN `positionNames` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `RawContact` ADD COLUMN `deptNames` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `RawContact` ADD COLUMN `deptIds` TEXT DEFAULT NULL");
        // Identical to the PlaceEntity statement in createAllTables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PlaceEntity` (`placeId` TEXT NOT NULL, `placeName` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`placeId`))");
        this.callback.onPostMigrate(database);
    }
}
