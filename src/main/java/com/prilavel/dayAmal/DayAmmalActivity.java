/*
 * Shows the devotional items for one lunar date, given as month, day and day of week by a deep
 * link's query or by int extras. After the date is clamped, sections are gathered into two
 * parallel arrays: titles, and the matching tree rows read from TreeDatabase. They cover the
 * weekday's zikr, the weekly item, the month's shared items when it has any, and the day's own
 * items when the day is listed. DayAmmalAdapter renders these arrays and calls back through
 * DayAmmalListener to scroll, animate, hide the list or broadcast. With moreWidget set, a returned
 * lunar date reopens this screen.
 */
package com.prilavel.dayAmal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.dratalor.dayamaml.ui.DayAmmalAdapter;
import com.prilavel.dratalor.dayamaml.ui.DayAmmalListener;
import com.prilavel.general.customwidget.LinearLayoutManagerWithSmoothScroller;

import app.database2.TreeDatabase;
import app.navigation.IntBounds;
import app.navigation2.AppNavigator;
import app.navigation2.BadesabaLauncher;

import toolbar.ToolbarBuilder;

public class DayAmmalActivity extends BaseActivity implements View.OnClickListener, DayAmmalListener {

    /**
     * Month, day of month and day of week are 1-based. prepareBundle clamps month and day;
     * dayOfWeek is used as given, as a 1-based row index.
     */
    private int month, day, dayOfWeek;
    private DayAmmalAdapter itemAdapter;

    public static final String Month_Key = "month";
    public static final String Day_Key = "day";
    public static final String DayOfWeek_Key = "dayOfWeek";
    public static final String MonthDays_Key = "mday";
    public static final String ACTIVE_MORE_WIDGET = "moreWidget";
    private TreeDatabase dbDratalor;

    /**
     * These are parallel arrays: title k goes with tree row k. Both start empty and grow in
     * getTitrAmaleRooz.
     */
    private String[] menuItemsMain = {};
    private int[][] pageNumberMain = {};
    private RecyclerView mRecyclcerView;
    private boolean activeMoreWidget;
    public ToolbarBuilder toolbarBuilder = new ToolbarBuilder();

    public DayAmmalActivity()
    {
        activeMoreWidget = false;
    }

    public void onClick(View v) {

        if (v.getId() == R.id.header_action_navigation_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.fragment_dratalor_list, "View_Ammal");

        prepareBundle();
        maybeRequestDateFromBadesaba();

        initView();
    }

    private void prepareBundle() {
        Intent intent = getIntent();
        Uri link = intent.getData();
        if (link != null) {
            String linkStr = link.toString();

            // query holds month, day and day of week, in this order
            try {
            // Without a '?', indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException, which the IndexOutOfBoundsException catch covers.
            int ind = linkStr.indexOf("?");
            linkStr = linkStr.substring(ind);

            // Parameters are read by position, not by name: '?m=7&d=13&w=5' gives month 7, day 13
            // and dayOfWeek 5. Fewer than three pairs throws and falls to the defaults.
            String[] str = linkStr.split("&");
            String[] part1 = str[0].split("=");
            month = Integer.parseInt(part1[1]);

            String[] part2 = str[1].split("=");
            day = Integer.parseInt(part2[1]);

            String[] part3 = str[2].split("=");
            dayOfWeek = Integer.parseInt(part3[1]);
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                // finish() does not stop onCreate, so initView still runs; these defaults keep its
                // lookups in range.
                month = 1;
                day = 1;
                dayOfWeek = 1;
                finish();
            }

        } else {

            Bundle ActivityDay = intent.getExtras();
            if (ActivityDay != null) {
                month = ActivityDay.getInt(Month_Key, 1);
                day = ActivityDay.getInt(Day_Key, 1);
                dayOfWeek = ActivityDay.getInt(DayOfWeek_Key, 1);
                activeMoreWidget = ActivityDay.getBoolean(ACTIVE_MORE_WIDGET, false);
            } else {
                month = 1;
                day = 1;
                dayOfWeek = 1;
                finish();
            }
        }



        // Month is clamped to 1..12, matching the 12 rows of getAmalArray, and day to 1..30; any
        // value out of range becomes 1.
        if (month < 1 || month > 12)
            month = 1;

        if (day < 1 || day > 30)
            day = 1;

    }
    private void maybeRequestDateFromBadesaba() {

        // Only the moreWidget extra enables this; the answer arrives in onActivityResult.
        if (activeMoreWidget) {
            new AppNavigator(this).openBadesabaApp();
        }
    }

