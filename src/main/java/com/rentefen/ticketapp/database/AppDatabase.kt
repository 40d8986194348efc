/*
 * Room database with the two entity tables at schema version 5. Room generates this class and each
 * DAO's code.
 */
package com.rentefen.ticketapp.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import unnamed.PlaceDao
import unnamed.RawContactDao

/**
 * The local basic data: contacts and places of the project.
 */
@Database(entities = [RawContact::class, PlaceEntity::class], version = 5)
abstract class AppDatabase : RoomDatabase() {
    abstract fun rawContactDao(): RawContactDao

    abstract fun placeDao(): PlaceDao

    class PrimaryCallback : AutoMigrationSpec

    class SecondaryCallback : AutoMigrationSpec
}
