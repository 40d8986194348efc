package com.rentefen.ticketapp.database;

import unnamed.cs2;
import unnamed.dd4;
import unnamed.tj;

/**
 * Upgrades version 3 to 4 by creating RawContact with 12 columns. PlaceMigration adds deptIds,
 * deptNames, positionIds and positionNames later.
 */
public class RawContactMigration extends cs2 {
    public final tj callback;

    public RawContactMigration() {
        super(3, 4);
        this.callback = new AppDatabase.SecondaryCallback();
    }

    @Override // unnamed.cs2
    public void a(dd4 database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `RawContact` (`userId` TEXT NOT NULL, `imAccountNo` TEXT, `name` TEXT, `userIcon` TEXT, `phone` TEXT, `title` TEXT, `deptId` TEXT, `deptName` TEXT, `positionId` TEXT, `positionName` TEXT, `blockName` TEXT NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        this.callback.a(database);
    }
}
