/*
 * Runs a Room query on the reminder DAO's database and maps the first row to a ReminderEntity, or
 * returns null when no row matches. The DAO must be a ReminderDaoImpl, because call casts it to
 * reach the database.
 */
package queries;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.reminder.db.ReminderDaoImpl;
import database.ReminderEntity;
import model.ReminderType;
import persistence.Dao;

/**
 * A read on the reminder table: the first row of the query as a ReminderEntity, or null. The
 * query is released once read.
 */
public final class QueryCallable implements Callable<Object> {
    public final int kind;
    public final Dao dao;
    public final RoomSQLiteQuery query;

    public QueryCallable(int kind, Dao dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        ReminderDaoImpl reminderDao = (ReminderDaoImpl) this.dao;
        Cursor cursor = DBUtil.query(reminderDao.database, this.query, false, null);
        try {
            // Each column index is looked up by name before reading, so a missing column throws
            // instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int purposeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purpose");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int dueTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "due_time");
            int ruleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurrence_rule");
            ReminderEntity result = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // valueOf throws when the stored purpose is not a ReminderType constant name; a
                // null title or recurrence rule stays null.
                result = new ReminderEntity(
                        cursor.getLong(idIndex),
                        ReminderType.valueOf(cursor.getString(purposeIndex)),
                        cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                        cursor.getLong(dueTimeIndex),
                        cursor.isNull(ruleIndex) ? null : cursor.getString(ruleIndex));
            }
            return result;
        } finally {
            // The cursor is closed and the query released even when a column lookup or valueOf
            // throws.
            cursor.close();
            this.query.release();
        }
    }
}
