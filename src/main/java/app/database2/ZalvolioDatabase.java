/*
 * Looks up sound-related rows for pages: AllSoundFile links a text page (PageTextDoa), a sound
 * page (PageSoundDoa) and a ZalvolioID, and Zalvolio maps IDZalvolio to a name. getInstance keeps
 * one shared object, stores the application context from the first call only, and reopens the
 * database on each call. Every query method opens a cursor and closes it before returning. Each
 * falls back to 0, false, an empty string or an empty array when nothing matches.
 */
package app.database2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bundled.db.InfoDatabase;

public final class ZalvolioDatabase {
    public static ZalvolioDatabase instance = null;

    public Context context;

    public SQLiteDatabase database;


    public static synchronized ZalvolioDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ZalvolioDatabase();
            // Only the first caller's context is used, reduced to its application context;
            // contexts passed in later calls are ignored.
            instance.context = context.getApplicationContext();
        }
        instance.database = InfoDatabase.getInstance().openDatabase();
        return instance;
    }

    /**
     * One ZalvolioID for each AllSoundFile row whose PageTextDoa matches, in cursor order; an empty
     * array when nothing matches.
     */
    public final int[] getZalvolioIdsByTextPage(int number) {
        int[] intsZalvolio = new int[0];

        String[] colomnsZalvolio = {"ZalvolioID"};
        String where = "PageTextDoa=" + number;
        Cursor cursorZalvolio = database.query("AllSoundFile", colomnsZalvolio, where, null, null, null, null);
        cursorZalvolio.moveToFirst();
        if (cursorZalvolio.getCount() > 0) {
            intsZalvolio = new int[cursorZalvolio.getCount()];
            for (int i = 0; i < intsZalvolio.length; i++) {
                intsZalvolio[i] = cursorZalvolio.getInt(0);
                cursorZalvolio.moveToNext();
            }
        }
        cursorZalvolio.close();
        return intsZalvolio;
    }

    public final int[] getZalvolioIdsBySoundPage(int number) {
        // Works like getZalvolioIdsByTextPage but matches on PageSoundDoa, returning an empty
        // array when no row matches.
        int[] intsZalvolio = new int[0];
        String[] colomnsZalvolio = {"ZalvolioID"};
        String where = "PageSoundDoa=" + number;
        Cursor cursorZalvolio = database.query("AllSoundFile", colomnsZalvolio, where, null, null, null, null);
        cursorZalvolio.moveToFirst();
        if (cursorZalvolio.getCount() > 0) {
            intsZalvolio = new int[cursorZalvolio.getCount()];
            for (int i = 0; i < intsZalvolio.length; i++) {
                intsZalvolio[i] = cursorZalvolio.getInt(0);
                cursorZalvolio.moveToNext();
            }
        }
        cursorZalvolio.close();
        return intsZalvolio;
    }

    /**
     * NameZalvolio from the first matching row, or an empty string when no IDZalvolio matches.
     */
    public final String getZalvolioName(int id) {
        String[] colomnsZalvolio = {"NameZalvolio"};
        String where = "IDZalvolio=" + id;
        Cursor cursorZalvolio = database.query("Zalvolio", colomnsZalvolio, where, null, null, null, null);
        String name = "";
        cursorZalvolio.moveToFirst();
        if (cursorZalvolio.getCount() > 0) {
            name = cursorZalvolio.getString(0);
        }
        cursorZalvolio.close();
        return name;
    }

    public final int getTextPageForSoundPage(int id) {
        String[] colomnsPage = {"PageTextDoa"};
        String where = "PageSoundDoa=" + id;
        Cursor cursorZalvolio = database.query("AllSoundFile", colomnsPage, where, null, null, null, null);
        // When several rows share the sound page, the first row the cursor returns decides; 0 when
        // none match.
        int page = 0;
        cursorZalvolio.moveToFirst();
        if (cursorZalvolio.getCount() > 0) {
            page = cursorZalvolio.getInt(0);
        }
        cursorZalvolio.close();
        return page;
    }

    public final int getSoundPageForTextPage(int id) {
        String[] colomnsPage = {"PageSoundDoa"};
        String where = "PageTextDoa=" + id;
        Cursor cursorZalvolio = database.query("AllSoundFile", colomnsPage, where, null, null, null, null);
        // The reverse of getTextPageForSoundPage, with the same first-row and zero-on-miss rules.
        int page = 0;
        cursorZalvolio.moveToFirst();
        if (cursorZalvolio.getCount() > 0) {
            page = cursorZalvolio.getInt(0);
        }
        cursorZalvolio.close();
        return page;
    }

    public final boolean hasSoundForTextPage(int id) {
        String[] colomnsPage = {"PageSoundDoa"};
        String where = "PageTextDoa=" + id;
        Cursor cursorZalvolio = database.query("AllSoundFile", colomnsPage, where, null, null, null, null);
        boolean hasSound = false;
        cursorZalvolio.moveToFirst();
        // True as soon as any row has this text page, whatever its PageSoundDoa holds; the
        // selected column is never read.
        if (cursorZalvolio.getCount() > 0) {
            hasSound = true;
        }
        cursorZalvolio.close();
        return hasSound;
    }
}
