/*
 * Keeps named groups in Group_Tbl and links between groups and items in Re_Pe_tbl, both in the
 * shared SQLite database that getDatabase opens through LlDatabase. The constructor, reached
 * through getInstance, creates both tables if they are missing. It also seeds one default group
 * for each of types 0 and 1 when that type has none. The other members are static and call
 * getDatabase on each use, so they depend on getInstance having created the tables. Reads turn
 * cursor rows into Span, ConfigItem and Counter objects, and getGroupsWithSelection and
 * replaceParts let a caller load and then save which groups an item belongs to.
 */
package app.groupdb;

import com.prilavel.babonnaeim.R;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bundled.db.LlDatabase;
import app.remind.model.ConfigItem;
import app.remind.model.Counter;
import app.remind.model.Span;

import java.util.ArrayList;

public final class GroupDatabase {

    /**
     * Created lazily by getInstance; nothing resets it.
     */
    public static GroupDatabase instance;

    public GroupDatabase(Context context) {
        context = context.getApplicationContext();
        // If the shared database cannot be opened, no table is created and nothing is seeded.
        if (getDatabase() != null) {
            String sqlCreateGroupTbl = "create table if not exists Group_Tbl (g_id integer primary key autoincrement," +
                    "title text not null," +
                    "type integer not null)";
            getDatabase().execSQL(sqlCreateGroupTbl);
            // Seeds type 0 with one group whose title is two strings joined by a space; on later
            // runs the group already exists, so nothing is inserted twice.
            Span[] listGroup = getGroups(getDatabase(), 0);
            if (listGroup.length == 0) {
                String nameStr = context.getString(R.string.base_grp_cls) + " " +
                        context.getString(R.string.base_grp_blue);

                insertGroup(0, nameStr);
            }
            listGroup = getGroups(getDatabase(), 1);
            if (listGroup.length == 0) {
                String nameStr = context.getString(R.string.base_grp_cls) + " " +
                        context.getString(R.string.grp_on_event);
                insertGroup(1, nameStr);
            }

            // One row per link: group_id refers to Group_Tbl.g_id, pg_le_id is the linked item's
            // id, and part_number may be null.
            String sqlCreateRePeTbl = "create table if not exists Re_Pe_tbl (id integer primary key autoincrement," +
                    "group_id integer not null ," +
                    "pg_le_id integer not null," +
                    "indexPg integer not null default (0)," +
                    "comment  text default (' ')," +
                    "part_number integer ," +
                    "type  integer not null" +
                    ")";
            getDatabase().execSQL(sqlCreateRePeTbl);
        }
    }

    public static synchronized GroupDatabase getInstance(Context context) {
        if (instance == null) instance = new GroupDatabase(context);
        return instance;
    }

    public static SQLiteDatabase getDatabase() {
        return LlDatabase.getInstance().openDatabase();
    }

    /**
     * Despite the parameter name groupID, the value is matched against pg_le_id, so this returns
     * every link of one item for one type, newest id first. Columns map as group_id to width,
     * comment to name, pg_le_id to depth, indexPg to height, id to margin and part_number to
     * colorRes.
     */
    public static ConfigItem[] getParts(int tblName, int groupID) {
        String[] columns = {"group_id", "pg_le_id", "id", "indexPg", "comment", "part_number"};
        String selection = "pg_le_id=" + groupID + " and  type = " + tblName;
        Cursor cuMyEvents = getDatabase().query("Re_Pe_tbl", columns, selection, null, null, null, "id DESC");
        int arSize = cuMyEvents.getCount();
        ConfigItem[] arPatterns = new ConfigItem[arSize];
        // On an empty result the loop runs zero times, so an empty array is returned.
        cuMyEvents.moveToFirst();
        for (int i = 0; i < arSize; i++) {
            arPatterns[i] = new ConfigItem();
            arPatterns[i].width = cuMyEvents.getInt(cuMyEvents.getColumnIndex("group_id"));
            // Concatenating with "" turns a null comment into the text "null" rather than a null
            // field.
            arPatterns[i].name = "" + cuMyEvents.getString(cuMyEvents.getColumnIndex("comment"));
            arPatterns[i].depth = cuMyEvents.getInt(cuMyEvents.getColumnIndex("pg_le_id"));
            arPatterns[i].height = cuMyEvents.getInt(cuMyEvents.getColumnIndex("indexPg"));
            arPatterns[i].margin = cuMyEvents.getInt(cuMyEvents.getColumnIndex("id"));
            // part_number is read with getInt directly here, not mapped to -1 as in
            // getPartsByGroup.
            arPatterns[i].colorRes = cuMyEvents.getInt(cuMyEvents.getColumnIndex("part_number"));
            cuMyEvents.moveToNext();
        }
        cuMyEvents.close();
        return arPatterns;
    }

