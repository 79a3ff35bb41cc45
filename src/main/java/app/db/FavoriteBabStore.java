/*
 * Keeps per-item favorite and like flags in a SQLite table on the shared LlDatabase connection.
 * getInstance runs the create-table statement on every call, and when the database is absent or
 * the statement throws, the static instance is reset to null, so getInstance then returns null.
 * The static query methods go straight to getDatabase and do not create the table themselves, so
 * they depend on getInstance having succeeded first.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bundled.db.LlDatabase;

public final class FavoriteBabStore {
    public static FavoriteBabStore instance;

    public static FavoriteBabStore getInstance() {
        if (instance == null) {
            instance = new FavoriteBabStore();
        }
        // Runs on every call, not only the first. If createTable clears instance, this method
        // returns null and the next call builds a fresh object and tries again.
        instance.createTable();
        return instance;
    }

    // Drops the instance again when the database is missing or the table cannot be created
    private void createTable() {
        if (LlDatabase.getInstance().getDatabase() != null) {
            try {
                getDatabase().execSQL("create table if not exists " + "TelralorFavoriteBab" + " (id integer PRIMARY KEY AUTOINCREMENT," + "lik integer DEFAULT 0," + "favor integer DEFAULT 0," + "telralorId int );");
            } catch (Exception e) {
                e.printStackTrace();
                instance = null;
            }
        } else {
            instance = null;
        }
    }

    public static SQLiteDatabase getDatabase() {
        return LlDatabase.getInstance().getDatabase();
    }

    /**
     * True only when some row for this id has favor exactly 1. A missing row or favor 0 gives
     * false.
     */
    public static boolean isFavorite(int telralorId) {
        Cursor cursor = getDatabase().rawQuery(
                "Select * from " + "TelralorFavoriteBab" +
                        " where " +
                        "telralorId" +
                        "=" +
                        telralorId +
                        " and " +
                        "favor" +
                        "=1",
                null);
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    /**
     * Same test as isFavorite, but on the lik column.
     */
    public static boolean isLiked(int telralorId) {
        Cursor cursor = getDatabase().rawQuery(
                "Select * from " + "TelralorFavoriteBab" +
                        " where " +
                        "telralorId" +
                        "=" +
                        telralorId +
                        " and " +
                        "lik" +
                        "=1",
                null);
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    /**
     * Returns ids in cursor order, one entry per row with favor 1. An empty result gives a
     * zero-length array because the loop never runs.
     */
    public static int[] getFavoriteTelralorIds() {
        Cursor cursor = getDatabase().rawQuery(
                "Select * from " + "TelralorFavoriteBab" + " where " + "favor" + "=1",
                null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        int[] telralorIds = new int[count];
        for (int i = 0; i < count; i++) {
            telralorIds[i] = cursor.getInt(cursor.getColumnIndex("telralorId"));
            cursor.moveToNext();
        }
        cursor.close();
        return telralorIds;
    }
}
