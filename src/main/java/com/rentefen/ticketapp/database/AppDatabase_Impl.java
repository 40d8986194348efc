/*
 * Sets up the Room open helper for AppDatabase with two tables, RawContact and PlaceEntity.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates both tables on a fresh install,
 * drops them on destructive migration and, on open, compares their live layout with the expected
 * column maps. Existing databases are upgraded through four migration steps running from version 1
 * to 5. Once a database is opened, its handle is stored in mDatabase and change tracking is
 * started for both tables. DAOs are built lazily and then reused, and clearAllTables empties both
 * tables in one transaction.
 */
package com.rentefen.ticketapp.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PlaceDao;
import unnamed.PlaceDao_Impl;
import unnamed.RawContactDao;
import unnamed.RawContactDao_Impl;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;

/**
 * Schema version 5 implementation of AppDatabase with the tables RawContact and PlaceEntity.
 * Upgrades run through the migrations returned by getAutoMigrations().
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached by rawContactDao(); volatile so the unlocked null check there sees a fully
     * constructed instance published by another thread.
     */
    public volatile RawContactDao rawContactDao;
    /**
     * Cached and published the same way by placeDao().
     */
    public volatile PlaceDao placeDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Must equal the end version of the last migration in getAutoMigrations(), which is PlaceMigration (4 to
        // 5).
        final int version = 5;
        // The first hash string passed after this delegate is the same literal that
        // createAllTables writes into room_master_table, so the two must be changed together.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(version) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Fresh installs get this 16-column layout directly. It must stay identical to
                // what the migrations produce and to the checks in onValidateSchema().
                db.execSQL("CREATE TABLE IF NOT EXISTS `RawContact` (`userId` TEXT NOT NULL, `imAccountNo` TEXT, `name` TEXT, `userIcon` TEXT, `phone` TEXT, `title` TEXT, `deptId` TEXT, `deptName` TEXT, `positionId` TEXT, `positionName` TEXT, `deptIds` TEXT, `deptNames` TEXT, `positionIds` TEXT, `positionNames` TEXT, `blockName` TEXT NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                // Same statement as the one in PlaceMigration, so new and upgraded databases end
                // up with the same PlaceEntity table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlaceEntity` (`placeId` TEXT NOT NULL, `placeName` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`placeId`))");
                // room_master_table keeps one row under id 42; INSERT OR REPLACE overwrites that
                // row instead of adding a second one if this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '873b513579608e835fbef7c82289a430')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the two current tables; older tables such as SpaceConfigEntity are
                // left alone here.
                db.execSQL("DROP TABLE IF EXISTS `RawContact`");
                db.execSQL("DROP TABLE IF EXISTS `PlaceEntity`");
                // Callbacks hear about it only after both tables are gone; the null check lets
                // this run when mCallbacks is unset.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Only notifies callbacks, in list order; the tables themselves come from
                // createAllTables.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is assigned before internalInitInvalidationTracker(db) and the callbacks run, so they find it
                // already in place.
                AppDatabase_Impl.this.mDatabase = db;
                // Starts change tracking on the opened handle for the tables named in
                // createInvalidationTracker().
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs after migrations have finished and drops any FTS sync triggers left in the
                // database.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected table layouts with the ones found in the opened database.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Columns are keyed by name in a map, so column order is not part of the check; a
                // RawContact upgraded by PlaceMigration, with four columns appended after gender,
                // still matches the fresh 16-column layout.
                HashMap<String, TableInfo.Column> _columnsRawContact = new HashMap<>(16);
                // Arguments are name, SQL type, NOT NULL flag, primary-key position (1 for the
                // single key, 0 otherwise), default value and origin; userId is the only key
                // column.
                _columnsRawContact.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsRawContact.put("imAccountNo", new TableInfo.Column("imAccountNo", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("userIcon", new TableInfo.Column("userIcon", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("deptId", new TableInfo.Column("deptId", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("deptName", new TableInfo.Column("deptName", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("positionId", new TableInfo.Column("positionId", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("deptIds", new TableInfo.Column("deptIds", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("deptNames", new TableInfo.Column("deptNames", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("positionIds", new TableInfo.Column("positionIds", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("positionNames", new TableInfo.Column("positionNames", "TEXT", false, 0, null, 1));
                // blockName and gender are the only NOT NULL columns apart from the key, matching
                // the NOT NULL clauses in createAllTables.
                _columnsRawContact.put("blockName", new TableInfo.Column("blockName", "TEXT", true, 0, null, 1));
                _columnsRawContact.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
                // Empty sets: the table is expected to have no foreign keys and no indices.
                HashSet<TableInfo.ForeignKey> _foreignKeysRawContact = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRawContact = new HashSet<>(0);
                TableInfo _infoRawContact = new TableInfo("RawContact", _columnsRawContact, _foreignKeysRawContact, _indicesRawContact);
                // Reads the actual layout of the opened database for the comparison.
                TableInfo _existingRawContact = TableInfo.read(db, "RawContact");
                // Returns at the first mismatch, so a bad RawContact leaves PlaceEntity unchecked;
                // the message prints both the expected and the found layout.
                if (!_infoRawContact.equals(_existingRawContact)) {
                    return new RoomOpenHelper.ValidationResult(false, "RawContact(com.rentefen.ticketapp.database.RawContact).\n Expected:\n" + _infoRawContact + "\n Found:\n" + _existingRawContact);
                }
                // Three columns: placeId is the key, and type is the only other NOT NULL column.
                HashMap<String, TableInfo.Column> _columnsPlaceEntity = new HashMap<>(3);
                _columnsPlaceEntity.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, 1));
                _columnsPlaceEntity.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0, null, 1));
                _columnsPlaceEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPlaceEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPlaceEntity = new HashSet<>(0);
                TableInfo _infoPlaceEntity = new TableInfo("PlaceEntity", _columnsPlaceEntity, _foreignKeysPlaceEntity, _indicesPlaceEntity);
                TableInfo _existingPlaceEntity = TableInfo.read(db, "PlaceEntity");
                if (!_infoPlaceEntity.equals(_existingPlaceEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlaceEntity(com.rentefen.ticketapp.database.PlaceEntity).\n Expected:\n" + _infoPlaceEntity + "\n Found:\n" + _existingPlaceEntity);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "873b513579608e835fbef7c82289a430", "5c61b6532cd17dc0ea069f157664d2df");
        // Passes the configured context and database name, with the RoomOpenHelper as callback;
        // the factory from the configuration builds the actual helper.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No implicit type names and no views, so the tracker watches just the two tables listed.
        HashMap<String, String> implicitTypeNames = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, implicitTypeNames, viewTables, "RawContact", "PlaceEntity");
    }

    @Override // com.rentefen.ticketapp.database.AppDatabase
    public RawContactDao rawContactDao() {
        // Fast path without locking once the DAO exists.
        if (this.rawContactDao != null) {
            return this.rawContactDao;
        }
        // Locks on the database object and checks again, so threads calling at the same time for
        // the first time share one RawContactDao_Impl.
        synchronized (this) {
            if (this.rawContactDao == null) {
                this.rawContactDao = new RawContactDao_Impl(this);
            }
            return this.rawContactDao;
        }
    }

    @Override // com.rentefen.ticketapp.database.AppDatabase
    public PlaceDao placeDao() {
        // Uses the same lazy single-instance pattern as rawContactDao().
        if (this.placeDao != null) {
            return this.placeDao;
        }
        synchronized (this) {
            if (this.placeDao == null) {
                this.placeDao = new PlaceDao_Impl(this);
            }
            return this.placeDao;
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // One migration for each step, 1 to 2, 2 to 3, 3 to 4 and 4 to 5; the specs map is not
        // read, since each migration builds its own callback.
        return Arrays.asList(new SpaceConfigMigration(), new GroupMigration(), new RawContactMigration(), new PlaceMigration());
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, which fits getAutoMigrations() ignoring its specs map.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // Maps each DAO interface to the converter classes that its implementation reports it
        // needs.
        typeConverters.put(RawContactDao.class, RawContactDao_Impl.getRequiredConverters());
        typeConverters.put(PlaceDao.class, PlaceDao_Impl.getRequiredConverters());
        return typeConverters;
    }

    /** Empties both tables in one transaction. */
    @Override
    public void clearAllTables() {
        // Refuses calls on the main thread before touching the database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls both back, so the tables are never left half cleared.
            _db.execSQL("DELETE FROM `RawContact`");
            _db.execSQL("DELETE FROM `PlaceEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
