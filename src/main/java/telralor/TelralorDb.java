package telralor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prilavel.zekrShomar.model.TelralorModel;

import java.util.ArrayList;

import app.bundled.db.LlDatabase;
import app.legacy.LegacyZekr;

/**
 * The old zekr counter's tables (zekr and telralor) in the app database (mth.ll), read for the
 * upgrade migration and for restoring backups.
 */
public final class TelralorDb {
    /** Zekr names holding this mark are the old built-in entries, which are not migrated. */
    public static final String legacyMarker = "$$";

    private static TelralorDb instance;
    public SQLiteDatabase database;

    public static synchronized TelralorDb getInstance() {
        if (instance == null) {
            instance = new TelralorDb();
        }
        instance.database = LlDatabase.getInstance().openDatabase();
        return instance;
    }

    public static SQLiteDatabase getDatabase() {
        return getInstance().database;
    }

    public static SQLiteDatabase getWritableDatabase() {
        return getInstance().database;
    }

    /** All rows of the zekr table of database; none when the table is missing. */
    public static ArrayList<LegacyZekr> readZekrs(SQLiteDatabase database) {
        ArrayList<LegacyZekr> zekrs = new ArrayList<>();
        try (Cursor cursor = database.query("zekr", new String[]{"id_zekr", "name_zekr"}, null, null, null, null, "id_zekr")) {
            while (cursor.moveToNext()) {
                zekrs.add(new LegacyZekr(cursor.getLong(0), cursor.getString(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zekrs;
    }

    public static ArrayList<LegacyZekr> getZekrs(SQLiteDatabase database) {
        return readZekrs(database);
    }

    /** All rows of the telralor table of database; none when the table is missing. */
    public static ArrayList<TelralorModel> readKhatms(SQLiteDatabase database) {
        ArrayList<TelralorModel> khatms = new ArrayList<>();
        try (Cursor cursor = database.query("telralor", null, null, null, null, null, "id_telralor")) {
            while (cursor.moveToNext()) {
                TelralorModel model = new TelralorModel();
                model.id_telralor = cursor.getLong(cursor.getColumnIndexOrThrow("id_telralor"));
                model.id_zekr = cursor.getLong(cursor.getColumnIndexOrThrow("id_zekr"));
                model.maxnumber = cursor.getInt(cursor.getColumnIndexOrThrow("max_number"));
                model.readnumber = cursor.getInt(cursor.getColumnIndexOrThrow("read_number"));
                model.niyat = cursor.getString(cursor.getColumnIndexOrThrow("niyat"));
                model.isdone = cursor.getInt(cursor.getColumnIndexOrThrow("isdone"));
                model.coulum_number = cursor.getInt(cursor.getColumnIndexOrThrow("coulum_number"));
                model.have_vibre = cursor.getInt(cursor.getColumnIndexOrThrow("have_vibre"));
                model.createdate = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                khatms.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return khatms;
    }

    public static ArrayList<TelralorModel> getKhatms(SQLiteDatabase database) {
        return readKhatms(database);
    }
}
