package app.news;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.api.BabRetrofitClient;
import app.core.StorageHelper;
import app.factory.NewsTable;
import app.model.ShareItem;
import app.session.SessionTracker;

import com.prilavel.general.network.retrofit.APIInterface;

import f5.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Fetches the news newer than the last stored one (getNews.php), stores them in TABALE_NEWS and
 * announces "news"/"getNews" on the session events, which the news list and the sync job wait
 * for. callback (may be null) is told of success or of the error.
 */
public final class PurchaseManager {
    private static final String RECORD_SPLIT = "##";
    private static final String FIELD_SPLIT = "~~";

    public final Context context;
    public final boolean showMessage;
    public final NewsCallback callback;

    public PurchaseManager(Context context, boolean showMessage, NewsCallback callback) {
        this.context = context;
        this.showMessage = showMessage;
        this.callback = callback;
    }

    /**
     * Starts a check when the device is online; false when it cannot run now.
     */
    public boolean isAvailable() {
        if (!NetworkUtils.isConnected(context)) {
            return false;
        }
        checkNews();
        return true;
    }

    public void checkNews() {
        NewsTable.getInstance();
        String lastIndex = String.valueOf(lastNewsId());
        APIInterface api = (APIInterface) BabRetrofitClient.getInstance().create(APIInterface.class);
        api.callGetNews(lastIndex, "1", "0", String.valueOf(StorageHelper.getVersionCode(context)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResponse, error -> onError(String.valueOf(error.getMessage())));
    }

    private void onResponse(Response<String> response) {
        String body = response.body();
        if (!response.isSuccessful() || body == null || !body.startsWith(RECORD_SPLIT)) {
            onError(String.valueOf(response.code()));
            return;
        }
        try {
            for (String record : body.split(RECORD_SPLIT)) {
                if (record.isEmpty() || record.equals("%%")) {
                    continue;
                }
                storeRecord(record.split(FIELD_SPLIT));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.getMessage());
            return;
        }
        SessionTracker.getInstance().submit(new ShareItem("news", "getNews"));
        if (callback != null) {
            callback.onSuccessCheckNews();
        }
    }

    private void onError(String message) {
        if (callback != null) {
            callback.onErrorCheckNews(message);
        }
    }

    private static int lastNewsId() {
        SQLiteDatabase db = NewsTable.getDatabase();
        if (db == null) {
            return 0;
        }
        try (Cursor cursor = db.rawQuery("SELECT MAX(idnew) FROM TABALE_NEWS", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Record fields: 0 status (1 = valid), 1 id, 2 title, 3 description, 4 abstract, 5 date,
     * 7 likes, 8 views, 9-11 image links, 12 poll, 13 source, 14 status icon. A news already
     * stored is left as it is.
     */
    private static void storeRecord(String[] f) {
        if (f.length < 15 || !"1".equals(f[0].trim())) {
            return;
        }
        int idNew = Integer.parseInt(f[1].trim());
        SQLiteDatabase db = NewsTable.getDatabase();
        try (Cursor cursor = db.rawQuery("SELECT idnew FROM TABALE_NEWS WHERE idnew = ?", new String[]{String.valueOf(idNew)})) {
            if (cursor.moveToFirst()) {
                return;
            }
        }
        db.execSQL("INSERT INTO TABALE_NEWS (idnew, title, content, comment, date, likeCount, countVisitor,"
                        + " imagelink1, imagelink2, imagelink3, poll, source, statusIc, read_st)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)",
                new Object[]{idNew, f[2], f[3], f[4], f[5], Integer.parseInt(f[7].trim()), Integer.parseInt(f[8].trim()),
                        f[9].trim(), f[10].trim(), f[11].trim(), f[12], f[13].trim(), f[14].trim()});
    }
}
