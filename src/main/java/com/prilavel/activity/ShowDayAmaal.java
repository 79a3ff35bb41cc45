/*
 * Builds the screen that lists one lunar day's items. It takes month, day and weekday from a
 * link's query or from intent extras, resets out-of-range values, and gathers sections as two
 * parallel arrays: titles and their row-id lists. The first two sections are weekday-indexed rows
 * read through AmaalDataReader. A month-wide section is added when the month's table flags one,
 * and a day section is added when the day appears in that table. AmaalAdapter receives both
 * arrays, and the back key is offered to the adapter before the default handling.
 */
package com.prilavel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.customwidget.LinearLayoutManagerWithSmoothScroller;
import com.prilavel.data.AmaalDataReader;
import com.prilavel.utils.Fonts;

public class ShowDayAmaal extends BaseActivity implements View.OnClickListener
{
    private int month;
    private int day;
    private int dayOfWeek;
    /**
     * Set from the optional fourth query value or the "mday" extra, and -1 when neither gives one;
     * it is never range-checked here.
     */
    private int mday;

    /**
     * Both arrays start empty and are kept in step so that titles[k] labels itemIds[k]; the append
     * helpers grow them one section at a time.
     */
    String[] titles = new String[0];
    int[][] itemIds = new int[0][];

    AmaalDataReader amaalData;

    AmaalAdapter adapter;
    RecyclerView itemsList;


    // Tells listeners that the remind / personal list has changed
    static void notifyRemindListChanged(ShowDayAmaal activity)
    {
        // LocalBroadcastManager delivers only inside this app's process, and receivers get re_type
        // 1 along with the action.
        Intent intent = new Intent();
        intent.setAction("addRemoveItemRemindOrPersonalList");
        intent.putExtra("re_type", 1);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        inflateLayout(R.layout.dratalor);


        Intent intent = getIntent();
        Uri data = intent.getData();
        if(data != null)
        {
            String link = data.toString();
            link = link.substring(link.indexOf("?"), link.length());
            String[] vals = link.split("&");

            month = Integer.parseInt(vals[0].split("=")[1]);
            day = Integer.parseInt(vals[1].split("=")[1]);
            dayOfWeek = Integer.parseInt(vals[2].split("=")[1]);
            if(vals.length == 4)
                mday = Integer.parseInt(vals[3].split("=")[1]);
            else
                mday = -1;
        }
        else
        {
            Bundle bundle = intent.getExtras();
            if(bundle != null)
            {
                month = bundle.getInt("month", 1);
                day = bundle.getInt("day", 1);
                dayOfWeek = bundle.getInt("dayOfWeek", 1);
                mday = bundle.getInt("mday", -1);
            }
            else
            {
                month = 1;
                day = 1;
                dayOfWeek = 1;
                // finish() only schedules the close, so onCreate carries on with these defaults
                // and still builds the list.
                finish();
            }
        }

        // Resetting keeps monthNames[month - 1], the month table lookup and data[dayOfWeek - 1] in
        // range. Bad values fall back to 1, not to the nearest limit, so day 31 becomes day 1.
        if(month <= 0 || month > 12)
            month = 1;
        if(day <= 0 || day > 30)
            day = 1;
        if(dayOfWeek <= 0 || dayOfWeek > 7)
            dayOfWeek = 1;

        inflatedView.findViewById(R.id.header).setVisibility(View.VISIBLE);

        String[] monthNames = getResources().getStringArray(R.array.lunarMonthName);
        String title = getString(R.string.AamalRoozStr) + " " + day + " " + monthNames[month - 1];

        TextView pageTitle = inflatedView.findViewById(R.id.header_title);
        pageTitle.setTypeface(Fonts.mainTypeface);
        pageTitle.setText(title);
        int[] viewers = {R.id.header_action_navigation_back};
        // Runs once, over the single back button.
        for (int i = 0; i <= 0; i++) {
            ImageView tv = inflatedView.findViewById(viewers[i]);
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(this);
        }

        inflatedView.setBackgroundResource(R.drawable.main_section_up_tile);

        amaalData = AmaalDataReader.getInstance(this);
        String[] t;

        int[] titleId;
        // One reusable slot: appendRows copies its row reference into a new array, so overwriting
        // events[0] for the next section leaves earlier sections unchanged.
        int[][] tempImax = new int[1][];

        int[][] events;


        titleId = new int[]{R.string.ZekrRoozStr};
        t = new String[titleId.length];
        for(int j = 0; j < titleId.length; j++)
            t[j] = getString(titleId[j]);

        events = tempImax;
        // readData replaces amaalData.data, so the weekday row is taken right after this call and
        // before the next read.
        amaalData.readData(3161);
        events[0] = amaalData.data[dayOfWeek - 1];

        titles = appendStrings(titles, t);
        itemIds = appendRows(itemIds, events);


        titleId = new int[]{R.string.AmmaleHafteStr};
        t = new String[titleId.length];
        for(int j = 0; j < titleId.length; j++)
            t[j] = getString(titleId[j]);

        events = tempImax;
        amaalData.readData(1938);
        events[0] = amaalData.data[dayOfWeek - 1];

        titles = appendStrings(titles, t);
        itemIds = appendRows(itemIds, events);


        // A month whose table starts with flag 1 gets an extra month-wide section, which is
        // getEvents' entry 1 for that month.
        if(isSharedMonth(month))
        {
            titleId = new int[]{R.string.AmmaleMoshtarakMahStr};
            t = new String[titleId.length];
            for(int j = 0; j < titleId.length; j++)
                t[j] = getString(titleId[j]);

            events = tempImax;
            events[0] = getEvents(month, 1);

            titles = appendStrings(titles, t);
            itemIds = appendRows(itemIds, events);
        }


        // index is the day's position in the month table (1 or more), or -1 when the day has no
        // entries; in that case no day section is added.
        int index = findDayIndex(month, day);
        if(index != -1)
        {
            titleId = new int[]{R.string.AmmaleRoozStr};
            t = new String[titleId.length];
            for(int j = 0; j < titleId.length; j++)
                t[j] = getString(titleId[j]);

            events = tempImax;
            // Passing index + 1 makes getEvents return list position index, which matches the
            // day's position in the month table.
            events[0] = getEvents(month, index + 1);

            titles = appendStrings(titles, t);
            itemIds = appendRows(itemIds, events);
        }


        // RecyclerView
        RecyclerView listbar = inflatedView.findViewById(R.id.recyclerView);

        itemsList = inflatedView.findViewById(R.id.items_list);
        itemsList.setHasFixedSize(true);

        LinearLayoutManagerWithSmoothScroller mLayoutManager = new LinearLayoutManagerWithSmoothScroller(this, LinearLayoutManager.VERTICAL, false);
        itemsList.setLayoutManager(mLayoutManager);
        adapter = new AmaalAdapter(this, this, listbar);
        adapter.setItems(titles, itemIds);
        itemsList.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The adapter gets the back key first. Only when it returns false does the default
                // handling run.
                retValue = adapter.handleBackPress() || super.onKeyDown(keyCode, event);
                break;
            default:
                retValue = super.onKeyDown(keyCode, event);
                break;
        }

