/*
 * Carries out RawContactDao against the given RoomDatabase. Insert and delete each run in their
 * own transaction and roll back when they throw. getAll rebuilds each contact from the sixteen
 * columns, turning SQL NULL into null for the nullable text columns.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.rentefen.ticketapp.database.RawContact;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RawContactDao over the Room database (written in the form Room's compiler generates).
 */
public final class RawContactDao_Impl implements RawContactDao {
    /**
     * The database that every method uses, fixed at construction.
     */
    private final RoomDatabase __db;

    public RawContactDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void insertAll(List<RawContact> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The sixteen columns, in the same order as the placeholders below.
            SupportSQLiteStatement stmt = __db.compileStatement("INSERT OR REPLACE INTO `RawContact` (`userId`,`imAccountNo`,`name`,`userIcon`,`phone`,`title`,`deptId`,`deptName`,`positionId`,`positionName`,`deptIds`,`deptNames`,`positionIds`,`positionNames`,`blockName`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            for (RawContact c : list) {
                // The fifteen text fields in column order, so element i binds to placeholder i+1:
                // userId goes to 1 and blockName (element 14) goes to 15.
                String[] v = {c.getUserId(), c.getImAccountNo(), c.getName(), c.getUserIcon(), c.getPhone(), c.getTitle(), c.getDeptId(), c.getDeptName(),
                        c.getPositionId(), c.getPositionName(), c.getDeptIds(), c.getDeptNames(), c.getPositionIds(), c.getPositionNames(), c.getBlockName()};
                for (int i = 0; i < v.length; i++) {
                    // A null field is stored as SQL NULL, because bindString does not accept null.
                    if (v[i] == null) stmt.bindNull(i + 1); else stmt.bindString(i + 1, v[i]);
                }
                // gender is the only number and fills the last placeholder, 16, after the fifteen
                // strings.
                stmt.bindLong(16, c.getGender());
                stmt.executeInsert();
            }
            // Marks the batch as successful; without this, endTransaction discards every row.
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
            // Runs in a transaction like the insert, so it commits only if the statement does not
            // throw.
            __db.compileStatement("DELETE FROM RawContact").executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RawContact> getAll() {
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT * FROM RawContact", 0);
        __db.assertNotSuspendingTransaction();
        List<RawContact> out = new ArrayList<>();
        // The cursor is closed by try-with-resources; an empty table gives an empty list.
        try (Cursor c = __db.query(q, null)) {
            while (c.moveToNext()) {
                // userId and blockName are read with getString directly; the other text columns go
                // through str, which gives null for SQL NULL.
                out.add(new RawContact(c.getString(c.getColumnIndexOrThrow("userId")), str(c, "imAccountNo"), str(c, "name"), str(c, "userIcon"),
                        str(c, "phone"), str(c, "title"), str(c, "deptId"), str(c, "deptName"), str(c, "positionId"), str(c, "positionName"),
                        str(c, "deptIds"), str(c, "deptNames"), str(c, "positionIds"), str(c, "positionNames"),
                        c.getString(c.getColumnIndexOrThrow("blockName")), c.getInt(c.getColumnIndexOrThrow("gender"))));
            }
        } finally {
            // Returns the query to Room's pool whether or not reading succeeded.
            q.release();
        }
        return out;
    }

    /**
     * Looks up the column index again on each call and throws if the column does not exist.
     */
    private static String str(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getString(i);
    }

    public static List<Class<?>> getRequiredConverters() {
        // These entities need no type converters.
        return Collections.emptyList();
    }
}
