/*
 * Stores registration rows of imei, register id and equation in the registe_tbl table, using the
 * shared InfoDatabase connection taken at construction. Only saveRegistration creates the table.
 * Until it has run once, the update swallows the resulting SQLiteException and the lookup returns
 * false. Both update and lookup match rows on register id and equation together.
 */
package app.push;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.bundled.db.InfoDatabase;

public final class RegistrationStore {
    public final SQLiteDatabase database;

    public RegistrationStore() {
        this.database = InfoDatabase.getInstance().getDatabase();
    }

    /**
     * ذخیره وضعیت ثبت‌نام در دیتابیس
     */
    public final void saveRegistration(String imei, String registerId, String equation) {
        // Runs on every save and is a no-op once the table exists; each call inserts a new row,
        // even when the same pair is already stored.
        database.execSQL("create table if not exists registe_tbl (id integer primary key autoincrement,imei text not null,Register_Id text not null,Equation  text not null)");

        ContentValues contentValues = new ContentValues();
        contentValues.put("imei", imei);
        contentValues.put("Register_Id", registerId);
        contentValues.put("Equation", equation);

        database.insert("registe_tbl", null, contentValues);
    }

    /**
     * به‌روزرسانی وضعیت ثبت‌نام در دیتابیس
     */
    public final void updateRegistration(String imei, String registerId, String equation) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("imei", imei);
        contentValues.put("Register_Id", registerId);
        contentValues.put("Equation", equation);

        try {
            // The WHERE values equal the new register id and equation, so every matching row
            // changes only in its imei.
            database.update("registe_tbl", contentValues, "Register_Id = ? AND Equation = ? ",
                    new String[]{String.valueOf(registerId), String.valueOf(equation)});
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * بررسی اینکه آیا وضعیت ثبت‌نام قبلاً در دیتابیس وجود دارد
     */
    public final boolean hasRegistration(String registerId, String equation) {
        // Returns true only when a matching first row repeats both values. Any exception, such as
        // a missing table, is printed and yields false, and the finally block closes the cursor on
        // every path.
        Cursor query = null;
        try {
            query = database.query("registe_tbl", null, "Register_Id = ? AND Equation = ? ",
                    new String[]{String.valueOf(registerId), String.valueOf(equation)}, null, null, null);

            if (query.moveToFirst()) {
                @SuppressLint("Range") String registerIdCheck = query.getString(query.getColumnIndex("Register_Id"));
                @SuppressLint("Range") String equationCheck = query.getString(query.getColumnIndex("Equation"));
                if (registerId.equals(registerIdCheck) && equation.equals(equationCheck)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return false;
    }
}
