/*
 * Shows the note screen as a tabbed pager with a reminder page (index 0) and a personal-list page
 * (index 1). onCreate runs its setup steps in a fixed order. initBundle picks the starting page
 * from the intent's data link or extras. The views are then bound, and the pager is built and
 * moved to that page. The tabs come last, because the tab setup reads both the pager and its
 * adapter.
 */
package com.prilavel.note.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilavel.base.BaseActivity;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;

import notepager.NotePagerAdapter;

import app.tabs.TabConfig;
import app.tabs.TabConfigurator;

public class NoteActivity extends BaseActivity implements View.OnClickListener
{
    private NotePagerAdapter pagerAdapter;
    private ViewPager2 pager;
    private String[] tabTitles;
    /**
     * Extras key for the page type, read both here and by NoteFragment when it reads its
     * arguments.
     */
    public static final String type_key = "re_type";
    public static final int REMIND_TYPE = 0;
    public static final int PERSONAL_LIST_TYPE = 1;
    private static final int PAGE_COUNT = 2;
    /**
     * Broadcast action that NoteFragment listens for through LocalBroadcastManager.
     */
    public static final String ADD_REMOVE_ITEM = "addRemoveItemRemindOrPersonalList";
    /**
     * Starting page; initBundle resets it to the personal list before checking the intent.
     */
    private int currentTab = PERSONAL_LIST_TYPE;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        super.setLayoutView(R.layout.activity_note, "View_Note");

        // Must run before prepareViewPager, because setCurrentItem there uses the currentTab
        // chosen here.
        initBundle();

        initView();

        prepareViewPager();

        // Runs after prepareViewPager, since the tab setup needs the pager and pagerAdapter to
        // already exist.
        prepareSlidingTabLayout();
    }

    /**
     * A data link takes precedence over extras. Extras are read under type_key with the personal
     * list as the default. With neither, the personal list stays selected. The chosen value is
     * passed to the pager without a range check.
     */
    private void initBundle() {
        Uri data = getIntent().getData();
        Bundle bundle = getIntent().getExtras();
        currentTab = PERSONAL_LIST_TYPE;
        if (data != null) {
            // a link may carry the tab index after '='
            String sData = data.toString();
            if (sData.contains("=")) {
                String[] sDataArr = sData.split("=");
                // Only the text between the first '=' and the next '=' or '&' is read, so
                // "x?tab=0" gives tab 0. A missing or non-numeric value keeps the fallback.
                try {
                    currentTab = Integer.parseInt(sDataArr.length > 1 ? sDataArr[1].split("&")[0] : "");
                } catch (NumberFormatException e) {
                    currentTab = PERSONAL_LIST_TYPE;
                }
            } else
                currentTab = REMIND_TYPE;
        } else if (bundle != null)
            currentTab = bundle.getInt(type_key, PERSONAL_LIST_TYPE);
    }

    private void initView() {
        tabTitles = getResources().getStringArray(R.array.note_titles);
        TextView titleTxt = currView.findViewById(R.id.barTitle);
        titleTxt.setText(getString(R.string.myReminder));
        FontIconTextView backFontIcon = currView.findViewById(R.id.barRighticBackTxt);
        backFontIcon.setVisibility(View.VISIBLE);
        backFontIcon.setOnClickListener(this);
    }

    private void prepareSlidingTabLayout() {
        TabLayout slidingTab = findViewById(R.id.slidingTab);
        TabConfig tabConfig = new TabConfig(this, pager, slidingTab);
        tabConfig.titles = pagerAdapter.noteActivity.tabTitles;
        tabConfig.tabLayoutRes = R.layout.item_tab_noun_title;
        // Passing true makes the mediator rebuild the tabs when the adapter's data changes.
        // attach() binds each tab to the matching pager page.
        new TabLayoutMediator(slidingTab, pager, true, new TabConfigurator(tabConfig)).attach();
    }

    private void prepareViewPager() {
        pager = findViewById(R.id.vp_note);
        pagerAdapter = new NotePagerAdapter(this, this);
        pager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the page with no scroll animation.
        pager.setCurrentItem(currentTab, false);
    }

    @Override
    public void onClick(View v)
    {
        // Only the back icon registers this listener, so every other id is ignored.
        switch (v.getId()) {
            case R.id.barRighticBackTxt:
                finish();
                break;
        }
    }
}
