/*
 * Runs a prepared Room query on zekr_telralor and turns the cursor into a result picked by
 * variant: a list of KhatmDetails, a single KhatmDetails, a Boolean or a Long. The relation
 * variants first collect every zekr_id and non-null reminder_id as keys in sparse arrays. They
 * then let the DAO fill those arrays, rewind the cursor, and build each KhatmDetails from a row
 * plus its looked-up zekr and reminder. Variants 3 and above release roomQuery at the end of call.
 * Variants 0 to 2 leave the release to finalize.
 */
package app.reminder.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import database.ReminderEntity;
import database.ZekrEntity;
import database.ZekrTelralorEntity;
import model.TelralorState;
import model.TelralorType;
import relation.KhatmDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call returns Object because the result type depends on variant: an ArrayList, a KhatmDetails, a
 * Boolean or a Long. Any single-value result may be null.
 */
public final class ZekrTelralorQueryTask implements Callable<Object> {
    // 0, 1: list of khatms, 2: single telralor, 3: boolean result, other: long result
    public final int variant;
    public final ZekrCounterDatabase dao;
    /**
     * Holds the SQL and its bound arguments. This task gives it back to Room's pool, either in
     * call or in finalize depending on variant.
     */
    public final RoomSQLiteQuery roomQuery;

