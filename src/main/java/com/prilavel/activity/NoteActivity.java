/*
 * Hosts a two-page tabbed screen. It reads the starting tab from the launching intent, fills a
 * ViewPager2 whose adapter builds one NoteFragment per page, and binds the tab strip to that pager
 * through SlidingTabHelper. The steps in onCreate depend on their order: initBundle must set
 * currentTab before prepareViewPager uses it, and initView must load tabTitles before
 * prepareSlidingTabLayout reads them through getTabTitles. The header back icon is the only click
 * handled, and it finishes the activity.
 */
package com.prilavel.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.note.ui.fragment.NoteFragment;

import f7.SlidingTabHelper;

public class NoteActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * View Pager's pages count <br/>
     * having 2 page currently: 1.reminders list,2.personal list
     */
    private static final int PAGE_COUNT = 2;
    /**
     * Index of the page shown first. Page index and item type share values: 0 is the reminders
     * page and 1 the personal list. initBundle overwrites it before the pager is built.
     */
    private            int currentTab = 1;
    public static final int REMIND_TYPE        = 0; //ItemType: remind
    public static final int PERSONAL_LIST_TYPE = 1; //ItemType: personList
    /**
     * Extra key that initBundle reads when the intent carries extras but no data URI.
     */
    public static final String type_key        = "re_type";
    public static final String ADD_REMOVE_ITEM = "addRemoveItemRemindOrPersonalList";
    private ViewPager2       pager;
    private NotePagerAdapter pagerAdapter;
    private String[]         tabTitles;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        int layOutId = R.layout.tablayout_base;
        setLayoutView(layOutId, "View_Note");

        // Must run before prepareViewPager, which opens the pager on currentTab.
        initBundle();

        initView();

        prepareViewPager();

        prepareSlidingTabLayout();
    }

    /**
     * The data URI takes precedence over extras. With a URI, the tab is the text after the first
     * "=" up to any "&", parsed as an int: "...?type=0" gives 0. A URI with no "=" or with a
     * value that is not an int gives 0. With extras
     * only, a missing type_key gives 1.
     */
    private void initBundle()
    {
        Uri data = getIntent().getData();

        Bundle bundle = getIntent().getExtras();

        // Reset so that an intent with neither a data URI nor extras opens the personal list page.
        currentTab = 1;

        if (data != null)
        {

            String type = data.toString();

            if (type.contains("="))
            {
                String value = type.substring(type.indexOf('=') + 1);
                // Cuts the value at the next parameter, so "...?type=0&x=1" first gives "0&x=1"
                // and then "0".
                int end = value.indexOf('&');
                if (end >= 0)
                    value = value.substring(0, end);
                // A value after "=" that is not a plain integer falls back to 0.
                try
                {
                    currentTab = Integer.parseInt(value);
                }
                catch (NumberFormatException e)
                {
                    currentTab = 0;
                }
            }
            else
                currentTab = 0;
        }
        else if (bundle != null)
            currentTab = bundle.getInt(type_key, PERSONAL_LIST_TYPE);
    }

    private void initView()
    {
        // Loaded here because prepareSlidingTabLayout later reads this array through getTabTitles.
        tabTitles = getResources().getStringArray(R.array.noteItems);

        TextView textView = currView.findViewById(R.id.header_title);
        textView.setText(getString(R.string.RemindPersonalList));

        int[] ids = {
                R.id.header_action_navigation_back
        };
        // Shows and wires each header icon listed in ids. Any id added to the list also needs a
        // case in onClick to do anything.
        for (int id : ids)
        {
            FontIconTextView imageView = currView.findViewById(id);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(this);
        }
    }

    private void prepareSlidingTabLayout()
    {
        TabLayout          tabLayout   = findViewById(R.id.tab_layout_sliding_tabs);
        // The titles and the tab item layout are assigned before setup(), which uses them to build
        // the tabs for the pager.
        SlidingTabHelper slidingTabHelper = new SlidingTabHelper(this, pager, tabLayout);
        slidingTabHelper.tabTitles = getTabTitles(this);
        slidingTabHelper.tabItemLayout = R.layout.custom_tab;
        slidingTabHelper.setup();
    }

    private void prepareViewPager()
    {
        pager = findViewById(R.id.tab_layout_view_pager);

        pagerAdapter = new NotePagerAdapter(this);
        // The adapter must be in place before the page is selected. ViewPager2 clamps the item to
        // the page range, so a parsed value such as 5 opens page 1 without animation.
        pager.setAdapter(pagerAdapter);

        /*by default, current page is 1*/
        pager.setCurrentItem(currentTab, false);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.header_action_navigation_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the activity's title array. It stays null until initView has run.
     */
    public static String[] getTabTitles(NoteActivity activity)
    {
        return activity.tabTitles;
    }

    /**
     * Creates the fragment for each pager position. FragmentStateAdapter may call createFragment
     * again when a page has to be rebuilt.
     */
    public final class NotePagerAdapter extends FragmentStateAdapter
    {
        public NotePagerAdapter(FragmentActivity activity)
        {
            super(activity);
        }

        @NonNull
        @Override
        public final Fragment createFragment(int position)
        {
            // Each position maps to the matching item type, so position 0 gives REMIND_TYPE and
            // position 1 gives PERSONAL_LIST_TYPE.
            switch (position)
            {
                case 0:
                    return NoteFragment.newInstance(REMIND_TYPE);
                case 1:
                    return NoteFragment.newInstance(PERSONAL_LIST_TYPE);
                default:
                    return null;
            }
        }

        @Override
        public final int getItemCount()
        {
            // Fixed at two, so createFragment is only called for positions 0 and 1.
            return PAGE_COUNT;
        }

    }
}
