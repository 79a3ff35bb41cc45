/*
 * Common base for the app's activities, giving each subclass the same setup. On creation it loads
 * the app typeface into the static Fonts.typeface, sets one status bar color on API 21 and later,
 * and logs a screen id for recognized subclasses. On resume it reapplies window flags, and start
 * and stop are reported to EasyTracker, with onStop changing the tracker's counters directly.
 */
package com.prilavel.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAUsage;
import com.prilavel.babonnaeim.R;
import com.prilavel.common.Fonts;
import com.prilavel.common.WindowHelper;
import com.prilavel.monitoring.ScreenIds;
import com.prilavel.prefs.AppPreferences;
import com.prilavel.util.font.FontLoader;

import java.util.Timer;

public class BaseActivity extends FragmentActivity {

    /**
     * Root view set by inflateLayout; it stays null for subclasses that set their content another
     * way.
     */
    protected View inflatedView;
    /**
     * True only between onResume and onPause, so other code can tell whether this activity is in
     * the foreground.
     */
    public boolean resumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //load the app font
        new FontLoader();
        // This runs on every activity creation, so the shared static typeface is set before any
        // subclass builds views that read it.
        Fonts.typeface = FontLoader.load(this);

        // Explicitly use one statusbar color for all activity in whole project
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // -1 means no match, and then nothing is logged. The first matching instanceof wins, so a
        // class extending two of these gets the earlier id.
        int screenId = -1;
        //app monitoring
        if (this instanceof MainMenuActivity) {
            screenId = ScreenIds.mainMenu;
        } else if (this instanceof SearchActivity) {
            screenId = ScreenIds.search;
        } else if (this instanceof ViewPagerNote) {
            screenId = ScreenIds.note;
        } else if (this instanceof TelralorActivity) {
            screenId = ScreenIds.telralor;
        } else if (this instanceof SupportActivity) {
            screenId = ScreenIds.support;
        } else if (this instanceof SettingActivity) {
            screenId = ScreenIds.setting;
        } else if (this instanceof ViewPagerDownload) {
            screenId = ScreenIds.download;
        } else if (this instanceof ViewPagerDratalor) {
            screenId = ScreenIds.dratalor;
        } else if (this instanceof ViewPagerDoa) {
            screenId = ScreenIds.doa;
        }
        if (screenId != -1) {
            AppPreferences.getInstance(this).logScreen(screenId);
        }
    }

    public final void inflateLayout(int idLayout) {
        LayoutInflater tLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflatedView = tLayoutInflater.inflate(idLayout, null);
        setContentView(inflatedView);

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // refresh the window display flags
        WindowHelper.init();
        WindowHelper.applyWindowFlags(getWindow());
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    //for calculate app time spent to Google Analytics
    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker tracker = EasyTracker.getInstance(this);
        // The tracker's fields are updated here instead of through a single stop call: its a
        // counter drops by one and is clamped at zero, so extra stops cannot make it negative.
        GAUsage.getInstance().setUsage(GAUsage.Field.EASY_TRACKER_ACTIVITY_STOP);
        // count down the active activities and wait for the next one to start
        tracker.a--;
        tracker.a = Math.max(0, tracker.a);
        tracker.b = tracker.c.a();
        // Only when the counter reaches zero is a one-shot timer task scheduled, to run after 1000
        // ms on a timer named waitForActivityStart.
        if (tracker.a == 0) {
            tracker.a();
            tracker.e = new com.google.analytics.tracking.android.r(tracker, (byte) 0);
            tracker.d = new Timer("waitForActivityStart");
            tracker.d.schedule(tracker.e, 1000L);
        }
    }
}
