/*
 * Lists news rows from the local SQLite news table in a RecyclerView, with title search,
 * multi-select deletion, sharing, opening an item, and a news check started from the header.
 * onCreate runs initVariable (database singletons, list, header listeners), then updateList, which
 * fills newsIdList from a query, refreshes the unread counter and builds a new adapter over that
 * list. Adapter positions and the adapter's checkItem flags index into newsIdList, so every action
 * that takes a position reads its news id from there. The status field records which alert is
 * open, so the dialog's confirm callback knows whether to delete. A news check reports back
 * through onSuccessCheckNews or onErrorCheckNews.
 */
package com.prilavel.news.ui;

import app.factory.NewsTable;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.SearchTextWatcher;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.news.adapter.AdapterListNews;
import com.prilavel.news.adapter.ManageMenuNewsList;
import com.prilavel.news.adapter.NewsActionListener;

import app.listeners.EventDispatcher;
import app.listeners.NewsRequestTask;

import app.factory.UserGroupDb;

import app.model.NewsItem;

import app.bundled.db.LlDatabase;
import app.session.SessionTracker;
import app.core.StorageHelper;
import util.NotificationPermissionHelper;
import app.news.NewsCallback;
import app.news.PurchaseManager;

import java.util.ArrayList;

import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import io.reactivex.disposables.Disposable;

public class ShowNewsActivity extends BaseActivity implements View.OnClickListener, BehaviorDialogListener, NewsCallback, NewsActionListener {
    /**
     * Values for status, which manageAlert reads to pick the dialog title and type and
     * behaviorDialogConfirmPressed reads to decide whether to delete.
     */
    private static final int ERROR_CHECK_NESW_MESSAGE = 1;
    private static final int DELETE_NEWS_MESSAGE = 2;
    private RecyclerView mRecyclerView;
    /**
     * News ids in list order; index i here is the adapter position i and the index into the
     * adapter's checkItem array.
     */
    private ArrayList<Integer> newsIdList = new ArrayList<>();
    private AdapterListNews mAdapterListNews;
    private ManageMenuNewsList manageMenuNewsList;
    private EditText editText;
    private TextWatcher editTextWatcher = new SearchTextWatcher(6, this);
    private NewsTable dbNews;
    private UserGroupDb dbUserNews;
    private LoadingDialog progressMyDialog;
    private int status;
    private Disposable disposable;

    /**
     * Nulling the field after dismissing makes a second call harmless and lets showMyDialog always
     * start from no dialog.
     */
    private void dismissMyDialog() {
        if (null != progressMyDialog) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }

    public static void refreshNewsList(ShowNewsActivity showNewsActivity) {
        showNewsActivity.runUpdateList();
    }

    private void initDB() {
        dbNews = NewsTable.getInstance();
        dbUserNews = UserGroupDb.getInstance();
    }

