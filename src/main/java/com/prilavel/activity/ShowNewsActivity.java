/*
 * Shows a searchable list of stored news items, lets the user select items with a long press and
 * delete them, refresh them from the network, and open or share one. updateList is the central
 * path: it loads matching ids into newsIdList, recounts unread items for the title and builds a
 * fresh AdapterListNews over that list, so adapter positions index newsIdList. It is rerun after
 * search edits, a successful network check, a "news"/"getNews" event-bus event and a delete. The
 * status field records which alert was raised, so the dialog confirm callback knows whether to
 * delete. Selection mode is the static AdapterListNews.isLongPressed flag, which this class reads
 * to choose the header layout and how back behaves.
 */
package com.prilavel.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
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

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.news.adapter.AdapterListNews;
import com.prilavel.permission.notification.NotificationPermissionHelper;

import dialog.DialogBuilder;
import dialog.MyProgressDialog;
import eventbus.EventBus;
import io.reactivex.disposables.Disposable;
import eventmodel.PermissionSettingResult;
import newsdb.NewsManager;
import newsdb.UserNewsManager;
import newsmenu.NewsListMenu;
import newsmodel.NewsItem;
import utility.AppHelper;

import java.util.ArrayList;

import newsupdate.NewsChecker;

public class ShowNewsActivity extends BaseActivity implements View.OnClickListener,
        DialogBuilder.DialogListener,
        NewsChecker.CheckListener,
        AdapterListNews.NewsActionListener {

    /**
     * Values for status: manageAlert picks the dialog title and button type from them, and confirm
     * deletes only under DELETE_NEWS_MESSAGE.
     */
    private static final int DELETE_NEWS_MESSAGE = 2;
    private static final int ERROR_CHECK_NESW_MESSAGE = 1;
    /**
     * Starts at 0, which matches neither constant, so manageAlert uses its default branch until
     * status is set.
     */
    private int status;
    /**
     * Ids in display order, highest table id first; rebuilt by updateIdFromDb and passed to each
     * new adapter, so position p always maps to newsIdList.get(p).
     */
    private ArrayList<Integer> newsIdList = new ArrayList<>();
    private NewsListMenu manageMenuNewsList;
    private NewsManager dbNews;
    private UserNewsManager dbUserNews;
    private MyProgressDialog progressMyDialog;
    private EditText editText;
    private RecyclerView mRecyclerView;
    private AdapterListNews mAdapterListNews;
    private Disposable disposable;
    /**
     * Every edit reruns the query and rebuilds the adapter, including the setText("") calls made
     * when the search bar opens or closes.
     */
    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshList(ShowNewsActivity.this);
        }
    };

    @Override
    public void behaviorDialogConfirmPressed(int buttonType) {
        // After a network error alert, status is ERROR_CHECK_NESW_MESSAGE, so confirming that
        // dialog does nothing.
        if (status == DELETE_NEWS_MESSAGE) {
            deleteNews();
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean buttonType) {

    }

    @Override
    public void manageLayoutHeaderCalled() {
        manageLayoutHeader();
    }

    public void selectGroupShow() {
        updateList();
    }

    @Override
    public void onBackPressed() {
        // An open search bar is closed first; only a second back press leaves the screen.
        View tagHeader = currView.findViewById(R.id.inSearchHeader);
        if (tagHeader.getVisibility() == View.VISIBLE)
            manageHideSearch();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSearch:
                manageShowSearch();
                break;

            case R.id.deleteSearch:
                manageHideSearch();
                break;
            case R.id.ivSelectAll:
                mAdapterListNews.manageSelectAll();
                break;
            case R.id.ivDelete:
                manageDeleteNews();
                break;
            case R.id.ivUpdate:
                // The progress dialog shown here stays up until onSuccessCheckNews or
                // onErrorCheckNews dismisses it.
                boolean isConnect = AppHelper.getInstance().isConnected(this);
                if (isConnect) {
                    showMyDialog();
                    NewsChecker checkNews = new NewsChecker(this, true, this);
                    checkNews.check();
                } else
                    AppHelper.getInstance().showNoConnectionMessage(this);
                break;
            case R.id.header_action_navigation_back:
                // Clears the shared static selection flag before going back.
                AdapterListNews.isLongPressed = false;
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.news_list, "View_NewsList");

        initVariable();

        // The list is loaded only when the news database instance exists; onResume finishes the
        // activity when it does not.
        if (dbNews != null)
            updateList();

        // The subscription stays live until onDestroy disposes it.
        observerGetNews();

        requestNotificationPermissionIfNeeded();

    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * The database must be set before any query, and initList must run before updateList, because
     * setListAdapter uses mRecyclerView.
     */
    private void initVariable() {
        initDB();
        initList();
        prepareHeader();
    }

    private void initList() {
        mRecyclerView = currView.findViewById(R.id.items_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return super.onKeyDown(keyCode, event);

            case KeyEvent.KEYCODE_BACK:
                // In selection mode, back leaves selection mode instead of closing the screen.
                if (AdapterListNews.isLongPressed) {
                    manageLongPressed();
                    return true;
                } else
                    return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void manageLongPressed() {
        mAdapterListNews.manageLongPressed();
    }

    @Override
    public void showContentNews(int currentPosition) {
        Intent intent = new Intent(this, ContentNewsActivity.class);
        intent.putExtra("notify", false);
        Uri uri = Uri.parse("babonnaeim://info?newsIdList=" + newsIdList.get(currentPosition));
        intent.setData(uri);
        startActivity(intent);
    }

    private void prepareHeader() {
        int[] titleIds = {R.id.ivSearch, R.id.ivUpdate, R.id.ivMove,
                R.id.ivDelete, R.id.ivSelectAll, R.id.deleteSearch,
                R.id.ivUpdate, R.id.header_action_navigation_back};

        // The cast requires each of these header views to be a FontIconTextView; all of them route
        // their taps to onClick.
        for (int titleId : titleIds)
            ((FontIconTextView) currView.findViewById(titleId)).setOnClickListener(this);

        //set icon and managing the long press menu
        manageMenuNewsList = new NewsListMenu(this);

        //set layout search
        editText = currView.findViewById(R.id.edtSearch);
        editText.addTextChangedListener(editTextWatcher);
        // The search bar starts hidden; onBackPressed and manageShowSearch both test this
        // visibility.
        currView.findViewById(R.id.inSearchHeader).setVisibility(View.GONE);

        //manageLayoutHeader
        manageLayoutHeader();
    }

    private void manageLayoutHeader() {
        // Selection mode swaps the search/update row for the move/delete row; adapters reach this
        // through manageLayoutHeaderCalled.
        if (AdapterListNews.isLongPressed) {
            currView.findViewById(R.id.llSearchUpdate).setVisibility(View.GONE);
            currView.findViewById(R.id.llMoveDelete).setVisibility(View.VISIBLE);
        } else {
            currView.findViewById(R.id.llSearchUpdate).setVisibility(View.VISIBLE);
            currView.findViewById(R.id.llMoveDelete).setVisibility(View.GONE);
        }
    }

    private void manageShowSearch() {
        View tagHeader = currView.findViewById(R.id.inSearchHeader);

        // Acts only while hidden, so a second tap neither clears the text nor replays the
        // animation.
        if (tagHeader.getVisibility() != View.VISIBLE) {
            tagHeader.setVisibility(View.VISIBLE);
            // Clearing the text fires the watcher, which reloads the full list.
            editText.setText("");
            editText.requestFocus();

            InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (keyboard != null)
                keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

            tagHeader.startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
        }
    }

    private void manageHideSearch() {
        // Clearing the search text here also restores the unfiltered list through the watcher.
        editText.setText("");
        View tagHeader = currView.findViewById(R.id.inSearchHeader);
        tagHeader.setVisibility(View.GONE);
        tagHeader.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_out));

        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void manageDeleteNews() {
        status = DELETE_NEWS_MESSAGE;
        // Group ids of 10000 and above get the group removal message; lower ids get the general
        // delete message, mirroring the branch in deleteNews.
        if (manageMenuNewsList.groupId < 10000)
            manageAlert(getString(R.string.deleteNews));
        else
            manageAlert(getString(R.string.deleteNewsFromGroup));
    }

    /**
     * checkItem is indexed like newsIdList, so both must come from the same updateList run for the
     * collected ids to match the checked rows.
     */
    private void deleteNews() {
        int lengthCheck = 0;
        for (int index = 0; index < mAdapterListNews.checkItem.length; index++)
            if (mAdapterListNews.checkItem[index])
                lengthCheck++;

        if (lengthCheck > 0) {

            int[] idnew = new int[lengthCheck];
            // Starts at -1 because the pre-increment writes the first id at index 0.
            int idCounter = -1;
            for (int index = 0; index < mAdapterListNews.checkItem.length; index++)
                if (mAdapterListNews.checkItem[index]) {
                    idnew[++idCounter] = newsIdList.get(index);
                }

            int mGroupId = manageMenuNewsList.groupId;


            // For groups of 10000 and above only the user-news rows are removed; otherwise the
            // items are also marked read_st 5, which the list query filters out.
            if (mGroupId >= 10000) {
                dbUserNews.removeUserNews(idnew);
            } else {
                // comma-separated id list for the SQL IN clause, marked with read status 5 (deleted)
                String idList = "(";
                // E.g. selected ids {12, 9} build "(12,9)".
                for (int index = 0; index < lengthCheck; index++) {
                    idList += idnew[index] + "";
                    if (index < lengthCheck - 1)
                        idList += ",";
                }
                dbNews.updateReadStatus(idList + ")", 5);
                dbUserNews.removeUserNews(idnew);
            }
            // Selection mode is left before the reload so the header returns to its normal row.
            manageLongPressed();
            updateList();
        } else {
            // With nothing checked, only a toast appears and no data changes.
            String message = getString(R.string.NoSelectItemForDelete);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    // ====================== News Updating ==========================
    private void showMyDialog() {
        // Dismissing first keeps at most one progress dialog referenced, so later dismiss calls
        // close the current one.
        dismissMyDialog();
        progressMyDialog = new MyProgressDialog(this);
        progressMyDialog.show();
    }

    private void dismissMyDialog() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }

    @Override
    public void onSuccessCheckNews() {
        dismissMyDialog();

        updateListFromNews();
    }

    @Override
    public void onErrorCheckNews(String errorMessage) {
        //set network error message
        dismissMyDialog();

        // Makes manageAlert use the information title with button type 1.
        status = ERROR_CHECK_NESW_MESSAGE;

        manageAlert(errorMessage);
    }

    /**
     * Title and button follow status: error gives the information title with type 1, delete gives
     * the warning title with type 0, anything else the warning title with type 1. Posting to the
     * main looper lets callers on any thread raise the dialog, whose listener is this activity.
     */
    private void manageAlert(String mMessage) {
        String title;
        int typeButton;
        if (status == ERROR_CHECK_NESW_MESSAGE) {
            title = getString(R.string.information_str);
            typeButton = 1;
        } else if (status == DELETE_NEWS_MESSAGE) {
            title = getString(R.string.warrning_str);
            typeButton = 0;
        } else {
            title = getString(R.string.warrning_str);
            typeButton = 1;
        }

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = () -> {
            DialogBuilder dialog = new DialogBuilder(ShowNewsActivity.this);
            dialog.listener = ShowNewsActivity.this;
            dialog.buttonType = typeButton;
            dialog.setTitleAndMessage(title, mMessage);

            dialog.show();
        };
        mainHandler.post(myRunnable);
    }

    public void updateListFromNews() {
        // No reload happens while isActive is false; runOnUiThread lets the check and event-bus
        // callbacks call this from any thread.
        if (isActive) {
            runOnUiThread(this::updateList);
        }
    }

    private void observerGetNews() {
        EventBus mEventBus = EventBus.getInstance();

        disposable = mEventBus.subscribe(object -> {

            // Every event is cast to PermissionSettingResult, and only module "news" with action
            // "getNews" triggers a reload.
            PermissionSettingResult mPermissionSettingResult = (PermissionSettingResult) object;
            if ("news".equals(mPermissionSettingResult.module) &&
                    "getNews".equals(mPermissionSettingResult.action))
                updateListFromNews();
        });
    }
    //=================================================================

    private void initDB() {
        dbNews = NewsManager.getInstance();
        dbUserNews = UserNewsManager.getInstance();
    }

    @Override
    public void onResume() {
        // The user-news manager is fetched again on each resume.
        dbUserNews = UserNewsManager.getInstance();
        if (dbNews == null) {
            finish();
            super.onResume();
            return;
        }

        // Recounts unread items and redraws rows on return, so read states changed elsewhere show
        // up.
        setCountUnRead();
        mAdapterListNews.notifyDataSetChanged();

        super.onResume();

    }

    //===============  set auto Share ==================
    @Override
    public void onShareClicked(int currentPosition) {
        // Share text is the trimmed title, then CRLF and the trimmed content, each added only when
        // non-blank, then converted from HTML.
        NewsItem newsItem = dbNews.getNewsItem(newsIdList.get(currentPosition));
        String autoTxt = "";
        if (newsItem.title != null) {
            if (newsItem.title.trim().length() > 0) {
                autoTxt += newsItem.title.trim();
            }
        }
        if (newsItem.content != null) {
            if (newsItem.content.trim().length() > 0) {
                autoTxt += " \r\n" + newsItem.content.trim();
            }
        }

        autoTxt = removeHTmlForSMS(autoTxt);

        AppHelper.getInstance().shareText(this, autoTxt);

    }

    private void updateList() {
        // editText is null only before prepareHeader runs; an empty search string then matches
        // every title.
        if (editText != null)
            updateIdFromDb(editText.getText().toString());
        else
            updateIdFromDb("");
        setIdAds();
        setCountUnRead();
        setListAdapter();
    }

    private void updateIdFromDb(String searchString) {
        // Normalizes the search text by replacing each y2 resource string with y1 and each k2 with
        // k1 before matching.
        searchString = searchString.replace(getString(R.string.y2), getString(R.string.y1));
        searchString = searchString.replace(getString(R.string.k2), getString(R.string.k1));

        String violonGroup = "(groupType=1 OR groupType=7)";

        int[] idNews;
        try {
            // A row must be in group type 1 or 7, have a title containing the search text, not be
            // marked deleted (read_st 5), and have at least one of content, content2 or the three
            // image links non-empty and not wrapped in single quotes.
            String where = violonGroup + " and title LIKE ? AND read_st<>5 and (( length(content) > 0 and content NOT LIKE '''%%''')OR ( length(content2) > 0 and content2 NOT LIKE '''%%''')  OR ( length(imagelink1) > 0 and imagelink1 NOT LIKE '''%%''') OR  ( length(imagelink2) > 0 and imagelink2 NOT LIKE '''%%''') OR  ( length(imagelink3) > 0 and imagelink3 NOT LIKE '''%%''')) ";
            String mQuery = "SELECT (idnew) FROM TABALE_NEWS WHERE " + where + " ORDER BY id DESC;";
            // The search text is bound as a parameter inside % wildcards, so "rain" matches any
            // title containing it.
            Cursor newsCursor = dbNews.getDatabase().rawQuery(mQuery, new String[]{"%" + searchString + "%"});
            int count = newsCursor.getCount();
            idNews = new int[count];
            newsCursor.moveToFirst();
            for (int i = 0; i < count; i++) {
                idNews[i] = newsCursor.getInt(newsCursor.getColumnIndex("idnew"));
                newsCursor.moveToNext();
            }
            newsCursor.close();
        } catch (Exception e) {
            // Any query failure yields an empty list instead of a crash.
            idNews = new int[0];
        }
        // Cleared only after the query, so even a failed query empties the shown ids.
        newsIdList.clear();

        for (int nextNewsId : idNews) {
            newsIdList.add(nextNewsId);
        }
    }

    private void setIdAds() {
    }


    /**
     * Counts read_st=0 rows among the listed ids and appends the count to the title; e.g. ids [40,
     * 37] with one unread give the title followed by "(1)". An empty list builds "IN ()", and a
     * zero count leaves the plain title.
     */
    private void setCountUnRead() {
        int countUnRead;

        String likeList = "(";
        for (int i = 0; i < newsIdList.size(); i++) {
            likeList += newsIdList.get(i) + "";
            if (i < newsIdList.size() - 1)
                likeList += ",";
        }
        likeList += ")";
        String mQuery = "SELECT COUNT(idnew)  FROM TABALE_NEWS WHERE read_st=0 AND idnew IN " + likeList + ";";
        Cursor newsCursor = dbNews.getDatabase().rawQuery(mQuery, null);
        newsCursor.moveToFirst();

        // A COUNT query returns one row; the guard covers an empty cursor anyway.
        if (newsCursor.getCount() > 0) {
            countUnRead = newsCursor.getInt(0);
        } else {
            countUnRead = 0;
        }
        newsCursor.close();

        String titlePage = getString(R.string.news_text);
        if (countUnRead > 0)
            titlePage += "(" + countUnRead + ")";
        ((TextView) currView.findViewById(R.id.titlePage)).setText(titlePage);
    }

    private void setListAdapter() {
        // A new adapter is made on every reload, so the mAdapterListNews used by delete and
        // select-all always matches the current newsIdList.
        mAdapterListNews = new AdapterListNews(this, newsIdList, this);
        mRecyclerView.setAdapter(mAdapterListNews);
    }

    private String removeHTmlForSMS(String htmlTxt) {
        // "</br>" tags become CRLF before the remaining HTML is rendered to plain text.
        htmlTxt = htmlTxt.replaceAll("</br>", "\r\n");
        String autoTxt = Html.fromHtml(htmlTxt).toString();
        return autoTxt;
    }

    private void requestNotificationPermissionIfNeeded() {
        // The permission request is made only when the news notification channel is disabled.
        if (!NotificationPermissionHelper.isChannelEnabled(getString(R.string.news_notify_channel_id))) {
            NotificationPermissionHelper.requestPermission(this, getString(R.string.news_notify_alert_title));
        }
    }

    /**
     * Lets outside code rerun updateList on a given instance.
     */
    public static void runUpdateListFromNews(ShowNewsActivity context){
        context.updateList();
    }

    /**
     * Used by the search watcher to reload with the current search text.
     */
    public static void refreshList(ShowNewsActivity context) {

        context.updateList();
    }
}
