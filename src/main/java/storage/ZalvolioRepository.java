/*
 * Searches the ZalvolioDatabase for two kinds of named entries and returns them as UpdateState
 * arrays: message holds the name, ids holds the entry's ids and sizes holds related numbers.
 * searchDoas reads DownloadList rows, parses each hyphen-separated SoundPage string into page
 * numbers and resolves every page to its zalvolio ids through the database. searchMaddahs reads
 * Zalvolio rows and gathers each row's pages from AllSoundFile with a second query per row. Both
 * match names by substring, list all rows on a null or empty query, and return a zero-length array
 * rather than null when nothing matches.
 */
package storage;

import app.database2.ZalvolioDatabase;
import app.factory.StringHelper;
import app.update.UpdateState;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

public final class ZalvolioRepository {
    public final ZalvolioDatabase database;

    public final UpdateState[] searchDoas(String query) {
        String selection;
        String[] selectionArgs;
        ZalvolioDatabase zalvolioDatabase = this.database;
        // Dereferences the database, so a missing instance fails here with NullPointerException.
        zalvolioDatabase.getClass();
        UpdateState[] downloadListItemArr = new UpdateState[0];
        String[] columns = {"NameDoa", "SoundPage"};
        if (!TextUtils.isEmpty(query)) {
            selection = "NameDoa LIKE ? ";
            // The user text is bound as an argument, but a % or _ inside it still acts as a LIKE
            // wildcard.
            selectionArgs = new String[]{"%" + query + "%"};
        } else {
            selection = null;
            selectionArgs = null;
        }
        // Sorting uses the UNICODE collator that Android registers for SQLite, which orders names
        // by locale-aware rules rather than by byte value.
        Cursor cursor = zalvolioDatabase.database.query("DownloadList", columns, selection, selectionArgs, null, null, "NameDoa COLLATE UNICODE");
        cursor.moveToFirst();
        int zalvolioIdCount = 0;
        if (cursor.getCount() > 0) {
            downloadListItemArr = new UpdateState[cursor.getCount()];
            for (int i = 0; i < downloadListItemArr.length; i++) {
                downloadListItemArr[i] = new UpdateState();
                downloadListItemArr[i].message = cursor.getString(0);
                // For example, "3--7-" splits to {"3","","7"} because String.split drops trailing
                // empties; the empty piece is skipped, which gives ids {3,7}. A NULL SoundPage
                // makes split throw NullPointerException, and a non-numeric piece makes parseInt
                // throw NumberFormatException.
                String[] split = cursor.getString(1).split("-");
                int length = split.length;
                int pageCount = 0;
                for (int j = 0; j < length; j++) {
                    if (split[j].length() > 0) {
                        pageCount++;
                    }
                }
                // The pieces are counted first so ids has no empty slots, and the second pass
                // fills it in order.
                downloadListItemArr[i].ids = new int[pageCount];
                int pageIndex = 0;
                for (int j = 0; j < split.length; j++) {
                    if (split[j].length() > 0) {
                        downloadListItemArr[i].ids[pageIndex] = Integer.parseInt(split[j]);
                        pageIndex++;
                    }
                }
                // sizes joins the zalvolio ids of every page in ids order. Pages 3 → {1,2} and 7 →
                // {5} give {1,2,5}.
                int[][] zalvolioIds = new int[downloadListItemArr[i].ids.length][];
                for (int j = 0; j < downloadListItemArr[i].ids.length; j++) {
                    zalvolioIds[j] = zalvolioDatabase.getZalvolioIdsBySoundPage(downloadListItemArr[i].ids[j]);
                    // Running total for this row's pages only. It is declared outside the row loop
                    // and reset after each row; without the reset, later rows would get oversized
                    // sizes arrays padded with zeros.
                    zalvolioIdCount += zalvolioIds[j].length;
                }
                downloadListItemArr[i].sizes = new int[zalvolioIdCount];
                int offset = 0;
                for (int j = 0; j < downloadListItemArr[i].ids.length; j++) {
                    int[] pageZalvolioIds = zalvolioIds[j];
                    System.arraycopy(pageZalvolioIds, 0, downloadListItemArr[i].sizes, offset, pageZalvolioIds.length);
                    // offset advances by each page's length, so the pages land back to back
                    // without gaps.
                    offset += zalvolioIds[j].length;
                }
                cursor.moveToNext();
                zalvolioIdCount = 0;
            }
        }
        cursor.close();
        return downloadListItemArr;
    }

    /**
     * Returns one entry per Zalvolio row, sorted by name. ids holds just IDZalvolio, and sizes holds
     * its PageSoundDoa values from AllSoundFile in query order.
     */
    public final UpdateState[] searchMaddahs(String query) {
        String selection;
        String[] selectionArgs;
        ZalvolioDatabase zalvolioDatabase = this.database;
        zalvolioDatabase.getClass();
        UpdateState[] downloadListItemArr = new UpdateState[0];
        String[] columns = {"NameZalvolio", "IDZalvolio"};
        if (!TextUtils.isEmpty(query)) {
            selection = "NameZalvolio LIKE ? ";
            selectionArgs = new String[]{"%" + query + "%"};
        } else {
            selection = null;
            selectionArgs = null;
        }
        Cursor cursor = zalvolioDatabase.database.query("Zalvolio", columns, selection, selectionArgs, null, null, "NameZalvolio COLLATE UNICODE");
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            downloadListItemArr = new UpdateState[cursor.getCount()];
            for (int i = 0; i < downloadListItemArr.length; i++) {
                downloadListItemArr[i] = new UpdateState();
                downloadListItemArr[i].message = cursor.getString(0);
                downloadListItemArr[i].ids = new int[1];
                downloadListItemArr[i].ids[0] = cursor.getInt(1);
                UpdateState downloadListItem = downloadListItemArr[i];
                int zalvolioId = downloadListItem.ids[0];
                int[] pages = new int[0];
                String[] pageColumns = {"PageSoundDoa"};
                String zalvolioSelection = StringHelper.concatInt("ZalvolioID=", zalvolioId);
                // Runs one extra query per matching row; a row with no AllSoundFile entries keeps
                // the empty pages array.
                Cursor pageCursor = zalvolioDatabase.database.query("AllSoundFile", pageColumns, zalvolioSelection, null, null, null, null);
                pageCursor.moveToFirst();
                if (pageCursor.getCount() > 0) {
                    pages = new int[pageCursor.getCount()];
                    for (int j = 0; j < pages.length; j++) {
                        pages[j] = pageCursor.getInt(0);
                        pageCursor.moveToNext();
                    }
                }
                // The inner cursor is closed before the outer one advances, so at most two cursors
                // are open at a time.
                pageCursor.close();
                downloadListItem.sizes = pages;
                cursor.moveToNext();
            }
        }
        cursor.close();
        return downloadListItemArr;
    }

    public ZalvolioRepository(Context context) {
        this.database = ZalvolioDatabase.getInstance(context);
    }
}