    /**
     * Counts Group_Tbl rows that match the raw where clause st; a null st counts every row, and
     * any exception is printed and yields 0.
     */
    public static int countGroups(SQLiteDatabase sqLiteDatabase, String st) {
        String[] columns = {"g_id"};
        int count = 0;
        try {
            Cursor cu = sqLiteDatabase.query("Group_Tbl", columns, st, null, null, null, null);
            count = cu.getCount();
            cu.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * indexPg is always written as 0 on insert.
     */
    public static void insertPart(String comment, int type, int groupID, int eventId, int re_no) {
        ContentValues _contentVal = new ContentValues();
        _contentVal.put("group_id", groupID);
        _contentVal.put("pg_le_id", eventId);
        _contentVal.put("indexPg", 0);
        _contentVal.put("part_number", re_no);
        _contentVal.put("comment", comment);
        _contentVal.put("type", type);

        getDatabase().insert("Re_Pe_tbl", null, _contentVal);

    }

    /**
     * Newest group first, by g_id descending; each Span carries g_id in start, the title in text
     * and the requested type in end.
     */
    public static Span[] getGroups(SQLiteDatabase sqLiteDatabase, int type) {
        String select = "type=" + type;
        String[] columns = {"g_id", "title"};
        Cursor cuGroup = sqLiteDatabase.query("Group_Tbl", columns, select, null, null, null, "g_id DESC");
        int arSize = cuGroup.getCount();
        Span[] arGroup = new Span[arSize];
        cuGroup.moveToFirst();
        for (int i = 0; i < arSize; i++) {
            arGroup[i] = new Span();
            arGroup[i].start = cuGroup.getInt(cuGroup.getColumnIndex("g_id"));
            arGroup[i].text = "" + cuGroup.getString(cuGroup.getColumnIndex("title"));
            arGroup[i].end = type;
            cuGroup.moveToNext();
        }
        cuGroup.close();
        return arGroup;
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public static long insertGroup(int type, String groupName) {
        ContentValues _contentVal = new ContentValues();
        _contentVal.put("title", groupName);
        _contentVal.put("type", type);
        return getDatabase().insert("Group_Tbl", null, _contentVal);
    }

    /**
     * For each listed group, deletes every existing link of this type between that group and
     * eventID, then inserts one fresh row carrying comment and re_no only if the entry is enabled.
     * Example: groups 4 (enabled) and 7 (disabled) for event 12 leave exactly one row for group 4
     * and none for group 7. Groups absent from the list are untouched.
     */
    public static void replaceParts(int type, ArrayList<Counter> groupList, int eventID, int re_no, String comment) {
        int countGroup = groupList.size();
        for (int i = 0; i < countGroup; i++) {
            int groupID = groupList.get(i).count;
            String st = "type=" + type + " and  pg_le_id=" + eventID + " and  group_id=" + groupID;
            getDatabase().delete("Re_Pe_tbl", st, null);

            if (groupList.get(i).enabled) {
                insertPart(comment, type, groupList.get(i).count, eventID, re_no);
            }
        }
    }

    /**
     * The title is passed as a bound argument, so quotes in it need no escaping.
     */
    public static void renameGroup(int groupID, String groupName) {
        String strSqlForUpdate = "UPDATE Group_Tbl SET " +
                " title=? " +
                " WHERE g_id=" + groupID + " ;";
        getDatabase().execSQL(strSqlForUpdate, new Object[]{String.valueOf(groupName)});
    }

    /**
     * Lists links by group_id rather than by item, newest first, with the same field mapping as
     * getParts.
     */
    public static ConfigItem[] getPartsByGroup(int groupId, int type) {
        String[] columns = {"group_id", "pg_le_id", "id", "indexPg", "comment", "part_number"};
        String selection = "group_id=" + groupId + " and  type = " + type;
        Cursor cuMyEvents = getDatabase().query("Re_Pe_tbl", columns, selection, null, null, null, "id DESC");
        int arSize = cuMyEvents.getCount();
        ConfigItem[] arPatterns = new ConfigItem[arSize];
        cuMyEvents.moveToFirst();
        for (int i = 0; i < arSize; i++) {
            arPatterns[i] = new ConfigItem();
            arPatterns[i].width = cuMyEvents.getInt(cuMyEvents.getColumnIndex("group_id"));
            arPatterns[i].name = "" + cuMyEvents.getString(cuMyEvents.getColumnIndex("comment"));
            arPatterns[i].depth = cuMyEvents.getInt(cuMyEvents.getColumnIndex("pg_le_id"));
            arPatterns[i].height = cuMyEvents.getInt(cuMyEvents.getColumnIndex("indexPg"));
            arPatterns[i].margin = cuMyEvents.getInt(cuMyEvents.getColumnIndex("id"));

            // A null part_number is reported as -1.
            if (cuMyEvents.isNull(cuMyEvents.getColumnIndex("part_number")))
                arPatterns[i].colorRes = -1;
            else
                arPatterns[i].colorRes = cuMyEvents.getInt(cuMyEvents.getColumnIndex("part_number"));

            cuMyEvents.moveToNext();
        }
        cuMyEvents.close();
        return arPatterns;
    }

    /**
     * Builds one Counter per group of this type, in getGroups order, and marks enabled those that
     * already link to eventID. The result can be edited and passed back to replaceParts.
     */
    public static Counter[] getGroupsWithSelection(int type, int eventID) {

        Span[] listGroup = getGroups(getDatabase(), type);
        ConfigItem[] listPart = getParts(type, eventID);

        Counter[] _groupList;
        int countGroup = listGroup.length;
        _groupList = new Counter[countGroup];

        for (int i = 0; i < countGroup; i++)
            _groupList[i] = new Counter(listGroup[i].text, listGroup[i].start);

        // For each group, scans the item's links until one's width (its group_id) equals the
        // group's count (its g_id); 3 groups and 2 links take at most 6 comparisons.
        for (int i = 0; i < countGroup; i++) {
            Counter _group = _groupList[i];
            for (ConfigItem _part : listPart) {
                if (_part.width == _group.count) {
                    _group.enabled = true;
                    break;
                }
            }
        }
        return _groupList;
    }

    /**
     * Tests pg_le_id with type fixed at 1 and returns true when at least one such link row refers
     * to the given id.
     */
    public static boolean hasParts(int groupID) {
        String[] columns = {"id"};
        String selection = "type = 1 and pg_le_id =" + groupID;
        Cursor cuMyEvents = getDatabase().query("Re_Pe_tbl", columns, selection, null, null, null, null);
        int count = cuMyEvents.getCount();
        cuMyEvents.close();
        return count > 0;
    }
}
