/*
 * Remembers, per key, the last time a heartbeat was recorded in one SharedPreferences file, and
 * allows at most one per calendar day per key.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HeartBeatStorage {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");

    public static HeartBeatStorage instance;
    public final SharedPreferences preferences;

    public HeartBeatStorage(Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
    }

    public final synchronized boolean shouldRecordHeartBeat(String userAgent, long currentTimeMillis) {
        if (this.preferences.contains(userAgent)) {
            Date date = new Date(this.preferences.getLong(userAgent, -1L));
            Date date2 = new Date(currentTimeMillis);
            // Days compare as formatted strings in the default time zone: a stored 09:00 and a
            // current 23:00 on the same day match and return false without writing, while any time
            // on the next day differs.
            if (DATE_FORMAT.format(date).equals(DATE_FORMAT.format(date2))) {
                return false;
            }
        }
        this.preferences.edit().putLong(userAgent, currentTimeMillis).apply();
        return true;
    }
}
