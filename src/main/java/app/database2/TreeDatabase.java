/*
 * Reads a tree of titled rows (TreeView, where FID holds a parent's ID) and their page numbers
 * (PageNumber, keyed by the same ID) from the shared database. getInstance reuses one object but
 * reopens the database on every call, so callers obtain the instance through it before querying.
 * getTreeNames also fills treeRows with the ID, FID and NoteF of each returned child, at the same
 * index as its title. The two arrays must therefore be read together after the same call.
 */
package app.database2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bundled.db.InfoDatabase;

public final class TreeDatabase {
    public static TreeDatabase instance = null;

    public int[][] treeRows;

    public SQLiteDatabase database;


    public static synchronized TreeDatabase getInstance() {
        if (instance == null) {
            instance = new TreeDatabase();
            instance.treeRows = null;
        }
        instance.database = InfoDatabase.getInstance().openDatabase();
        return instance;
    }

    public final String[] getTreeNames(int iD) {
        treeRows = new int[0][];
        // Zero stands for the top: the ID of the first row with FID=0 replaces it, so at least one
        // such row must exist or getInt fails on the empty cursor.
        if (iD == 0) { // main root
            String[] colomnsMainRoot = {"ID", "FID", "FDName"};
            String where = "FID=0";
            Cursor cursor = database.query("TreeView", colomnsMainRoot, where, null, null, null, null);
            cursor.moveToFirst();
            iD = cursor.getInt(0);
            cursor.close();
        }
        String[] title;
        //range of subRoot or leaf
        String[] colomns = {"ID", "FID", "NoteF", "FDName"};
        String where = "FID=" + iD;
        Cursor cursorTree = database.query("TreeView", colomns, where, null, null, null, null);

        cursorTree.moveToFirst();
        title = new String[cursorTree.getCount()];
        treeRows = new int[cursorTree.getCount()][3];

        for (int i = 0; i < title.length; i++) {
            treeRows[i][0] = cursorTree.getInt(0);
            treeRows[i][1] = cursorTree.getInt(1);
            treeRows[i][2] = cursorTree.getInt(2);
            title[i] = cursorTree.getString(3);
            cursorTree.moveToNext();
        }
        cursorTree.close();
        return title;
    }

    public final int getChildCount(int id) {
        String[] colomns = {"ID"};
        String where = "FID=" + id;
        Cursor cursorTree = database.query("TreeView", colomns, where, null, null, null, null);
        cursorTree.moveToFirst();
        // Counts direct children only; rows further down the tree have other FIDs and are not
        // included.
        int count = cursorTree.getCount();
        cursorTree.close();
        return count;
    }

    public final String getTreeNamesText(int iD) {
        String titles = "";

        //range of subRoot or leaf
        String[] colomns = {"FDName"};
        String where = "FID=" + iD;
        Cursor cursorTree = database.query("TreeView", colomns, where, null, null, null, null);
        cursorTree.moveToFirst();
        // Each name gets a trailing newline, so children A and B give A, newline, B, newline, and
        // a parent with no children gives an empty string.
        for (int i = 0; i < cursorTree.getCount(); i++) {
            titles = titles + cursorTree.getString(0) + "\n";
            cursorTree.moveToNext();
        }
        cursorTree.close();
        return titles;
    }

    /**
     * The title of page iD, as getNameForPage gives it (the day widget labels the page numbers its
     * taps open), or "" when no tree row shows that page.
     */
    public final String getTitle(int iD) {
        return getNameForPage(iD);
    }

    public final int getPageNumber(int id) {
        int pageNumber = 0;
        String[] colomns = {"PageNo"};
        String where = "ID=" + id;
        Cursor cursorTree = database.query("PageNumber", colomns, where, null, null, null, null);

        cursorTree.moveToFirst();
        // An ID with no PageNumber row yields 0.
        if (cursorTree.getCount() > 0) {
            pageNumber = cursorTree.getInt(0);
        }
        cursorTree.close();
        return pageNumber;
    }

    public final String[] getDistinctNamesInRange(int firstNumberLeaf, int lastNumberLeaf) {
        String[] names;
        // Only leaves (NoteF=0) with IDs in the inclusive range count; DISTINCT applies to name
        // and page together, so one name on two pages appears twice, ordered by page.
        String query = "SELECT Distinct FDName,PageNO FROM (Select ID,FDName From TreeView WHERE ID>=" + firstNumberLeaf + " and ID<=" + lastNumberLeaf + " and NoteF= 0) a " +
                "JOIN PageNumber b ON a.ID=b.ID  ORDER BY PageNO ASC;";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();


        names = new String[cursor.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return names;
    }

    public final String getNameForPage(int pageNumber) {
        //query
        String query = "SELECT Distinct FDName" + " FROM (Select ID,PageNO From PageNumber WHERE PageNO=" + pageNumber + ") a " +
                "JOIN TreeView b ON a.ID=b.ID ";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();


        String names = "";
        // The query has no ORDER BY, so when several rows share the page, SQLite decides which
        // name comes first.
        if (cursor.getCount() > 0) {
            names = cursor.getString(0);
        }
        cursor.close();
        return names;
    }

}