    private void initList() {
        mRecyclerView = currView.findViewById(R.id.mList_news);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initVariable() {
        initDB();
        initList();
        prepareHeader();
    }

    public static void refreshList(ShowNewsActivity showNewsActivity) {
        showNewsActivity.updateList();
    }

    private void runUpdateList() {
        updateList();
    }

    private void deleteNews() {
        int countDelete = 0;
        // First pass only counts checked rows so the id array can be sized exactly before the
        // second pass fills it.
        for (int i = 0; i < mAdapterListNews.checkItem.length; i++) {
            if (mAdapterListNews.checkItem[i]) {
                countDelete++;
            }
        }

        if (countDelete > 0) {

            int[] arrayId = new int[countDelete];

            int counter = -1;
            // counter starts at -1 and is incremented before each write, so the checked ids land
            // at 0, 1, 2 in list order; with checkItem {true,false,true} and ids {42,17,9} this
            // gives {42,9}.
            for (int i = 0; i < mAdapterListNews.checkItem.length; i++) {
                if (mAdapterListNews.checkItem[i]) {
                    counter++;
                    arrayId[counter] = newsIdList.get(i);
                }
            }

            // When limit is 10000 or more, only the user group rows are removed. Below that
            // (prepareHeader sets 1000), the rows are first given read_st 5, which the read_st<>5
            // filter in updateIdFromDb excludes, so they drop out of the list.
            if (!(manageMenuNewsList.limit < 10000)) {
                //  ====== delete from usergroup table
                dbUserNews.deleteByIds(arrayId);
            } else {
                //  ====== set readSt = 5 in tbalnews table
                String where = "(";
                // Joins the ids into an SQL IN list; {42,9} becomes "(42,9)".
                for (int i = 0; i < arrayId.length; i++) {
                    where += (new StringBuilder()).append(arrayId[i]).toString();
                    if (i < arrayId.length - 1)
                        where += ",";
                }

                where += ")";
                int readStValue = 5;
                dbNews.updateReadStatus(readStValue, where);

                //  ====== delete from usergroup table
                dbUserNews.deleteByIds(arrayId);
            }

            // Selection mode is left before the list is rebuilt from the database.
            manageLongPressed();
            updateList();
        } else {

            // Nothing is checked, so a warning is shown instead of deleting.
            Toast.makeText(this, getString(R.string.newsWarning), Toast.LENGTH_LONG).show();

        }
    }

    private void manageAlert(String message) {
        String title;
        int alertType;

        // Callers must set status before calling, because the same value later decides what the
        // confirm button does.
        switch (status) {
            case ERROR_CHECK_NESW_MESSAGE:

                title = getString(R.string.errorTitleDetail);
                alertType = 1;

                break;
            case DELETE_NEWS_MESSAGE:
                title = getString(R.string.warning);
                alertType = 0;

                break;
            default:
                title = getString(R.string.warning);
                alertType = 1;
                break;
        }

        // Posting to the main looper lets this run from a callback thread and still show the
        // dialog on the UI thread.
        new Handler(Looper.getMainLooper()).post(new NewsRequestTask(this, this, alertType, title,
                message));

    }

    private void manageDeleteNews() {
        status = DELETE_NEWS_MESSAGE;
        // Same limit test as deleteNews, so the question shown matches the kind of deletion that
        // will happen.
        if (manageMenuNewsList.limit < 10000) {
            manageAlert(getString(R.string.deleteNewsQuestion));
        } else {
            manageAlert(getString(R.string.forever_deleteNewsQuestion));
        }

    }

    private void manageHideSearch() {
        // Clearing the text first lets the search field's watcher see an empty pattern before the
        // panel is hidden.
        editText.setText("");
        View searchView = currView.findViewById(R.id.layout_search_news);
        searchView.setVisibility(View.GONE);
        searchView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_hide_translate_y));

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void manageLayoutHeader() {

        // The flag is static on the adapter and shared by all its instances; it chooses between
        // the normal header and the selection-mode header.
        if (AdapterListNews.isLongPressed) {
            currView.findViewById(R.id.linearHeader).setVisibility(View.GONE);
            currView.findViewById(R.id.linearHeaderLongPressed).setVisibility(View.VISIBLE);
        } else {
            currView.findViewById(R.id.linearHeader).setVisibility(View.VISIBLE);
            currView.findViewById(R.id.linearHeaderLongPressed).setVisibility(View.GONE);
        }
    }

    private void manageLongPressed() {
        mAdapterListNews.manageLongPressed();
    }

