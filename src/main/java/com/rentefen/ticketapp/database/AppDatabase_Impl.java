package com.rentefen.ticketapp.database;

import androidx.room.g;
import androidx.room.o;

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
import unnamed.cs2;
import unnamed.dd4;
import unnamed.ed4;
import unnamed.tg0;
import unnamed.tj;
import unnamed.uf4;

/**
 * Schema version 5 implementation of AppDatabase with the tables RawContact and PlaceEntity.
 * Upgrades run through the migrations returned by j().
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Set lazily by the accessors below. It is volatile so that the unlocked null check sees a
     * fully built DAO.
     */
    public volatile RawContactDao rawContactDao;
    public volatile PlaceDao placeDao;

    @Override
    public ed4 h(androidx.room.c configuration) {
        // Must equal the end version of the last migration in j(), which is PlaceMigration (4 to
        // 5).
        final int version = 5;
        o openHelperCallback = new o(configuration, new o.a(version) {
            @Override // androidx.room.o.a
            public void a(dd4 db) {
                // Fresh installs get this 16-column layout directly. It must stay identical to
                // what the migrations produce and to the checks in g().
                db.execSQL("CREATE TABLE IF NOT EXISTS `RawContact` (`userId` TEXT NOT NULL, `imAccountNo` TEXT, `name` TEXT, `userIcon` TEXT, `phone` TEXT, `title` TEXT, `deptId` TEXT, `deptName` TEXT, `positionId` TEXT, `positionName` TEXT, `deptIds` TEXT, `deptNames` TEXT, `positionIds` TEXT, `positionNames` TEXT, `blockName` TEXT NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlaceEntity` (`placeId` TEXT NOT NULL, `placeName` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`placeId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must match the first hash passed to this
                // helper, so a schema change means updating both.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '873b513579608e835fbef7c82289a430')");
            }

            @Override // androidx.room.o.a
            public void b(dd4 db) {
                db.execSQL("DROP TABLE IF EXISTS `RawContact`");
                db.execSQL("DROP TABLE IF EXISTS `PlaceEntity`");
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    // Callbacks run in list order, only after both tables are dropped. A null list
                    // skips them.
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).b(db);
                    }
                }
            }

            @Override // androidx.room.o.a
            public void c(dd4 db) {
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Callbacks run in list order. A null list skips them.
                        AppDatabase_Impl.this.f.get(_i).a(db);
                    }
                }
            }

            @Override // androidx.room.o.a
            public void d(dd4 db) {
                // The handle is assigned before t(db) and the callbacks run, so they find it
                // already in place.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.t(db);
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).c(db);
                    }
                }
            }

            @Override // androidx.room.o.a
            public void e(dd4 db) {
            }

            @Override // androidx.room.o.a
            public void f(dd4 db) {
                tg0.a(db);
            }

            // Compares the expected table layouts with the ones found in the opened database.
            @Override // androidx.room.o.a
            public o.b g(dd4 db) {
                // The capacity of 16 equals the column count. Only userId carries 1 in the fourth
                // argument, matching its PRIMARY KEY.
                HashMap<String, uf4.a> _columnsRawContact = new HashMap<>(16);
                _columnsRawContact.put("userId", new uf4.a("userId", "TEXT", true, 1, null, 1));
                _columnsRawContact.put("imAccountNo", new uf4.a("imAccountNo", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("name", new uf4.a("name", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("userIcon", new uf4.a("userIcon", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("phone", new uf4.a("phone", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("title", new uf4.a("title", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("deptId", new uf4.a("deptId", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("deptName", new uf4.a("deptName", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("positionId", new uf4.a("positionId", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("positionName", new uf4.a("positionName", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("deptIds", new uf4.a("deptIds", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("deptNames", new uf4.a("deptNames", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("positionIds", new uf4.a("positionIds", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("positionNames", new uf4.a("positionNames", "TEXT", false, 0, null, 1));
                _columnsRawContact.put("blockName", new uf4.a("blockName", "TEXT", true, 0, null, 1));
                _columnsRawContact.put("gender", new uf4.a("gender", "INTEGER", true, 0, null, 1));
                HashSet<uf4.b> _foreignKeysRawContact = new HashSet<>(0);
                HashSet<uf4.d> _indicesRawContact = new HashSet<>(0);
                uf4 _infoRawContact = new uf4("RawContact", _columnsRawContact, _foreignKeysRawContact, _indicesRawContact);
                // Validation stops at the first mismatch. PlaceEntity is not compared when
                // RawContact already differs, and the message shows both the expected and found
                // layouts.
                uf4 _existingRawContact = uf4.a(db, "RawContact");
                if (!_infoRawContact.equals(_existingRawContact)) {
                    return new o.b(false, "RawContact(com.rentefen.ticketapp.database.RawContact).\n Expected:\n" + _infoRawContact + "\n Found:\n" + _existingRawContact);
                }
                HashMap<String, uf4.a> _columnsPlaceEntity = new HashMap<>(3);
                _columnsPlaceEntity.put("placeId", new uf4.a("placeId", "TEXT", true, 1, null, 1));
                _columnsPlaceEntity.put("placeName", new uf4.a("placeName", "TEXT", false, 0, null, 1));
                _columnsPlaceEntity.put("type", new uf4.a("type", "INTEGER", true, 0, null, 1));
                HashSet<uf4.b> _foreignKeysPlaceEntity = new HashSet<>(0);
                HashSet<uf4.d> _indicesPlaceEntity = new HashSet<>(0);
                uf4 _infoPlaceEntity = new uf4("PlaceEntity", _columnsPlaceEntity, _foreignKeysPlaceEntity, _indicesPlaceEntity);
                uf4 _existingPlaceEntity = uf4.a(db, "PlaceEntity");
                if (!_infoPlaceEntity.equals(_existingPlaceEntity)) {
                    return new o.b(false, "PlaceEntity(com.rentefen.ticketapp.database.PlaceEntity).\n Expected:\n" + _infoPlaceEntity + "\n Found:\n" + _existingPlaceEntity);
                }
                // Both tables match, so the open succeeds.
                return new o.b(true, null);
            }
        }, "873b513579608e835fbef7c82289a430", "5c61b6532cd17dc0ea069f157664d2df");
        ed4.b openHelperConfig = ed4.b.a(configuration.b).c(configuration.c).b(openHelperCallback).a();
        return configuration.a.create(openHelperConfig);
    }

    @Override
    public g g() {
        HashMap<String, String> implicitTypeNames = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Every entity table must be listed here. There are no views, so both maps stay empty.
        return new g(this, implicitTypeNames, viewTables, "RawContact", "PlaceEntity");
    }

    @Override // com.rentefen.ticketapp.database.AppDatabase
    public RawContactDao categoryDao() {
        // The lock is taken only until the first DAO exists. The inner check keeps a second thread
        // from building another instance.
        if (this.rawContactDao != null) {
            return this.rawContactDao;
        }
        synchronized (this) {
            if (this.rawContactDao == null) {
                this.rawContactDao = new RawContactDao_Impl(this);
            }
            return this.rawContactDao;
        }
    }

    @Override // com.rentefen.ticketapp.database.AppDatabase
    public PlaceDao groupDao() {
        // Uses the same lazy single-instance pattern as categoryDao.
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
    public List<cs2> j(Map<Class<? extends tj>, tj> space) {
        // Listed in version order, 1 to 2 to 3 to 4 to 5. New migration objects are built on every
        // call.
        return Arrays.asList(new SpaceConfigMigration(), new GroupMigration(), new RawContactMigration(), new PlaceMigration());
    }

    @Override
    public Set<Class<? extends tj>> n() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> o() {
        // Maps each DAO interface to the converters its implementation declares.
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(RawContactDao.class, RawContactDao_Impl.getRequiredConverters());
        typeConverters.put(PlaceDao.class, PlaceDao_Impl.getRequiredConverters());
        return typeConverters;
    }
}
