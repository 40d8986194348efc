/*
 * Carries out PlaceDao against the RoomDatabase given to the constructor. Writes run each in their
 * own transaction, so a failure part way through leaves the table as it was. Both reads go through
 * one shared cursor reader, which also returns the query object to Room when it is done.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.rentefen.ticketapp.database.PlaceEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PlaceDao over the Room database (written in the form Room's compiler generates).
 */
public final class PlaceDao_Impl implements PlaceDao {
    /**
     * The database that every method uses; it is given at construction and never replaced.
     */
    private final RoomDatabase __db;

    public PlaceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void insertAll(List<PlaceEntity> list) {
        // Room raises an error here if the call comes from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction for the whole list: either every row lands or, if a row throws,
        // endTransaction rolls all of them back.
        __db.beginTransaction();
        try {
            // The statement is compiled once and bound again for each row; OR REPLACE swaps out a
            // row that clashes on a unique key instead of failing.
            SupportSQLiteStatement stmt = __db.compileStatement("INSERT OR REPLACE INTO `PlaceEntity` (`placeId`,`placeName`,`type`) VALUES (?,?,?)");
            for (PlaceEntity p : list) {
                stmt.bindString(1, p.getPlaceId());
                // placeName may be null and is then stored as SQL NULL; placeId is bound directly.
                if (p.getPlaceName() == null) stmt.bindNull(2); else stmt.bindString(2, p.getPlaceName());
                stmt.bindLong(3, p.getType());
                stmt.executeInsert();
            }
            // Without this mark, endTransaction rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __db.compileStatement("DELETE FROM PlaceEntity").executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PlaceEntity> search(String keyword) {
        // The keyword is bound as a parameter rather than joined into the SQL text, so quotes in
        // it need no escaping.
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT * FROM PlaceEntity WHERE placeName LIKE '%' || ? || '%'", 1);
        q.bindString(1, keyword);
        return read(q);
    }

    @Override
    public List<PlaceEntity> getAll() {
        return read(RoomSQLiteQuery.acquire("SELECT * FROM PlaceEntity", 0));
    }

    /**
     * Builds one PlaceEntity per row; a NULL placeName comes back as null, and an empty table
     * gives an empty list.
     */
    private List<PlaceEntity> read(RoomSQLiteQuery q) {
        __db.assertNotSuspendingTransaction();
        List<PlaceEntity> out = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading a row fails.
        try (Cursor c = __db.query(q, null)) {
            int name = c.getColumnIndexOrThrow("placeName");
            while (c.moveToNext()) {
                out.add(new PlaceEntity(c.getString(c.getColumnIndexOrThrow("placeId")), c.isNull(name) ? null : c.getString(name),
                        c.getInt(c.getColumnIndexOrThrow("type"))));
            }
        } finally {
            // Returns the query to Room's pool on both the success and the failure path.
            q.release();
        }
        return out;
    }

    public static List<Class<?>> getRequiredConverters() {
        // These entities need no type converters.
        return Collections.emptyList();
    }
}
