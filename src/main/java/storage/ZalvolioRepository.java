package storage;

import app.database2.ZalvolioDatabase;
import app.factory.StringHelper;
import app.update.UpdateState;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

public final class ZalvolioRepository {
    public final ZalvolioDatabase database;

    /**
     * Returns one entry per DownloadList row, sorted by name. The result is never null and is
     * empty when nothing matches.
     */
    public final UpdateState[] searchDoas(String query) {
        String selection;
        String[] selectionArgs;
        ZalvolioDatabase zalvolioDatabase = this.database;
        // Fails fast with NullPointerException if no database is set.
        zalvolioDatabase.getClass();
        UpdateState[] downloadListItemArr = new UpdateState[0];
        String[] strArr = {"NameDoa", "SoundPage"};
        // A null or empty query selects all rows. Otherwise this is a substring match, and % or _
        // in the query also act as wildcards.
        if (!TextUtils.isEmpty(query)) {
            selection = "NameDoa LIKE ? ";
            selectionArgs = new String[]{"%" + query + "%"};
        } else {
            selection = null;
            selectionArgs = null;
        }
        Cursor query2 = zalvolioDatabase.database.query("DownloadList", strArr, selection, selectionArgs, null, null, "NameDoa COLLATE UNICODE");
        query2.moveToFirst();
        int i5 = 0;
        if (query2.getCount() > 0) {
            downloadListItemArr = new UpdateState[query2.getCount()];
            for (int i6 = 0; i6 < downloadListItemArr.length; i6++) {
                downloadListItemArr[i6] = new UpdateState();
                downloadListItemArr[i6].message = query2.getString(0);
                // SoundPage is a hyphen-separated list of numbers and empty pieces are skipped, so
                // "-3--7" gives ids {3, 7}. A non-numeric piece throws NumberFormatException.
                String[] split = query2.getString(1).split("-");
                int length = split.length;
                int i7 = 0;
                for (int i10 = 0; i10 < length; i10++) {
                    if (split[i10].length() > 0) {
                        i7++;
                    }
                }
                downloadListItemArr[i6].ids = new int[i7];
                int i11 = 0;
                for (int i12 = 0; i12 < split.length; i12++) {
                    if (split[i12].length() > 0) {
                        downloadListItemArr[i6].ids[i11] = Integer.parseInt(split[i12]);
                        i11++;
                    }
                }
                // sizes joins the zalvolio ids of every page in ids order. Pages 3 → {1,2} and 7 →
                // {5} give {1,2,5}.
                int[][] iArr = new int[downloadListItemArr[i6].ids.length][];
                for (int i13 = 0; i13 < downloadListItemArr[i6].ids.length; i13++) {
                    iArr[i13] = zalvolioDatabase.getZalvolioIdsBySoundPage(downloadListItemArr[i6].ids[i13]);
                    i5 += iArr[i13].length;
                }
                downloadListItemArr[i6].sizes = new int[i5];
                int i14 = 0;
                for (int i15 = 0; i15 < downloadListItemArr[i6].ids.length; i15++) {
                    int[] iArr2 = iArr[i15];
                    System.arraycopy(iArr2, 0, downloadListItemArr[i6].sizes, i14, iArr2.length);
                    i14 += iArr[i15].length;
                }
                query2.moveToNext();
                // Resets the running total so the next row's array is sized from its own pages
                // only.
                i5 = 0;
            }
        }
        query2.close();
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
        String[] strArr = {"NameZalvolio", "IDZalvolio"};
        if (!TextUtils.isEmpty(query)) {
            selection = "NameZalvolio LIKE ? ";
            selectionArgs = new String[]{"%" + query + "%"};
        } else {
            selection = null;
            selectionArgs = null;
        }
        Cursor query2 = zalvolioDatabase.database.query("Zalvolio", strArr, selection, selectionArgs, null, null, "NameZalvolio COLLATE UNICODE");
        query2.moveToFirst();
        if (query2.getCount() > 0) {
            downloadListItemArr = new UpdateState[query2.getCount()];
            for (int i = 0; i < downloadListItemArr.length; i++) {
                downloadListItemArr[i] = new UpdateState();
                downloadListItemArr[i].message = query2.getString(0);
                downloadListItemArr[i].ids = new int[1];
                downloadListItemArr[i].ids[0] = query2.getInt(1);
                UpdateState downloadListItem = downloadListItemArr[i];
                int i5 = downloadListItem.ids[0];
                int[] iArr = new int[0];
                String[] strArr2 = {"PageSoundDoa"};
                String zalvolioSelection = StringHelper.concatInt("ZalvolioID=", i5);
                Cursor query3 = zalvolioDatabase.database.query("AllSoundFile", strArr2, zalvolioSelection, null, null, null, null);
                query3.moveToFirst();
                if (query3.getCount() > 0) {
                    iArr = new int[query3.getCount()];
                    for (int i6 = 0; i6 < iArr.length; i6++) {
                        iArr[i6] = query3.getInt(0);
                        query3.moveToNext();
                    }
                }
                query3.close();
                downloadListItem.sizes = iArr;
                query2.moveToNext();
            }
        }
        query2.close();
        return downloadListItemArr;
    }

    public ZalvolioRepository(Context context) {
        this.database = ZalvolioDatabase.getInstance(context);
    }
}