    public ZekrTelralorQueryTask(ZekrCounterDatabase dao, RoomSQLiteQuery roomQuery, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    /**
     * Variants 3 and above have already released roomQuery in call, so they only defer to
     * Object.finalize here and do not release it a second time.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (variant) {
            case 0:
            case 1:
            case 2:
                // Observed queries keep their statement until the task is collected
                roomQuery.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Returns one KhatmDetails per cursor row, in cursor order, and an empty list when there are
     * no rows. The cursor is closed here, but roomQuery is not released.
     */
    public final ArrayList<KhatmDetails> immutableList() {
        Cursor query = DBUtil.query(dao.database, roomQuery, true, null);
        ArrayList<KhatmDetails> arrayList;
        try {
            // Each lookup throws if the query's result lacks that column name, so the SELECT must
            // return all nine telralor columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int zekrIdIndex = CursorUtil.getColumnIndexOrThrow(query, "zekr_id");
            int intentionIndex = CursorUtil.getColumnIndexOrThrow(query, "intention");
            int totalCountIndex = CursorUtil.getColumnIndexOrThrow(query, "total_count");
            int readCountIndex = CursorUtil.getColumnIndexOrThrow(query, "read_count");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(query, "state");
            int reminderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "reminder_id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            LongSparseArray<ZekrEntity> zekrsById = new LongSparseArray<>();
            LongSparseArray<ReminderEntity> remindersById = new LongSparseArray<>();
            // The first pass records keys only, with null values. Repeated ids collapse because
            // put on an existing key overwrites it. For example, rows with zekr_id 5, 5 and 8
            // leave two keys, 5 and 8.
            while (query.moveToNext()) {
                zekrsById.put(query.getLong(zekrIdIndex), null);
                Long reminderKey;
                if (query.isNull(reminderIdIndex)) {
                    reminderKey = null;
                } else {
                    reminderKey = query.getLong(reminderIdIndex);
                }
                // Rows with a NULL reminder_id add no key, so no reminder is fetched for them.
                if (reminderKey != null) {
                    remindersById.put(reminderKey, null);
                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0
            // again. Without it, the second loop would see no rows.
            query.moveToPosition(-1);
            // The DAO fills these maps in place. Any key it leaves at null gives a null zekr or
            // reminder in the matching KhatmDetails.
            dao.loadZekrs(zekrsById);
            dao.loadReminders(remindersById);
            // The capacity is the row count, which is the final size of the list.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long id = query.getLong(idIndex);
                long zekrId = query.getLong(zekrIdIndex);
                // intention and reminder_id are the only columns read with a NULL check.
                String intention = query.isNull(intentionIndex) ? null : query.getString(intentionIndex);
                int totalCount = query.getInt(totalCountIndex);
                int readCount = query.getInt(readCountIndex);
                // Stored strings go back through the DAO converters into enums, which reverses the
                // string binding done by the insert and update adapters.
                TelralorType telralorType = ZekrCounterDatabase.stringToTelralorType(dao, query.getString(typeIndex));
                TelralorState telralorState = ZekrCounterDatabase.stringToTelralorState(dao, query.getString(stateIndex));
                Long reminderId = query.isNull(reminderIdIndex) ? null
                        : Long.valueOf(query.getLong(reminderIdIndex));
                long createdAt = query.getLong(createdAtIndex);
                ZekrTelralorEntity zekrTelralorEntity = new ZekrTelralorEntity(id, zekrId, intention, totalCount, readCount, telralorType, telralorState, reminderId, createdAt);
                // The zekr is looked up by this row's zekr_id, so rows that share a zekr_id get
                // the same entity object.
                ZekrEntity zekrEntity = zekrsById.get(query.getLong(zekrIdIndex));
                Long reminderKey;
                if (query.isNull(reminderIdIndex)) {
                    reminderKey = null;
                } else {
                    reminderKey = query.getLong(reminderIdIndex);
                }
                ReminderEntity reminder;
                // Rows without a reminder get null without a map lookup.
                if (reminderKey != null) {
                    reminder = remindersById.get(reminderKey.longValue());
                } else {
                    reminder = null;
                }
                arrayList.add(new KhatmDetails(zekrTelralorEntity, zekrEntity, reminder));
            }
        } finally {
            // Closed in finally so the cursor is freed even when a column is missing or a
            // converter throws.
            query.close();
        }
        return arrayList;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        // Stays null when a single-value variant finds no row or a NULL value, so callers of
        // variants 2 and above must handle null.
        Object result = null;
        switch (variant) {
            case 0:
                // Variants 0 and 1 map rows in the same way and differ only in the query the task
                // was built with.
                return immutableList();
            case 1:
                return immutableList();
            case 2:
                {
                    // Variant 2 gathers keys from every row but builds a KhatmDetails from the
                    // first row only. Any further rows are ignored, and an empty result returns
                    // null.
                    Cursor query = DBUtil.query(dao.database, roomQuery, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int zekrIdIndex = CursorUtil.getColumnIndexOrThrow(query, "zekr_id");
                        int intentionIndex = CursorUtil.getColumnIndexOrThrow(query, "intention");
                        int totalCountIndex = CursorUtil.getColumnIndexOrThrow(query, "total_count");
                        int readCountIndex = CursorUtil.getColumnIndexOrThrow(query, "read_count");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                        int stateIndex = CursorUtil.getColumnIndexOrThrow(query, "state");
                        int reminderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "reminder_id");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                        LongSparseArray<ZekrEntity> zekrsById = new LongSparseArray<>();
                        LongSparseArray<ReminderEntity> remindersById = new LongSparseArray<>();
                        while (query.moveToNext()) {
                            zekrsById.put(query.getLong(zekrIdIndex), null);
                            Long reminderKey;
                            if (query.isNull(reminderIdIndex)) {
                                reminderKey = null;
                            } else {
                                reminderKey = query.getLong(reminderIdIndex);
                            }
                            if (reminderKey != null) {
                                remindersById.put(reminderKey, null);
                            }
                        }
                        query.moveToPosition(-1);
                        dao.loadZekrs(zekrsById);
                        dao.loadReminders(remindersById);
                        // moveToFirst works after the rewind to -1 and returns false when the
                        // cursor has no rows.
                        if (query.moveToFirst()) {
                            long id = query.getLong(idIndex);
                            long zekrId = query.getLong(zekrIdIndex);
                            String intention = query.isNull(intentionIndex) ? null : query.getString(intentionIndex);
                            int totalCount = query.getInt(totalCountIndex);
                            int readCount = query.getInt(readCountIndex);
                            TelralorType telralorType = ZekrCounterDatabase.stringToTelralorType(dao, query.getString(typeIndex));
                            TelralorState telralorState = ZekrCounterDatabase.stringToTelralorState(dao, query.getString(stateIndex));
                            Long reminderId = query.isNull(reminderIdIndex) ? null
                                    : Long.valueOf(query.getLong(reminderIdIndex));
                            long createdAt = query.getLong(createdAtIndex);
                            ZekrTelralorEntity zekrTelralorEntity = new ZekrTelralorEntity(id, zekrId, intention, totalCount, readCount, telralorType, telralorState, reminderId, createdAt);
                            ZekrEntity zekrEntity = zekrsById.get(query.getLong(zekrIdIndex));
                            Long reminderKey;
                            if (query.isNull(reminderIdIndex)) {
                                reminderKey = null;
                            } else {
                                reminderKey = query.getLong(reminderIdIndex);
                            }
                            ReminderEntity reminder = null;
                            if (reminderKey != null) {
                                reminder = remindersById.get(reminderKey.longValue());
                            }
                            result = new KhatmDetails(zekrTelralorEntity, zekrEntity, reminder);
                        }
                    } finally {
                        query.close();
                    }
                    return result;
                }
            case 3:
                {
                    // Reads column 0 of the first row. A nonzero value gives true and 0 gives
                    // false, so a value of 3 yields true. No row or a NULL value gives null.
                    Cursor query = DBUtil.query(dao.database, roomQuery, false, null);
                    try {
                        if (query.moveToFirst()) {
                            Integer integer;
                            if (query.isNull(0)) {
                                integer = null;
                            } else {
                                integer = query.getInt(0);
                            }
                            if (integer != null) {
                                result = integer.intValue() != 0;
                            }
                        }
                    } finally {
                        query.close();
                        // Returned to Room's pool after the cursor closes, so this task runs its
                        // query once.
                        roomQuery.release();
                    }
                    return result;
                }
            default:
                {
                    Cursor query = DBUtil.query(dao.database, roomQuery, false, null);
                    try {
                        // Returns the first row's column 0 as a Long, or null when there is no row
                        // or the value is NULL. The finally block still closes the cursor and
                        // releases the query before the value is handed back.
                        return query.moveToFirst() && !query.isNull(0) ? Long.valueOf(query.getLong(0)) : result;
                    } finally {
                        query.close();
                        roomQuery.release();
                    }
                }
        }
    }
}
