/*
 * Runs a prepared zekr SELECT through ZekrDaoImpl's database and maps the cursor rows into
 * ZekrEntity objects. call() picks the result shape by kind: kind 0 yields one entity or null, and
 * every other kind yields a list built by queryAllZekrs. The list path closes the cursor and
 * releases the query in finally, so a task of those kinds can run only once. Kind 0 closes only
 * the cursor and leaves the query to finalize(). Each read looks up all five columns by name
 * first, so a query missing one of them throws before any row is read.
 */
package app.reminder.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import database.ZekrEntity;

public final class ZekrQueryTask implements Callable {
    /**
     * Selects both the result shape in call() and the cleanup in finalize().
     */
    public final int kind;
    public final ZekrDaoImpl owner;
    /**
     * Owned by this task: it is released after the list read, or at finalize for kind 0.
     */
    public final RoomSQLiteQuery query;

    public ZekrQueryTask(ZekrDaoImpl zekrDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.owner = zekrDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Reads every row the query returns into a list. The two branches are identical, so any kind
     * reaches the same mapping.
     */
    public final ArrayList queryAllZekrs() {
        int kind = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        ZekrDaoImpl zekrDaoImpl = this.owner;
        switch (kind) {
            case 1:
                // The false and null arguments ask for no cursor copy and no cancellation signal.
                Cursor cursorQuery = DBUtil.query(zekrDaoImpl.database, roomSQLiteQuery, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result has no
                    // such column, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "text");
                    int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
                    int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_deleted");
                    // The cursor's row count presizes the list, so an empty result returns an
                    // empty list, not null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long id = cursorQuery.getLong(idIndex);
                        // Nullable text columns are checked first, so a SQL NULL title stays null
                        // instead of being read as a string.
                        String title = cursorQuery.isNull(titleIndex) ? null : cursorQuery.getString(titleIndex);
                        String text = cursorQuery.isNull(textIndex) ? null : cursorQuery.getString(textIndex);
                        // Integer flags become booleans: 0 gives false, and any other value, 1 for
                        // example, gives true.
                        boolean isDefault = cursorQuery.getInt(isDefaultIndex) != 0;
                        boolean deleted = cursorQuery.getInt(isDeletedIndex) != 0;
                        arrayList.add(new ZekrEntity(id, title, text, isDefault, deleted));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    // Releasing here returns the query object after one use, so calling this task
                    // a second time would query with a released object.
                    roomSQLiteQuery.release();
                }
            default:
                Cursor cursorQuery2 = DBUtil.query(zekrDaoImpl.database, roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "title");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "text");
                    int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "is_default");
                    int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "is_deleted");
                    // Presized from the row count, as in the other branch.
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        long id = cursorQuery2.getLong(idIndex);
                        String title = cursorQuery2.isNull(titleIndex) ? null : cursorQuery2.getString(titleIndex);
                        String text = cursorQuery2.isNull(textIndex) ? null : cursorQuery2.getString(textIndex);
                        boolean isDefault = cursorQuery2.getInt(isDefaultIndex) != 0;
                        boolean deleted = cursorQuery2.getInt(isDeletedIndex) != 0;
                        arrayList2.add(new ZekrEntity(id, title, text, isDefault, deleted));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                    // As above, the query is released after this single read.
                    roomSQLiteQuery.release();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        int kind = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        ZekrDaoImpl zekrDaoImpl = this.owner;
        switch (kind) {
            case 0:
                // The query is released in finalize() for this kind.
                Cursor cursorQuery = DBUtil.query(zekrDaoImpl.database, roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "text");
                    int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
                    int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_deleted");
                    ZekrEntity _result = null;
                    // Only the first row is mapped. An empty result returns null, and any further
                    // rows are ignored without error.
                    if (cursorQuery.moveToFirst()) {
                        long id = cursorQuery.getLong(idIndex);
                        String title = cursorQuery.isNull(titleIndex) ? null : cursorQuery.getString(titleIndex);
                        String text = cursorQuery.isNull(textIndex) ? null : cursorQuery.getString(textIndex);
                        boolean isDefault = cursorQuery.getInt(isDefaultIndex) != 0;
                        boolean deleted = cursorQuery.getInt(isDeletedIndex) != 0;
                        _result = new ZekrEntity(id, title, text, isDefault, deleted);
                    }
                    return _result;
                } finally {
                    cursorQuery.close();
                }
            // Kind 1 and every other kind both return the full list from queryAllZekrs.
            case 1:
                return queryAllZekrs();
            default:
                return queryAllZekrs();
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Only kind 0 releases its query here, because the list kinds already released theirs
        // after reading. Other kinds defer to Object's finalize.
        switch (this.kind) {
            case 0:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
