/*
 * Keeps a queue of downloads in a DownloadQueue table inside the shared InfoDatabase connection.
 * getInstance opens that connection again on each call, creates the table if it is absent, and
 * returns null when no database is available, so callers must check the result before use.
 * mapCursorToItem turns rows into DownloadInfo objects, and getAll uses it to list every entry,
 * newest first. hasPendingDownloads and updateDownloadStatus read and write the DownloadStatus
 * column by row id.
 */
package storage;

import app.bundled.db.InfoDatabase;
import app.factory.StringHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import download.DownloadInfo;


import java.util.ArrayList;

public final class DownloadQueueDatabase {
    public static DownloadQueueDatabase instance;
    /**
     * Set by openDatabase from InfoDatabase and null until then; every query method dereferences
     * it directly.
     */
    public SQLiteDatabase database;

    public DownloadQueueDatabase() {
    }

    public static void createTable(SQLiteDatabase database) {
        // FilenNames is UNIQUE, so inserting a second row with the same file name fails.
        String[] columns = {"FilenNames  text not null  UNIQUE ", "LenFiles  integer not null ", "FilePassVand  text ", "Link1 text ", "Link2 text ", "DownloadStatus  integer ", "ErrorCode1  integer ", "ErrorCode2  integer ", "Session  integer "};
        String columnList = "";
        // The first eight definitions are each followed by ", " and the ninth is appended alone,
        // so the list has no trailing comma.
        for (int i = 0; i < 8; i++) {
            columnList = StringHelper.appendTwo(new StringBuilder(columnList), columns[i], ", ");
        }
        String columnDefinitions = new StringBuilder(columnList).append(columns[8]).toString();
        // "if not exists" leaves an existing table and its rows untouched on repeated calls; an
        // SQL error is only printed, so callers cannot tell whether the table exists.
        try {
            database.execSQL("create table if not exists DownloadQueue (id  integer PRIMARY KEY AUTOINCREMENT NOT NULL, " + columnDefinitions + ");");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DownloadInfo mapCursorToItem(Cursor cursor) {
        DownloadInfo downloadInfo = new DownloadInfo();
        // Columns are looked up by name, so their order in the table does not matter, but the
        // cursor must already sit on a row.
        downloadInfo.id = cursor.getInt(cursor.getColumnIndex("id"));
        downloadInfo.fileName = cursor.getString(cursor.getColumnIndex("FilenNames"));
        downloadInfo.totalSize = cursor.getInt(cursor.getColumnIndex("LenFiles"));
        downloadInfo.link1 = cursor.getString(cursor.getColumnIndex("Link1"));
        downloadInfo.link2 = cursor.getString(cursor.getColumnIndex("Link2"));
        downloadInfo.filePassword = cursor.getString(cursor.getColumnIndex("FilePassVand"));
        downloadInfo.status = cursor.getInt(cursor.getColumnIndex("DownloadStatus"));
        downloadInfo.errorCode = cursor.getInt(cursor.getColumnIndex("ErrorCode1"));
        downloadInfo.errorSubCode = cursor.getInt(cursor.getColumnIndex("ErrorCode2"));
        cursor.getInt(cursor.getColumnIndex("Session"));
        return downloadInfo;
    }

    public static synchronized DownloadQueueDatabase getInstance() {
        DownloadQueueDatabase downloadQueueDatabase;
        synchronized (DownloadQueueDatabase.class) {
            if (instance == null) {
                instance = new DownloadQueueDatabase();
            }
            // openDatabase runs on every call, not only at creation, so each call refetches the
            // connection and reruns the create-table statement. On failure the singleton is
            // cleared and null is returned, and the next call starts over.
            if (!instance.openDatabase()) {
                instance = null;
            }
            downloadQueueDatabase = instance;
        }
        return downloadQueueDatabase;
    }

    public final ArrayList getAll() {
        ArrayList arrayList = new ArrayList();
        // Because id autoincrements, id DESC puts the most recently inserted rows first. An empty
        // table yields an empty list, since a count of 0 means the loop never reads the cursor.
        Cursor rawQuery = this.database.rawQuery("select * from DownloadQueue ORDER BY id DESC ", null);
        rawQuery.moveToFirst();
        for (int i = 0; i < rawQuery.getCount(); i++) {
            arrayList.add(mapCursorToItem(rawQuery));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return arrayList;
    }

    public final boolean hasPendingDownloads() {
        // Only the id column is fetched because just the row count matters.
        Cursor query = this.database.query("DownloadQueue", new String[]{"id"}, "DownloadStatus=2", null, null, null, null);
        query.moveToFirst();
        boolean hasPending = query.getCount() > 0;
        query.close();
        return hasPending;
    }

    /**
     * Returns false when InfoDatabase has no open database, which leaves this.database null.
     */
    public final synchronized boolean openDatabase() {
        SQLiteDatabase infoDatabase = InfoDatabase.getInstance().getDatabase();
        this.database = infoDatabase;
        if (infoDatabase != null) {
            createTable(infoDatabase);
        }
        if (this.database == null) {
            return false;
        }
        return true;
    }

    public final void updateDownloadStatus(int id, int status) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("DownloadStatus", Integer.valueOf(status));
        // The id is concatenated into the where clause; if no row has that id, nothing is updated
        // and no error is raised.
        this.database.update("DownloadQueue", contentValues, "id=" + id, new String[0]);
    }
}
