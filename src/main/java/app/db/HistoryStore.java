/*
 * Records and lists reading history in TABALE_HISTORY on the shared LlDatabase connection. Both
 * methods run the create-if-not-exists statement first, so either may be the first call.
 * insertHistory writes at most one row per request id: when a row with that idReq already exists,
 * the call changes nothing, so later counts for the same request are never stored. getHistory maps
 * every row into a TelralorHistoryEntry array.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bundled.db.LlDatabase;
import app.codes.TelralorHistoryEntry;

public final class HistoryStore {

    public static SQLiteDatabase getDatabase() {
        return LlDatabase.getInstance().getDatabase();
    }

    public static void insertHistory(
            int requestId, int telralorId, String title, String readCount, String totalCount) {
        SQLiteDatabase database = getDatabase();
        database.execSQL(
                "create table if not exists TABALE_HISTORY (id integer primary key autoincrement,idReq integer not null,idTelralor integer not null,titleTelralor text not null,readCount text not null,totalCount text not null,status integer  DEFAULT (0) )");
        // Existence check only. A duplicate request id is skipped, not updated.
        Cursor cursor = getDatabase().query("TABALE_HISTORY", new String[] {"idReq"}, "idReq=" + requestId, null, null, null, null);
        if (cursor.getCount() == 0) {
            // Text values are bound as arguments instead of being pasted into the statement
            String sql = "INSERT INTO TABALE_HISTORY(idReq,idTelralor,titleTelralor,readCount , totalCount)" +
                    " VALUES (" +
                    requestId +
                    "," +
                    telralorId +
                    ",?,?,?);";
            // String.valueOf turns a null argument into the text "null", so the not-null columns
            // still accept it.
            database.execSQL(sql, new Object[] {String.valueOf(title), String.valueOf(readCount), String.valueOf(totalCount)});
        }
        cursor.close();
    }

    public static TelralorHistoryEntry[] getHistory() {
        SQLiteDatabase database = getDatabase();
        database.execSQL(
                "create table if not exists TABALE_HISTORY (id integer primary key autoincrement,idReq integer not null,idTelralor integer not null,titleTelralor text not null,readCount text not null,totalCount text not null,status integer  DEFAULT (0) )");
        // Ordered by request id, highest first, not by the autoincrement row id.
        Cursor cursor = getDatabase().query("TABALE_HISTORY", new String[] {"id", "idTelralor", "titleTelralor", "readCount", "totalCount", "status"}, null, null, null, null, "idReq DESC");
        int count = cursor.getCount();
        TelralorHistoryEntry[] entries = new TelralorHistoryEntry[count];
        // On an empty table the array has length zero and the loop does not run.
        cursor.moveToFirst();
        for (int i = 0; i < count; i++) {
            entries[i] = new TelralorHistoryEntry();
            entries[i].id = cursor.getInt(cursor.getColumnIndex("id"));
            entries[i].telralorId = cursor.getInt(cursor.getColumnIndex("idTelralor"));
            entries[i].title = cursor.getString(cursor.getColumnIndex("titleTelralor"));
            // These columns are stored as text but read as integers. SQLite converts numeric text,
            // and text that is not numeric reads as 0.
            entries[i].readCount = cursor.getInt(cursor.getColumnIndex("readCount"));
            entries[i].totalCount = cursor.getInt(cursor.getColumnIndex("totalCount"));
            // Any nonzero status means read. New rows take the default 0 and read as unread.
            entries[i].status = cursor.getInt(cursor.getColumnIndex("status"));
            entries[i].read = entries[i].status != 0;
            cursor.moveToNext();
        }
        cursor.close();
        return entries;
    }
}
