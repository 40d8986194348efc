/*
 * Holds one process-wide Room database named "basic-data". It is built on first access of this
 * object using WCDB's open helper, with write-ahead logging and async checkpoints enabled and a
 * 4-to-5 migration, so App.instance must already exist by then.
 */
package unnamed

import androidx.room.Room
import com.rentefen.ticketapp.App
import com.rentefen.ticketapp.database.AppDatabase
import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

object BasicDatabaseHolder {

    var openHelperFactory: WCDBOpenHelperFactory

    var database: AppDatabase

    init {
        SQLiteCipherSpec().setPageSize(4096).setKDFIteration(64000)
        openHelperFactory =
            WCDBOpenHelperFactory().writeAheadLoggingEnabled(true).asyncCheckpointEnabled(true)
        // allowMainThreadQueries lets callers run queries on the UI thread without Room throwing.
        database = Room.databaseBuilder(
            App.instance, AppDatabase::class.java, "basic-data"
        ).addMigrations(Migration4To5()).allowMainThreadQueries().openHelperFactory(openHelperFactory).build()
    }

}