        return retValue;
    }

    /**
     * Searches from position 1 because position 0 of each table is the shared-month flag, not a
     * day, and the first match wins. Month 3's table {0,1,8,9,12,17} gives index 2 for day 8 and
     * -1 for day 10.
     */
    private static int findDayIndex(int month, int day)
    {
        int[] tab = getMonthDays(month);
        int index = -1;
        for(int i = 1; i < tab.length; i++)
        {
            if(tab[i] == day)
            {
                index = i;
                break;
            }
        }
        return index;
    }

    private static boolean isSharedMonth(int month)
    {
        int[] t = getMonthDays(month);
        return (t[0] == 1);
    }


    /**
     * Each row holds a flag at position 0, which is 1 when the month has a month-wide section,
     * followed by the days that have their own entries. month must already be 1..12.
     */
    private static int[] getMonthDays(int month)
    {
        int[][] hashDay = new int[][]
        {
            {1,1,2,3,4,5,6,7,8,9,10,12,25,30},
            {1,3,7,20,28,29,30},
            {0,1,8,9,12,17},
            {0,8,10},
            {0,13,14,15},
            {1,3,20,27,30},
            {1,1,2,3,6,13,14,15,25,26,27,30},
            {1,1,3,4,5,13,14,15,28,29,30},
            {1,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30},
            {0,1,25},
            {0,11,14,23,25,29,30},
            {0,1,2,3,4,5,6,7,8,9,10,15,17,18,24,25,30}
        };

        return hashDay[month - 1];
    }


    /**
     * Rebuilds every month's list on each call. Record 2050 gives one row per month, and each
     * row's first value is the record to read for that month. Non-shared months get a leading null
     * slot, so list position p holds data row p - 1. Shared months keep data row 0, the month-wide
     * list, at position 0. Either way the table position matches the list position. Month 3, day
     * 8: index 2, getEvents(3, 3), position 2, data row 1.
     */
    private int[] getEvents(int month, int day)
    {
        int[][] event;

        int[][][] events = new int[12][][];

        amaalData.readData(2050);
        int[][] tmp = amaalData.data;
        for(int i = 0; i < tmp.length; i++)
        {
            amaalData.readData(tmp[i][0]);
            int[][] events2 = amaalData.data;

            event = new int[1][];
            if(isSharedMonth(i + 1))
                event = new int[0][];

            event = appendRows(event, events2);

            events[i] = event;
        }

        // day is 1-based; for a non-shared month, day 1 lands on the null slot.
        return events[month - 1][day - 1];
    }


    public final void scrollToPosition(int pos)
    {
        itemsList.postDelayed(new ScrollToPositionRunnable(this, pos), 100);
    }


    /**
     * Appends only the first element of seq2, whatever its length, so the result is always one
     * longer than seq1.
     */
    private static String[] appendStrings(String[] seq1, String[] seq2)
    {
        String[] rst = new String[seq1.length + 1];
        System.arraycopy(seq1, 0, rst, 0, seq1.length);
        System.arraycopy(seq2, 0, rst, seq1.length, 1);

        return rst;
    }


    /**
     * Joins only the outer arrays; the row arrays are shared with the inputs, not copied.
     */
    private static int[][] appendRows(int[][] seq1, int[][] seq2)
    {
        int[][] rst = new int[seq1.length + seq2.length][];
        System.arraycopy(seq1, 0, rst, 0, seq1.length);
        System.arraycopy(seq2, 0, rst, seq1.length, seq2.length);

        return rst;
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.header_action_navigation_back:
            {
                finish();
                break;
            }
        }

    }
}
