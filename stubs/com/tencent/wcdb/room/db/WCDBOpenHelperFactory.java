// Stand-in for WCDB's Room open-helper factory (WCDB is native and cannot load here): opens the database with
// androidx's framework SQLite helper, write-ahead logging as asked.
package com.tencent.wcdb.room.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory framework = new FrameworkSQLiteOpenHelperFactory();
    private boolean writeAheadLogging;

    public WCDBOpenHelperFactory writeAheadLoggingEnabled(boolean enabled) { writeAheadLogging = enabled; return this; }

    public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) { return this; }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper helper = framework.create(configuration);
        helper.setWriteAheadLoggingEnabled(writeAheadLogging);
        return helper;
    }
}