    private void initView() {

        currView.findViewById(R.id.dratalor_list_search).setVisibility(View.GONE);

        initToolbar();

        // This must be assigned before getTitrAmaleRooz, which reads tree rows through it.
        dbDratalor = TreeDatabase.getInstance();

        getTitrAmaleRooz();

        RecyclerView treeRecycler = currView.findViewById(R.id.tree_recycler);

        mRecyclcerView = currView.findViewById(R.id.item_recycler_view);
        mRecyclcerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManagerWithSmoothScroller(this, LinearLayoutManager.VERTICAL, false);
        mRecyclcerView.setLayoutManager(mLayoutManager);

        // The adapter is built after the section arrays are filled, so it receives the complete
        // lists.
        itemAdapter = new DayAmmalAdapter(this, this, pageNumberMain, menuItemsMain, treeRecycler);
        itemAdapter.setParentView(currView);

        itemAdapter.setItemsAmmalDay(menuItemsMain, pageNumberMain);
        mRecyclcerView.setAdapter(itemAdapter);
    }

    private String getToolbarTitle() {

        String[] _monthKind = getResources().getStringArray(R.array.lunarMonthName);

        StringBuilder sb = new StringBuilder();
        // For day 13 of month 7, the title is the day-title string, then 13, then entry 6 of
        // lunarMonthName.
        sb.append(getString(R.string.AamalRoozStr)).append(" ").append(day).append(" ").append(_monthKind[month - 1]);
        return sb.toString();
    }

    private void initToolbar() {
        toolbarBuilder.bindView(currView);

        toolbarBuilder.setTitle(getToolbarTitle());
        toolbarBuilder.setShowBackButton(true);

        toolbarBuilder.setToolbarBackListener(() -> invokeInitToolbar(this));
        toolbarBuilder.build();
    }

    public static void invokeInitToolbar(DayAmmalActivity activity) {
        activity.onBackPressed();
    }

    /**
     * Each section appends exactly one title and one row, so the two arrays stay the same length.
     * The shared-month section, when present, comes before the day's own section.
     */
    private void getTitrAmaleRooz() {
        int monthLocal = month;
        int dayLocal = day;

        String[] str;

        // zekre roozaneh
        str = new String[]{getString(R.string.ZekrRoozStr)};

        int[][] _levelDay = new int[1][];

        _levelDay[0] = getZekreRoozLevel(this.dayOfWeek);

        menuItemsMain = ApendArray(menuItemsMain, str);
        pageNumberMain = ApendArray(pageNumberMain, _levelDay);


        // amele haftegi
        str = new String[]{getString(R.string.AmmaleHafteStr)};

        _levelDay = new int[1][];

        _levelDay[0] = GetLevelDays(this.dayOfWeek);

        menuItemsMain = ApendArray(menuItemsMain, str);
        pageNumberMain = ApendArray(pageNumberMain, _levelDay);


// amale moshtarak maah
        if (hasAmaleMoshtarakeh(monthLocal)) {

            str = new String[]{getString(R.string.AmmaleMoshtarakMahStr)};

            _levelDay = new int[1][];
            _levelDay[0] = GetLevelMonthDay(monthLocal, 1);

            menuItemsMain = ApendArray(menuItemsMain, str);
            pageNumberMain = ApendArray(pageNumberMain, _levelDay);

        }

        // amale rooz
        int _position = getIndexInArrayLevel(monthLocal, dayLocal);

        // For example, month 3 has flag 0 and lists days 1, 8, 9, 12 and 17. Day 9 gives position
        // 3, and GetLevelMonthDay(3, 4) returns slot 3 of that month. Day 10 gives -1, so no day
        // section is added.
        if (_position != -1) {
            str = new String[]{getString(R.string.AmmaleRoozStr)};
            _levelDay = new int[1][];
            _levelDay[0] = GetLevelMonthDay(monthLocal, _position + 1);

            menuItemsMain = ApendArray(menuItemsMain, str);
            pageNumberMain = ApendArray(pageNumberMain, _levelDay);
        }
    }

    /**
     * Index 0 of each row in getAmalArray is a flag: it is 1 when the month has shared items ahead
     * of its day items.
     */
    private boolean hasAmaleMoshtarakeh(int _month) {

        int[] Array = getAmalArray(_month);
        return Array[0] == 1;
    }

    private int getIndexInArrayLevel(int _month, int _day) {
        int[] levelArray = getAmalArray(_month);

        // The loop starts at 1 to skip the flag, so the returned index is the day's position among
        // the listed days, counting from 1.
        for (int i = 1; i < levelArray.length; i++) {
            if (levelArray[i] == _day) {
                return i;
            }
        }
        return -1;
    }

    private int[] getZekreRoozLevel(int dayOfWeek) {
        // getTreeNames fills the shared treeRows field, so each read of treeRows must directly
        // follow its own getTreeNames call, before another load overwrites it.
        dbDratalor.getTreeNames(3161);

        int[][] fehrestpageNumArray = dbDratalor.treeRows;
        return fehrestpageNumArray[dayOfWeek - 1];
    }