    private void manageShowSearch() {

        View searchView = currView.findViewById(R.id.layout_search_news);

        if (searchView.getVisibility() != View.VISIBLE) {
            searchView.setVisibility(View.VISIBLE);
            editText.setText("");
            editText.requestFocus();
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm)
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

            searchView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.layout_show_translate_y));
        }
    }

    private void observerGetNews() {
        // The returned Disposable is kept so onDestroy can end the subscription.
        disposable = SessionTracker.getInstance().subscribe(new EventDispatcher(this, 0));
    }

    private void prepareHeader() {
        int[] headerButtons = {R.id.btnSearchNews, R.id.leftHeaderBack, R.id.btnGroupingNews,
                R.id.btnDeleteNews, R.id.btnSelectedAllNews, R.id.btnBackSearchNews,
                R.id.leftHeaderBack, R.id.rightHeaderBack};
        FontIconTextView fontIconTextView;
        // Each of these ids must exist in the layout as a FontIconTextView, or the cast or
        // setOnClickListener fails.
        for (int button : headerButtons) {
            fontIconTextView = currView.findViewById(button);
            fontIconTextView.setOnClickListener(this);
        }

        manageMenuNewsList = new ManageMenuNewsList();

        // make sure the news group table exists
        if (LlDatabase.getInstance().getDatabase() != null) {
            // Failures here are swallowed, so a missing database or failed statement never stops
            // the screen from opening.
            try {
                LlDatabase.getInstance().getDatabase()
                        .execSQL("create table if not exists group_tbl (idGroup integer primary key autoincrement,nameGroup text DEFAULT (''))");
            } catch (Exception ignored) {
            }
        }

        // This value keeps deletion on the "mark read_st 5, then remove from user group" path and
        // the matching question text.
        manageMenuNewsList.limit = 1000;

        editText = currView.findViewById(R.id.editSearchNews);
        editText.addTextChangedListener(editTextWatcher);

        currView.findViewById(R.id.layout_search_news).setVisibility(View.GONE);

        manageLayoutHeader();
    }

    private String removeHTmlForSMS(String input) {
        // "</br>" and CRLF are turned into "<br>" so the line breaks survive stripping the HTML tags.
        input = input.replaceAll("</br>", "<br>").replace("\r\n", "<br>");
        // Html.fromHtml turns each <br> into a newline and drops other tags, giving plain text for
        // sharing.
        input = Html.fromHtml(input).toString();

        return input;
    }

    private void requestNotificationPermissionIfNeeded() {
        // Asks only when the helper reports the permission as not yet granted.
        if (!NotificationPermissionHelper.isGranted(getString(R.string.show_notification))) {
            NotificationPermissionHelper.showRequest(this, getString(R.string.show_notification_FOR_ORIGIN_PROJECT));
        }
    }

    private void setCountUnRead() {

        // Builds the same IN list as deleteNews from the ids now shown, so only visible items are
        // counted.
        String where = "(";
        for (int i = 0; i < newsIdList.size(); i++) {
            where += (new StringBuilder()).append(newsIdList.get(i)).toString();
            if (i < newsIdList.size() - 1) {
                where += ",";
            }
        }

        where += ")";

        int countNews = 0;
        // Counts the unread rows (read_st=0) among the shown ids.
        String query = "SELECT COUNT(idnew)  FROM TABALE_NEWS WHERE read_st=0 AND idnew IN " + where + ";";
        Cursor cursor = NewsTable.getDatabase().rawQuery(query, null);
        cursor.moveToFirst();
        // Reads the count only if the cursor has a row; otherwise it stays 0.
        if (cursor.getCount() > 0) {
            countNews = cursor.getInt(0);
        }
        cursor.close();

        String title = getString(R.string.noReadNews);
        // A count of 3 gives the title with "(3)" appended; at zero the bare title is used.
        if (countNews > 0)
            title = title + "(" + countNews + ")";

        ((TextView) currView.findViewById(R.id.callTxt)).setText(title);

    }

    private void setIdAds() {
    }

    private void setListAdapter() {

        // Every refresh builds a new adapter over the same newsIdList object rather than updating
        // the old one.
        mAdapterListNews = new AdapterListNews(this, newsIdList, this);
        mRecyclerView.setAdapter(mAdapterListNews);
    }

    /**
     * Any loading dialog already open is dismissed first, so only one is kept in the field.
     */
    private void showMyDialog() {
        dismissMyDialog();

        progressMyDialog = new LoadingDialog(this);
        progressMyDialog.show();
    }

    private void updateIdFromDb(String pattern) {
        int[] arrayIds;

        // Two string-resource replacements are applied to the typed text before matching, so the
        // search uses the same characters as the stored titles.
        pattern = pattern.replace(getString(R.string.kReye), getString(R.string.kReye2));

        pattern = pattern.replace(getString(R.string.Y), getString(R.string.Y2));

        //  ====== select ids of the matching news
        try {
            // The pattern is bound as a parameter, so quotes in it need no escaping, but % and _
            // still act as LIKE wildcards. A row must be group type 1 or 7, not read_st 5, and
            // have at least one of its five content or image columns non-empty and not wrapped in
            // single quotes.
            String selection = "(groupType=1 OR groupType=7) and title LIKE ?"
                    + " AND read_st<>5 and (( length(content) > 0 and content NOT LIKE '''%%''')OR ( length(content2) > 0 and content2 NOT LIKE '''%%''')  OR ( length(imagelink1) > 0 and imagelink1 NOT LIKE '''%%''') OR  ( length(imagelink2) > 0 and imagelink2 NOT LIKE '''%%''') OR  ( length(imagelink3) > 0 and imagelink3 NOT LIKE '''%%''')) ";
            String selectQuery = "SELECT (idnew) FROM TABALE_NEWS WHERE " + selection + " ORDER BY id DESC;";
            // Wrapping the pattern in % matches it anywhere in the title; an empty pattern matches
            // every row the other filters allow.
            Cursor cursor = NewsTable.getDatabase().rawQuery(selectQuery, new String[]{"%" + pattern + "%"});
            int count = cursor.getCount();
            arrayIds = new int[count];
            cursor.moveToFirst();
            // Walks the cursor once per row, copying idnew in the query's descending-id order.
            for (int i = 0; i < count; i++) {
                arrayIds[i] = cursor.getInt(cursor.getColumnIndex("idnew"));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ignored) {
            // Any query failure leaves an empty list rather than stopping the activity.
            arrayIds = new int[0];
        }

        //  ===== set arrayIds
        newsIdList.clear();
        for (int id : arrayIds) {
            newsIdList.add(id);
        }
    }

    private void updateList() {
        // editText is null until prepareHeader runs; without it the search uses an empty pattern.
        if (null != editText) {
            String pattern = editText.getText().toString();
            updateIdFromDb(pattern);
        } else {
            String stringPatternForSearch = "";
            updateIdFromDb(stringPatternForSearch);
        }
        // The ids must be loaded first, because both the unread count and the new adapter read
        // newsIdList.
        setIdAds();

        setCountUnRead();

        //  ====== adapter list news
        setListAdapter();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isNegative) {

    }

    @Override
    public void behaviorDialogConfirmPressed(int which) {
        // The same confirm callback also fires for the error alert, so the delete runs only when
        // status is the delete question.
        if (status == DELETE_NEWS_MESSAGE) {
            deleteNews();
        }
    }

    @Override
    public void manageLayoutHeaderCalled() {
        manageLayoutHeader();
    }

    @Override
    public void onBackPressed() {
        View searchView = currView.findViewById(R.id.layout_search_news);

        // Back first closes an open search panel and only otherwise goes to the default back
        // handling.
        if (searchView.getVisibility() == View.VISIBLE) {
            manageHideSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnSearchNews:
                manageShowSearch();
                break;
            case R.id.btnBackSearchNews:
                manageHideSearch();
                break;
            case R.id.leftHeaderBack:
                // The check runs only when storage permission is held; otherwise permission is
                // requested and nothing else happens.
                if (StorageHelper.getInstance().isPermissionGranted(this)) {
                    showMyDialog();
                    // This activity is passed as the callback, so the result arrives in
                    // onSuccessCheckNews or onErrorCheckNews, which both dismiss the loading
                    // dialog.
                    final PurchaseManager purchase = new PurchaseManager(this, true, this);
                    purchase.checkNews();
                } else {
                    StorageHelper.getInstance().requestPermission(this);
                }
                break;
            case R.id.btnDeleteNews:
                manageDeleteNews();
                break;
            case R.id.btnSelectedAllNews:
                mAdapterListNews.manageSelectAll();
                break;
            case R.id.rightHeaderBack:
                // The static selection flag is cleared before going back.
                AdapterListNews.isLongPressed = false;
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.view_list_news, "View_NewsList");
        initVariable();

        // updateList is skipped when no database instance is available; onResume then finishes the
        // activity.
        if (null != dbNews) {
            updateList();
        }

        observerGetNews();

        requestNotificationPermissionIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // Ends the subscription from observerGetNews so events no longer reach a destroyed
        // activity.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onErrorCheckNews(String message) {
        dismissMyDialog();
        // status is set before manageAlert so confirming this alert does not delete anything.
        status = ERROR_CHECK_NESW_MESSAGE;
        manageAlert(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_BACK:
                // While in selection mode, back only leaves that mode and consumes the key; the
                // activity stays open.
                if (AdapterListNews.isLongPressed) {
                    manageLongPressed();
                    return true;
                } else return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        // The user group instance is fetched again on every resume.
        dbUserNews = UserGroupDb.getInstance();
        if (dbNews == null) {
            finish();
        } else {
            // Refreshes the counter and redraws rows so changes made on another screen, such as
            // items read, show up without reloading the ids.
            setCountUnRead();
            mAdapterListNews.notifyDataSetChanged();
        }

        super.onResume();
    }

    @Override
    public void onShareClicked(int position) {
        String body = "";

        int newsId = newsIdList.get(position);
        NewsItem newsItem = dbNews.getNews(newsId);

        // The body is the trimmed title, then a space, CRLF and the trimmed content; blank parts
        // are skipped.
        if ((newsItem.title != null) && (newsItem.title.trim().length() > 0))
            body = newsItem.title.trim();

        if ((newsItem.content != null) && (newsItem.content.trim().length() > 0)) {
            body = body + " \r\n" + newsItem.content.trim();
        }

        // The CRLF becomes <br> and then a newline, so a title "A" and content "B" share as "A ",
        // newline, "B".
        body = removeHTmlForSMS(body);
        StorageHelper.getInstance().shareText(this, body);
    }

    @Override
    public void onSuccessCheckNews() {
        dismissMyDialog();
        updateListFromNews();
    }

    public void selectGroupShow() {
        updateList();
    }

    @Override
    public void showContentNews(int position) {

        Intent intent = new Intent(this, ContentNewsActivity.class);
        intent.putExtra("notify", false);
        // The news id travels as the newsIdList query parameter of the data URI, with notify false
        // as an extra.
        String url = "babonnaeim://info?newsIdList=" + newsIdList.get(position);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void updateListFromNews() {
        // Only runs while the activity is active; runOnUiThread is needed because the check
        // callback may arrive on another thread.
        if (isActive) {
            runOnUiThread(() -> updateList());
        }
    }
}
