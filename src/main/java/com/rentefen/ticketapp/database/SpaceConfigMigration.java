package com.rentefen.ticketapp.database;

import unnamed.cs2;
import unnamed.dd4;
import unnamed.tj;

/**
 * Upgrades version 1 to 2 by adding SpaceConfigEntity, keyed by pccId.
 */
public class SpaceConfigMigration extends cs2 {
    public final tj callback;

    public SpaceConfigMigration() {
        super(1, 2);
        this.callback = new AppDatabase.SecondaryCallback();
    }

    @Override // unnamed.cs2
    public void a(dd4 database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `SpaceConfigEntity` (`pccId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, `parentId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `targetName` TEXT, `updatedTime` TEXT, PRIMARY KEY(`pccId`))");
        // Runs only after the table exists, so the callback sees the version-2 schema.
        this.callback.a(database);
    }
}
