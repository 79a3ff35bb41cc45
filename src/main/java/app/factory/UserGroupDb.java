/*
 * Singleton around the table user_group_tbl, which pairs idGroup with idNews in LlDatabase's
 * database. Each getInstance call runs create-if-missing and returns null while that database is
 * null, so callers must check the result. deleteByIds removes every row whose idNews matches one
 * of the given ids.
 */
package app.factory;

import android.database.sqlite.SQLiteDatabase;

import app.bundled.db.LlDatabase;

public final class UserGroupDb {
    public static UserGroupDb userGroupDb;

    public static void deleteByIds(int[] ids) {
        // Builds the clause by concatenating ints: {3, 7} becomes "idNews IN (3,7)".
        String selectName = "(";
        for (int i = 0; i < ids.length; i++) {
            selectName = selectName + ids[i];
            if (i < ids.length - 1)
                selectName = selectName + ",";
        }
        selectName = selectName + ")";
        selectName = "idNews IN " + selectName;
        LlDatabase.getInstance().getDatabase().delete("user_group_tbl", selectName, null);
    }

    public static synchronized UserGroupDb getInstance() {

        if (userGroupDb == null)
            userGroupDb = new UserGroupDb();

        SQLiteDatabase sqLiteDatabase = LlDatabase.getInstance().getDatabase();
        if (sqLiteDatabase != null) {
            try {
                String createTableQuery = "create table if not exists user_group_tbl"
                        + " (id integer PRIMARY KEY autoincrement"
                        + ",idGroup INTEGER NOT NULL"
                        + ",idNews  INTEGER NOT NULL)";
                LlDatabase.getInstance().getDatabase().execSQL(createTableQuery);
            } catch (Exception e) {
                // a failed table creation is ignored
            }
        }

        // Clearing the field makes a later call build the instance again once the database exists.
        if (sqLiteDatabase == null)
            userGroupDb = null;

        return userGroupDb;
    }
}
