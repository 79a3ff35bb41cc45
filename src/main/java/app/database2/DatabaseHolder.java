/*
 * Holds a static instance slot and one SQLiteDatabase reference; neither is set here.
 */
package app.database2;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseHolder {
    public static DatabaseHolder instance;

    public SQLiteDatabase database;
}
