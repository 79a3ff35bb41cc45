package common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bundled.db.InfoDatabase;

/**
 * Province/city tables of the personal info screen (TABLE_NAME_STATE, TABLE_NAME_CITY,
 * TABLE_NAME_MINOR in the bundled mth.info): the open database the state/minor lists are read
 * from, and the sort ids of a state and of a city given their names.
 */
public final class LocationIndexResolver {
    public final SQLiteDatabase database;

    public LocationIndexResolver() {
        this.database = InfoDatabase.getInstance().openDatabase();
    }

    /** Sort id of the state with this name; throws when there is none. */
    public final int getStateIndex(String stateName) {
        Cursor cursor = database.query("TABLE_NAME_STATE", new String[]{"COLUMN_SORT_ID_STATE"},
                "COLUMN_NAME_STATE=?", new String[]{stateName}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                throw new IllegalArgumentException("unknown state: " + stateName);
            }
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    /** Sort id of the city (minor location) with this name in the given state; throws when there is none. */
    public final int getCityIndex(int stateIndex, String cityName) {
        Cursor cursor = database.rawQuery("SELECT COLUMN_SORT_ID_MINOR From TABLE_NAME_MINOR LEFT JOIN TABLE_NAME_CITY"
                + " on REFERENCES_TO_COLUMN_CITY_ID=COLUMN_SORT_ID_CITY where REFERENCES_TO_COLUMN_STATE_ID=?"
                + " AND COLUMN_NAME_MINOR=?", new String[]{String.valueOf(stateIndex), cityName});
        try {
            if (!cursor.moveToFirst()) {
                throw new IllegalArgumentException("unknown city: " + cityName);
            }
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }
}
