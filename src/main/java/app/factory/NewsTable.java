package app.factory;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bundled.db.LlDatabase;
import app.model.NewsItem;

public final class NewsTable {
    public static NewsTable newsTable;

    /**
     * Requires at least one column definition, since the last one is appended outside the loop.
     * Returns false on any failure, which getInstance turns into null.
     */
    public static boolean createTable(SQLiteDatabase sqLiteDatabase) {
        boolean isCreated = false;
        String createTableQuery;
        String[] colName = getColumnDefinitions();
        String cols = "";
        for (int i = 0; i < colName.length - 1; i++) {
            cols += colName[i] + ", ";
        }
        cols += colName[colName.length - 1];
        try {
            // "if not exists" leaves an existing table unchanged, so a definition added later
            // reaches only newly created tables.
            createTableQuery = "create table if not exists TABALE_NEWS"
                    + " (id  integer PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    cols +
                    ");";

            sqLiteDatabase.execSQL(createTableQuery);
            isCreated = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCreated;
    }

    /**
     * Array order sets the column order of a new table; "id" comes first from createTable.
     */
    public static String[] getColumnDefinitions() {
        return new String[]{
                "idnew  integer NOT NULL",
                "title  text NOT NULL",
                "imagelink1 TEXT",
                "content text NOT NULL",
                "imagelink2  TEXT",
                "content2 TEXT",
                "imagelink3  TEXT",
                "comment text",
                "read_st integer DEFAULT(0)",
                "send_st integer DEFAULT(0)",
                "date text",
                "likeCount  integer DEFAULT(0)",
                "likeST integer DEFAULT(-1)",
                "countVisitor  integer DEFAULT(0)",
                "titleNotify text",
                "isNotify integer DEFAULT (0)",
                "ShowNotify integer DEFAULT(0)",
                "source TEXT",
                "statusIc TEXT",
                "repeated  INTEGER  DEFAULT(0)",
                "timerepeated  INTEGER",
                "backColor TEXT(6)",
                "fontColor TEXT(6)",
                "countRepeated  INTEGER DEFAULT(0) ",
                "groupType  INTEGER DEFAULT(1) ",
                "poll  TEXT ",
                "item INTEGER DEFAULT(-1)"};
    }

    /**
     * Returns 0 both for an empty table and when the query fails.
     */
    public static int countRows(SQLiteDatabase sqLiteDatabase) {
        int rawCount = 0;
        Cursor cursor;
        String[] resultColumn = {"id"};
        try {
            cursor = sqLiteDatabase.query("TABALE_NEWS", resultColumn, null, null, null, null, null);
            rawCount = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rawCount;
    }

    public static int countUnread() {
        // Counts rows with read_st 0 that have at least one of the five fields non-empty and not
        // wrapped in single quotes. The pattern is quote, anything, quote, so a value of two
        // quotes counts as empty. NULL fields never qualify.
        String selectQuary =
                "SELECT COUNT(idnew)  FROM TABALE_NEWS WHERE read_st=0 AND read_st<>5  and "
                        + "(( length(content) > 0 and content NOT LIKE '''%%''')"
                        + "OR ( length(content2) > 0 and content2 NOT LIKE '''%%''')"
                        + "  OR ( length(imagelink1) > 0 and imagelink1 NOT LIKE '''%%''')"
                        + " OR  ( length(imagelink2) > 0 and imagelink2 NOT LIKE '''%%''')"
                        + " OR  ( length(imagelink3) > 0 and imagelink3 NOT LIKE '''%%''')"
                        + ") ";
        int iCount = 0;
        Cursor cursor;
        try {
            // COUNT always returns exactly one row, so moveToFirst and getInt(0) read the total;
            // failure leaves 0.
            cursor = getDatabase().rawQuery(selectQuary, null);
            cursor.moveToFirst();
            iCount = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iCount;
    }

    /**
     * Re-runs table creation on every call and returns null if it fails.
     */
    public static synchronized NewsTable getInstance() {
        if (newsTable == null)
            newsTable = new NewsTable();

        if (!createTable(getDatabase()))
            newsTable = null;

        return newsTable;
    }

    public static NewsItem getNews(int idNews) {
        // Rows with read_st 5 are skipped, so they read as not found.
        String query = "SELECT * FROM TABALE_NEWS WHERE idnew=" + idNews + " AND read_st<>5";
        Cursor c = getDatabase().rawQuery(query, null);
        NewsItem newsItem = new NewsItem();
        // When no row matches, an empty NewsItem is returned instead of null.
        if (c.getCount() > 0) {
            c.moveToFirst();
            newsItem.idNew = (c.getInt(c.getColumnIndex("idnew")));
            newsItem.title = (c.getString(c.getColumnIndex("title")));
            newsItem.content = (c.getString(c.getColumnIndex("content")));
            newsItem.content2 = (c.getString(c.getColumnIndex("content2")));
            newsItem.imageLink1 = (c.getString(c.getColumnIndex("imagelink1")));
            newsItem.imageLink2 = (c.getString(c.getColumnIndex("imagelink2")));
            newsItem.imageLink3 = (c.getString(c.getColumnIndex("imagelink3")));
            newsItem.source = (c.getString(c.getColumnIndex("source")));

            newsItem.statusIc = (c.getString(c.getColumnIndex("statusIc")));
            newsItem.repeated = (c.getInt(c.getColumnIndex("repeated")));
            newsItem.timeRepeated = (c.getInt(c.getColumnIndex("timerepeated")));

            newsItem.backColor = (c.getString(c.getColumnIndex("backColor")));
            newsItem.fontColor = (c.getString(c.getColumnIndex("fontColor")));

            newsItem.likeCount = c.getInt(c.getColumnIndex("likeCount"));
            // read_st and send_st are stored as ints but exposed as strings.
            newsItem.readStatus = Integer.toString(c.getInt(c.getColumnIndex("read_st")));

            newsItem.date = (c.getString(c.getColumnIndex("date")));
            newsItem.titleNotify = c.getString(c.getColumnIndex("titleNotify"));
            newsItem.likeCount = c.getInt(c.getColumnIndex("likeCount"));
            newsItem.likeStatus = c.getInt(c.getColumnIndex("likeST"));
            newsItem.countVisitor = c.getInt(c.getColumnIndex("countVisitor"));
            newsItem.sendStatus = Integer.toString(c.getInt(c.getColumnIndex("send_st")));

            // these columns may be missing, so they are read guarded
            newsItem.poll = "";
            newsItem.groupType = 1;
            try {
                // A missing column gives index -1 and the read throws. Fields after the failing
                // read keep their prior values, so a missing poll also leaves groupType at 1.
                newsItem.poll = c.getString(c.getColumnIndex("poll"));
                newsItem.groupType = c.getInt(c.getColumnIndex("groupType"));
                newsItem.item = c.getInt(c.getColumnIndex("item"));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        c.close();
        return newsItem;
    }

    public static SQLiteDatabase getDatabase() {
        return LlDatabase.getInstance().getDatabase();
    }

    public static void updateNews(int idNews, String titleNotify, String titleNews, String commentNews, String dateNews, int idImage,
                                  int likeCount, int countVisitors, String linkNews, String bodyNews, String linkNews2, String bodyNews2, String linkNews3, String imageResource, String stateImage, int numRepeat,
                                  int typeComent, String backcolor, String fontcolor, int groupType, String poll) {


        // Int arguments are written into the text. The 14 placeholders are bound in order:
        // titleNotify, title, comment, date, imagelink1, content, imagelink2, content2,
        // imagelink3, source, statusIc, backColor, fontColor, poll. idImage goes to isNotify and
        // typeComent to timerepeated.
        String query = "UPDATE TABALE_NEWS SET "

                + " titleNotify=?"
                + ",title=?"
                + ",comment=?"
                + ", date=?"
                + ", isNotify=" + idImage
                + ", likeCount=" + likeCount
                + ", countVisitor=" + countVisitors
                + ", imagelink1=?"
                + ",content=?"

                + ",imagelink2=?"
                + ",content2=?"
                + ",imagelink3=?"

                + ",source=?"
                + ",statusIc=?"
                + ",repeated=" + numRepeat
                + ",timerepeated=" + typeComent

                + " "
                + ", backColor=?"
                + ",fontColor=?"

                + ",groupType=" + groupType
                + ",poll=?"

                + "  WHERE idnew=" + idNews + " ;";

        // values are bound as text so quotes in them cannot alter the statement
        getDatabase().execSQL(query, new Object[]{
                String.valueOf(titleNotify), String.valueOf(titleNews), String.valueOf(commentNews), String.valueOf(dateNews),
                String.valueOf(linkNews), String.valueOf(bodyNews), String.valueOf(linkNews2), String.valueOf(bodyNews2),
                String.valueOf(linkNews3), String.valueOf(imageResource), String.valueOf(stateImage),
                String.valueOf(backcolor), String.valueOf(fontcolor), String.valueOf(poll)});
    }

    /**
     * listIdNews must be a parenthesized list such as "(3,5)". Failures are logged and ignored.
     */
    public static void updateReadStatus(int status, String listIdNews) {
        try {
            String query = "UPDATE TABALE_NEWS SET "
                    + " read_st=" + status
                    + "  WHERE  idnew in " + listIdNews + ";";
            getDatabase().execSQL(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets likeST and likeCount for one idnew; failures are logged and ignored.
     */
    public static void updateLikeCount(int id, int isLike, int countLike) {
        try {
            String query = "UPDATE TABALE_NEWS SET "
                    + " likeST=" + isLike
                    + " , likeCount=" + countLike
                    + " WHERE  idnew=" + id + " ;";
            getDatabase().execSQL(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