    private int[] GetLevelDays(int _day) {
        dbDratalor.getTreeNames(1938);

        int[][] fehrestpageNumArray = dbDratalor.treeRows;
        return fehrestpageNumArray[_day - 1];
    }

    /**
     * Loads node 2050, whose rows hold a month tree id in their first cell, then loads each
     * month's tree in turn. Months without shared items are padded with one null slot, so slot i
     * lines up with index i of getAmalArray. For flagged months, slot 0 is the shared-items row;
     * for unflagged months, slot 1 holds the tree's first row. The method returns slot _day - 1 of
     * month _month.
     */
    private int[] GetLevelMonthDay(int _month, int _day) {

        dbDratalor.getTreeNames(2050);

        int[][] fehrestpageNumArrayTmp = dbDratalor.treeRows;
        int[][][] dratalorArrayLevel = new int[12][][];


        for (int i = 0; i < fehrestpageNumArrayTmp.length; i++) {

            dbDratalor.getTreeNames(fehrestpageNumArrayTmp[i][0]);

            int[][] fehrestpageNumArray = dbDratalor.treeRows;

            if (hasAmaleMoshtarakeh(i + 1)) {
                dratalorArrayLevel[i] = new int[0][];
            } else {
                dratalorArrayLevel[i] = new int[1][];
            }

            dratalorArrayLevel[i] = ApendArray(dratalorArrayLevel[i], fehrestpageNumArray);

        }
        return dratalorArrayLevel[_month - 1][_day - 1];
    }

    private int[] getAmalArray(int _month) {

        // There is one row per month: the shared-items flag, then the days of that month with
        // their own items, in ascending order.
        int[][] amalArray =
                {{1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 25, 30},
                        {1, 3, 7, 20, 28, 29, 30},
                        {0, 1, 8, 9, 12, 17},
                        {0, 8, 10},
                        {0, 13, 14, 15},
                        {1, 3, 20, 27, 30},
                        {1, 1, 2, 3, 6, 13, 14, 15, 25, 26, 27, 30},
                        {1, 1, 3, 4, 5, 13, 14, 15, 28, 29, 30},
                        {1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30},
                        {0, 1, 25},
                        {0, 11, 14, 23, 25, 29, 30},
                        {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 15, 17, 18, 24, 25, 30}};

        return amalArray[_month - 1];
    }

    /**
     * Concatenates the two arrays into a new one sized to both lengths; the inner arrays are
     * copied by reference.
     */
    private int[][] ApendArray(int[][] Arr1, int[][] Arr2) {
        int[][] result = new int[Arr1.length + Arr2.length][];

        System.arraycopy(Arr1, 0, result, 0, Arr1.length);
        System.arraycopy(Arr2, 0, result, Arr1.length, Arr2.length);

        return result;
    }

    private String[] ApendArray(String[] Arr1, String[] Arr2) {
        String[] result = new String[Arr1.length + Arr2.length];

        System.arraycopy(Arr1, 0, result, 0, Arr1.length);
        System.arraycopy(Arr2, 0, result, Arr1.length, Arr2.length);

        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The adapter gets the first claim on Back, stepping back through its own levels. The
            // default handling runs only when the adapter returns false.
            return itemAdapter.manageBackPressLevel()
                    || super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    public static void scrollToPosition(DayAmmalActivity context, int position) {
        context.mRecyclcerView.smoothScrollToPosition(position);
    }

    @Override
    public void changeRecyclerVisibility(int state) {
        mRecyclcerView.setVisibility(state);
    }

    @Override
    public void clearAnimation() {
        mRecyclcerView.clearAnimation();
    }

    @Override
    public void sendBroadcast() {
        sendBroadCast();
    }

    @Override
    public void setItem(int levelSelected) {

        // The smooth scroll is posted on the RecyclerView to run after a 100 ms delay rather than
        // at once.
        mRecyclcerView.postDelayed(()-> scrollToPosition(this, levelSelected), 100);
    }

    @Override
    public void startAnimation(Animation slideAnimation) {
        mRecyclcerView.startAnimation(slideAnimation);
    }

    /**
     * Sends a local broadcast with action addRemoveItemRemindOrPersonalList and re_type 1; only
     * receivers registered with LocalBroadcastManager in this process get it.
     */
    private void sendBroadCast() {
        Intent local = new Intent();
        local.setAction("addRemoveItemRemindOrPersonalList");
        local.putExtra("re_type", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(local);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseLunarDate may return null. A returned date reopens this screen only when moreWidget
        // is set, and the activity closes in every case.
        IntBounds itemDateWidget = BadesabaLauncher.parseLunarDate(requestCode, resultCode, data);

        if (activeMoreWidget && itemDateWidget != null) {
            new AppNavigator(this).openDayAmmalScreen(itemDateWidget);
        }
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
